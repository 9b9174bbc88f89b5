/*
 * Dispatches a five-argument call according to the kind byte fixed at construction. Kinds 0 and 1
 * take a viewport, a view event, an action, a Composer and a changed mask. They fold per-argument
 * change checks into a dirty mask, then either render through ScreenComposables or skip the group.
 * Any other kind cuts the selected range out of a character sequence and starts the activity
 * described by a ResolveInfo to process that text. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import kotlin.Unit;

public final class ActionDispatcher2 implements FiveArgFunction {
    /**
     * Kinds 0 and 1 run identical steps; every other value takes the text-processing branch.
     */
    public final byte kind;

    public ActionDispatcher2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Releasable viewport = (Releasable) first;
                    ViewEvent view = (ViewEvent) second;
                    Action conditional = (Action) third;
                    Composer composer = (Composer) fourth;
                    int changed = (Integer) fifth;
                    // Collect the "changed" bits of each parameter into the dirty mask.
                    int dirty;
                    // Each argument owns a bit pair: 6 for the viewport, 0x30 for the view and
                    // 0x180 for the action. A non-zero pair in changed is kept as given. Otherwise
                    // the composer is asked, and 4, 32 or 256 records a change while 2, 16 or 128
                    // records none. The bit 8 or 0x40 in changed selects changedInstance over
                    // changed.
                    if ((changed & 6) == 0) {
                        dirty = changed | (((changed & 8) == 0 ? composer.changed(viewport) : composer.changedInstance(viewport)) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((changed & 0x40) == 0 ? composer.changed(view) : composer.changedInstance(view)) ? 32 : 16;
                    }
                    if ((changed & 0x180) == 0) {
                        dirty |= composer.changedInstance(conditional) ? 256 : 128;
                    }
                    // The expression is false only when bit 0 is clear and the values 2, 16, 128
                    // and 0x400 are all set. Example: changed 0x400 with no argument changed gives
                    // dirty 0x492, which is 1170 under the mask, so skipping is allowed.
                    if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
                        // The mask 0x3fe keeps only bits 2 through 0x200, dropping bit 0 and
                        // everything from 0x400 up.
                        ScreenComposables.render(viewport, view, conditional, composer, dirty & 0x3fe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 1:
                {
                    Releasable viewport = (Releasable) first;
                    ViewEvent view = (ViewEvent) second;
                    Action conditional = (Action) third;
                    Composer composer = (Composer) fourth;
                    int changed = (Integer) fifth;
                    // Collect the "changed" bits of each parameter into the dirty mask.
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (((changed & 8) == 0 ? composer.changed(viewport) : composer.changedInstance(viewport)) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((changed & 0x40) == 0 ? composer.changed(view) : composer.changedInstance(view)) ? 32 : 16;
                    }
                    if ((changed & 0x180) == 0) {
                        dirty |= composer.changedInstance(conditional) ? 256 : 128;
                    }
                    if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
                        ScreenComposables.render(viewport, view, conditional, composer, dirty & 0x3fe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            default:
                {
                    Context context = (Context) first;
                    ResolveInfo info = (ResolveInfo) second;
                    boolean readOnly = (Boolean) third;
                    CharSequence selection = (CharSequence) fourth;
                    // The selection arrives as one packed long, which TextSelectionRange splits
                    // into start and end.
                    long textRange = ((TextSelectionRange) fifth).packedValue;
                    int start = TextSelectionRange.start(textRange);
                    int end = TextSelectionRange.end(textRange);
                    // subSequence treats end as exclusive, so an empty range sends an empty
                    // string; a start after end or outside the sequence throws.
                    String selectedText = selection.subSequence(start, end).toString();
                    // The intent carries a plain-text type and the read-only flag before it is
                    // given a target.
                    Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                    ActivityInfo activityInfo = info.activityInfo;
                    // setClassName makes the intent explicit, addressed to the package and
                    // activity name that the ResolveInfo reported.
                    Intent procTextIntent = intent.setClassName(activityInfo.packageName, activityInfo.name);
                    procTextIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                    // The context is used as given; no launch flags are added here.
                    context.startActivity(procTextIntent);
                    return result;
                }
        }
    }
}
