/*
 * Boolean check on a ScrollerState that reads the values fresh on each invoke. Mode 0 asks whether
 * value is below maxValue, and any other mode asks whether value is above zero.
 */
package unnamed;

public final class ValueComparisonCheck implements CacheSettings {
    public final byte mode;
    public final ScrollerState operands;

    public ValueComparisonCheck(ScrollerState scrollerState, byte mode) {
        this.mode = mode;
        this.operands = scrollerState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        ScrollerState scrollerState = this.operands;
        switch (mode) {
            // Example: value 40 with maxValue 40 gives false in mode 0, and value 0 gives false in
            // any other mode.
            case 0:
                return Boolean.valueOf(scrollerState.value.getFloatValue() < scrollerState.maxValue.getFloatValue());
            default:
                return Boolean.valueOf(scrollerState.value.getFloatValue() > 0.0f);
        }
    }
}
