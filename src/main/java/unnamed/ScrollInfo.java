package unnamed;

/**
 * The scrolled view as ScrollListener.onScrolled gets it.
 */
public interface ScrollInfo {
}
