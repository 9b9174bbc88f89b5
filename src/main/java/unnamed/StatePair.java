// The two switches that ActionHandler kind 0 sets from its flag while its effect is in the composition and that
// DualStateController turns off when the effect leaves it (inferred from those two callers; nothing builds a pair).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StatePair {
    public final ActiveSwitch first;
    public final CheckedSwitch second;

    public StatePair(ActiveSwitch first, CheckedSwitch second) {
        this.first = first;
        this.second = second;
    }

    /** An on/off state the composition reads: active. */
    public static final class ActiveSwitch {
        public final MutableState<Boolean> active = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

        /** Takes the state the effect starts with. */
        public final void applyState(boolean value) {
            setActive(value);
        }

        public final void setActive(boolean value) {
            active.setValue(value);
        }
    }

    /** An on/off state the composition reads: checked. */
    public static final class CheckedSwitch {
        public final MutableState<Boolean> checked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

        /** Takes the state the effect starts with. */
        public final void syncState(boolean value) {
            setChecked(value);
        }

        public final void setChecked(boolean value) {
            checked.setValue(value);
        }
    }
}
