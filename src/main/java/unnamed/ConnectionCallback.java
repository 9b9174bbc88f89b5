// Merged one-argument lambdas picked by kind. 22: a talkback connection's checkbox, storing its new active flag through
// TalkbackState. 27: the press handler's dispose effect (FilterLambda kind 12): when it leaves, a press still held in
// the holder is cancelled on the interaction source and the holder cleared.
package unnamed;

import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import com.dorsara.streamer.entity.IncomingConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConnectionCallback implements Function1<Object, Object> {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ConnectionCallback(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 22) {
            ((TalkbackState) first).setActive((IncomingConnection) second, (Boolean) value);
            return Unit.INSTANCE;
        }
        MutableState holder = (MutableState) first;
        LayoutConfig interactionSource = (LayoutConfig) second;
        return (DisposableEffectResult) () -> {
            Object press = holder.getValue();
            if (press instanceof PressInteraction.Press) {
                interactionSource.tryEmit(new PressInteraction.Cancel((PressInteraction.Press) press));
                holder.setValue(null);
            }
        };
    }
}
