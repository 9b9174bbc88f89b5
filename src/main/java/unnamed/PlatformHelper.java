// Clock that PlatformCompat picks for the running platform: java.time on API 26 and newer, the system millisecond clock before.
package unnamed;

public interface PlatformHelper {
    TimeValue currentTime();
}
