// The stream mode of a talkback source (MediaSourceConfig.selection: 1 video and audio, 2 video only, 3 audio only)
// as the position of its branch (0, 1, 2); -1 for any other value.
package unnamed;

public final class StreamModes {
    private StreamModes() {
    }

    public static int ordinalOf(int selection) {
        return selection >= 1 && selection <= 3 ? selection - 1 : -1;
    }
}
