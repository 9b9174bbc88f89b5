/*
 * Handles four kinds of window event for a FragmentManager: a Configuration, a trim-memory level
 * boxed as Integer, a MultiWindowModeChangedInfo and a PictureInPictureModeChangedInfo. kind,
 * fixed at construction, picks which one accept casts its argument to. Each case walks
 * owner.getFragments().
 */
package unnamed;

import android.content.res.Configuration;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.fragment.app.FragmentManager;

public final class ConfigChangeConsumer2 implements ValueConsumer {
    public final byte kind;
    public final FragmentManager owner;

    /**
     * The FragmentManager argument is stored as owner.
     */
    public ConfigChangeConsumer2(FragmentManager codec, byte kind) {
        this.kind = kind;
        this.owner = codec;
    }

    @Override
    public final void accept(Object obj) {
        byte kind = this.kind;
        FragmentManager owner = this.owner;
        switch (kind) {
            case 0: {
                Configuration configuration = (Configuration) obj;
                // Calls InsetsConsumer.throwCast at the first non-null fragment and stops. An
                // empty list, or one holding only nulls, does nothing.
                for (Object item : owner.getFragments()) {
                    if (item != null) {
                        InsetsConsumer.throwCast();
                        break;
                    }
                }
                return;
            }
            case 1:
                // 80 is the trim-memory level that is forwarded
                if (((Integer) obj).intValue() == 80) {
                    // Any other level returns without visiting the fragments.
                    for (Object item : owner.getFragments()) {
                        if (item == null) {
                            continue;
                        }
                        InsetsConsumer.throwCast();
                        return;
                    }
                }
                return;
            case 2: {
                boolean z = ((MultiWindowModeChangedInfo) obj).isInMultiWindowMode();
                for (Object item : owner.getFragments()) {
                    if (item != null) {
                        InsetsConsumer.throwCast();
                        break;
                    }
                }
                return;
            }
            default: {
                // Every kind other than 0, 1 and 2 lands here, so obj must then be a
                // PictureInPictureModeChangedInfo or the cast fails.
                boolean z2 = ((PictureInPictureModeChangedInfo) obj).isInPictureInPictureMode();
                for (Object item : owner.getFragments()) {
                    if (item != null) {
                        InsetsConsumer.throwCast();
                        break;
                    }
                }
                return;
            }
        }
    }
}
