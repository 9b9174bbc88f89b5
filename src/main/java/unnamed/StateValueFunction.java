/*
 * Callback that maps a transition state to a Float. Mode 0 reads scale animations and any other
 * mode reads color animations. Ordinal 0 takes the start state's animation value, ordinal 1 always
 * gives 1.0, and ordinal 2 takes the end state's value. A missing start animation falls back to
 * 1.0, while a missing end animation falls back to a value from the SwipeVisibilityState defaults.
 * Any other ordinal is reported through ErrorReporter2 and returns null.
 */
package unnamed;

public final class StateValueFunction extends SignedByteValue implements ValueCallback {
    public final byte mode;
    public final FromState from;
    public final SwipeVisibilityState defaults;
    public final ToState to;

    @Override
    public final Object invoke(Object transitionState) {
        // Starts at 1.0, so ordinal 1 and an absent start animation both return it unchanged.
        float resolvedValue = 1.0f;
        // Only mode 0 selects scale; every other byte value, not just 1, takes the color branch.
        switch (this.mode) {
            case 0:
                switch (((TransitionState) transitionState).ordinal()) {
                    case 0:
                        SpringAnimation springAnimation = this.from.state.scale;
                        if (springAnimation != null) {
                            resolvedValue = springAnimation.value;
                        }
                        return Float.valueOf(resolvedValue);
                    case 1:
                        return Float.valueOf(resolvedValue);
                    case 2:
                        SpringAnimation springAnimation2 = this.to.state.scale;
                        if (springAnimation2 != null) {
                            resolvedValue = springAnimation2.value;
                        } else {
                            // When there is no end scale animation, minScale from defaults is the
                            // end value.
                            resolvedValue = this.defaults.minScale;
                        }
                        return Float.valueOf(resolvedValue);
                    default:
                        ErrorReporter2.reportUnreachable();
                        return null;
                }
            default:
                switch (((TransitionState) transitionState).ordinal()) {
                    case 0:
                        ColorAnimation colorAnimation = this.from.state.color;
                        if (colorAnimation != null) {
                            resolvedValue = colorAnimation.value;
                        }
                        return Float.valueOf(resolvedValue);
                    case 1:
                        return Float.valueOf(resolvedValue);
                    case 2:
                        ColorAnimation colorAnimation2 = this.to.state.color;
                        if (colorAnimation2 != null) {
                            resolvedValue = colorAnimation2.value;
                        } else {
                            // When there is no end color animation, colorFallback from defaults is
                            // the end value.
                            resolvedValue = this.defaults.colorFallback;
                        }
                        return Float.valueOf(resolvedValue);
                    default:
                        ErrorReporter2.reportUnreachable();
                        return null;
                }
        }
    }

    public StateValueFunction(FromState from, ToState to, SwipeVisibilityState defaults, byte mode) {
        super(1);
        this.mode = mode;
        this.from = from;
        this.to = to;
        this.defaults = defaults;
    }
}
