/*
 * Composable lambda wrapper whose invoke receives a Composer and a changed-flags int. It emits the
 * held content inside a replaceable group, emits an empty group when content is null, or skips the
 * whole group. The two variants behave alike and differ only in their group keys.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent2 implements Function2 {
    public final byte variant;
    public final ComposableBlock content;

    public ComposableContent2(ComposableBlock composableBlock, byte b) {
        this.variant = b;
        this.content = composableBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Variant 0 uses one pair of group keys and every other variant uses another pair. Within
        // a variant, the content and null branches also use different keys, so the composer can
        // tell the two cases apart between compositions.
        switch (this.variant) {
            case 0:
                // The flags' low two bits drive the skip decision. For flags 2 the first argument
                // is false and the second is 0, so shouldExecute may report the group as skippable
                // and skipToGroupEnd runs instead.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposableBlock composableBlock = this.content;
                    // A null content still opens and closes a group, which keeps the group
                    // structure balanced whether or not content is present.
                    if (composableBlock != null) {
                        composer.startReplaceableGroup(2116783345);
                        CoroutineUtils.invokeComposable(composableBlock, null, null, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(2116843888);
                        composer.endReplaceableGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposableBlock composableBlock2 = this.content;
                    if (composableBlock2 != null) {
                        composer.startReplaceableGroup(814991203);
                        CoroutineUtils.invokeComposable(composableBlock2, null, null, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(815051746);
                        composer.endReplaceableGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
