/*
 * A three-argument composable body whose kind byte picks a branch. Each branch takes a receiver,
 * the Composer and the changed-flags integer, and returns Unit. Kind 0 renders the captured colors
 * with the receiver's packed color. Kind 1 emits a node around the captured composable lambda. Any
 * other kind shows the captured string as text.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ContentLambda2 implements Function3 {
    public final byte kind;
    public final Object captured;

    public ContentLambda2(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object receiver, Object composerParam, Object flags) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        boolean flag = false;
        switch (kind) {
            case 0:
                {
                    long color = ((ColorHolder) receiver).packedValue;
                    Composer composer = (Composer) composerParam;
                    int intValue = ((Number) flags).intValue();
                    // When bits 1-2 are empty, the flag for the color argument comes from
                    // composer.changed: 4 if the color differs from the stored one, 2 if not.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(color) ? 4 : 2;
                    }
                    if (composer.shouldExecute((intValue & 0x13) != 18 ? true : flag, intValue & 1)) {
                        // Shifting left by 3 and masking with 0x70 moves the color's flag bits
                        // from bits 1-3 to bits 4-6, the slot of render's second parameter.
                        ColorRenderer.render(((bv4) captured).colors, color, composer, intValue << 3 & 0x70);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    xi lifecycle = (xi) receiver;
                    Composer composer = (Composer) composerParam;
                    ((Number) flags).intValue();
                    // A RefHolder is made only on the first composition, while the slot still
                    // holds the EMPTY marker, and is reused afterwards.
                    Object value = composer.rememberedValue();
                    if (value == ComposerConstants.EMPTY) {
                        value = new RefHolder((byte) 28);
                        composer.updateRememberedValue(value);
                    }
                    Function1 callback = (Function1) value;
                    AtomicInteger idCounter = DrawModifiers.COUNTER;
                    CallbackWrapper wrapper = new CallbackWrapper(callback);
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) captured;
                    ColorSchemeHolder colors = ColorSchemeProvider.provide(SourceMerger.DEFAULT_SCHEME, ColorSchemeKey.KEY, composer, 0);
                    int hash = StreamerUtils2.currentKeyHash(composer);
                    CompositionLocalMap state = composer.getCurrentCompositionLocalMap();
                    Modifier operation = ComposableRunner.run(composer, wrapper);
                    ConfigDefaults.defaultValue.getClass();
                    // The node bracket must stay in order: start the reusable node, create it on
                    // insertion or reuse it otherwise, apply the updates and content, then
                    // endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeConstants.ROOT_NODE);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(CompositionKeys.SET_COLORS, composer, colors);
                    ComposerUpdater.set(CompositionKeys.SET_STATE, composer, state);
                    Function2 key = CompositionKeys.SET_KEY;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value.
                    if (composer.getInserting() || !ObjectEquality.equals(composer.rememberedValue(), hash)) {
                        AnchorType.anchor(hash, composer, hash, key);
                    }
                    ComposerUpdater.set(CompositionKeys.SET_MODIFIER, composer, operation);
                    IntParser.setValue(composer, m94.padding(AlignmentCenter.INSTANCE, 12.0F));
                    // The content runs with flags 0 between start and endNode, so it composes
                    // inside this node.
                    lambda.invoke(composer, 0);
                    composer.endNode();
                    return unit;
                }
            default:
                {
                    ActionScope scope = (ActionScope) receiver;
                    Composer composer = (Composer) composerParam;
                    int intValue = ((Number) flags).intValue();
                    if (composer.shouldExecute((intValue & 0x11) != 16 ? true : flag, 1 & intValue)) {
                        // Mask 262142 sets bits 1 to 17 and clears bit 0, so by Kotlin's
                        // default-argument convention only the string is passed and every other
                        // Text parameter takes its default.
                        TextComposable.Text((String) captured, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
