package unnamed.streamerutils2;

import kotlin.jvm.functions.Function0;

/**
 * A button of StreamerUtils2's dialogs, by kind: 5 ShowSection's confirm button (OK), 6 its dismiss button and 7
 * ShowContextOverlay's dismiss button (Cancel); each runs its action.
 */
public final class SlotContent extends DialogButtonBase {
    public SlotContent(Function0<?> action, byte kind) {
        super(action, kind == 5);
    }
}
