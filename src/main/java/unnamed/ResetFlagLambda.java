// The layer list's back press while its flag is set (kind 25): StateResetCallback's, which clears the flag.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ResetFlagLambda extends StateResetCallback {
    public ResetFlagLambda(MutableState flag, byte kind) {
        super(flag, kind);
    }
}
