package unnamed;

/**
 * Told when a scroll reaches its limit and as it progresses.
 */
public interface ScrollListener {
    void onScrollLimit(int first, int second, int third, boolean flag);

    void onScrollProgress(int first, int second, int third, int fourth);
}
