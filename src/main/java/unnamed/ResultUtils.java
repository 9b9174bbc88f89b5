// The state factory the animated values call (ResultUtils.createState): StateFactory's.
package unnamed;

public final class ResultUtils extends StateFactory {
    private ResultUtils() {
    }
}
