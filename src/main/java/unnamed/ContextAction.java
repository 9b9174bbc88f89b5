// The SRT form's tap on its local addresses (kind 15): the addresses, one a line, go to the clipboard (inferred: the
// action is built from the form state and a Context only).
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;

public final class ContextAction implements Action {
    public final MutableState state;
    public final Context context;
    public final byte kind;

    public ContextAction(MutableState state, Context context, byte kind) {
        this.state = state;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        List ips = ((StreamSettings2) state.getValue()).ips;
        StringBuilder text = new StringBuilder();
        for (Object ip : ips) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(ip);
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("ip", text.toString()));
        }
        return Unit.INSTANCE;
    }
}
