package unnamed.streamerutils2;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/** The confirm button of StreamerUtils2.ShowContextOverlay (kind 0): OK, running the confirm action. */
public final class ContextContent extends DialogButtonBase {
    public final Context context;

    public ContextContent(Function0<?> onConfirm, Context context, byte kind) {
        super(onConfirm, true);
        this.context = context;
    }
}
