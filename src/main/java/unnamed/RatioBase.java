// Base of the ratio settings (SafeMarginRatios is one).
package unnamed;

public abstract class RatioBase {
}
