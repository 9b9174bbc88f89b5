/*
 * Turns a target value into an animated Compose State. animateDp and animateDpWithLabel each pick
 * a converter and a spring spec, then call animateValue. animateValue keeps its working objects in
 * the composer's remembered slots: a nullable MutableState, a StateHolder2 seeded with the initial
 * value, a channel, a side-effect action that sends the current target into the channel, and an
 * AnimateTask built from the channel, the holder and the spec and listener states. Each
 * rememberedValue call yields the next slot, so the slot reads must happen in the same order on
 * every composition.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;

public abstract class AnimationUtils2 {
    public static final int DEFAULT_INDEX = 0;

    static {
        // Reading this static field makes AnimationThresholds initialize whenever this class does.
        Map thresholds = AnimationThresholds.thresholds;
        new BoxedDp(0.4F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
    }

    /**
     * The SpringConfig argument becomes the animation spec. The threshold is passed as null, and
     * flag 8 in the last argument also forces it to null, so the spec is used exactly as given.
     */
    public static final State animateDp(float initialValue, SpringConfig initialVelocity, ComposerHost composer) {
        return animateValue(new BoxedDp(initialValue), ComposableRunner.dpConverter, initialVelocity, null, "DpAnimation", composer, 0, 8);
    }

    public static final State animateDpWithLabel(float initialValue, String label, ComposerHost composer) {
        // The spring spec is remembered inside its own group. It is rebuilt only when
        // composer.changed(0.01F) reports a change or the slot is still empty; otherwise the same
        // SpringConfig instance is reused across compositions.
        composer.startGroup(1144115775);
        boolean changed = composer.changed(0.01F);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerConstants.EMPTY) {
            remembered = StreamerUtils2.createDefaultPair(0.0f, 0.0f, 0.01f, 3);
            composer.updateRememberedValue(remembered);
        }
        SpringConfig targetBasedAnimationSpec2 = (SpringConfig) remembered;
        composer.endGroup(false);
        return animateValue(initialValue, ComposableRunner.floatConverter, targetBasedAnimationSpec2, null, label, composer, 24576, 0);
    }

    /**
     * Bit 8 of i2 forces the threshold l to null before anything else reads it.
     */
    public static final State animateValue(Object initialValue, ValueConverter vectorConverter, AnimSpec initialVelocityVector, Float l, String str, ComposerHost composer, int i, int i2) {
        AnimSpec spec;
        if ((i2 & 8) != 0) {
            l = null;
        }
        Object stateSlot = composer.rememberedValue();
        final EmptyMarker empty = ComposerConstants.EMPTY;
        if (stateSlot == empty) {
            stateSlot = StateFactory.createState(null);
            composer.updateRememberedValue(stateSlot);
        }
        final State objRef3 = (MutableState) stateSlot;
        Object holderSlot = composer.rememberedValue();
        if (holderSlot == empty) {
            holderSlot = new StateHolder2(initialValue, vectorConverter, l);
            composer.updateRememberedValue(holderSlot);
        }
        final StateHolder2 holder = (StateHolder2) holderSlot;
        MutableState listenerState = StateFactory.rememberUpdated(null, composer);
        // A spring spec takes over the given visibility threshold
        if (l != null && (initialVelocityVector instanceof SpringConfig) && !ObjectEquality.areEqual(((SpringConfig) initialVelocityVector).visibilityThreshold, l)) {
            SpringConfig targetBasedAnimationSpec = (SpringConfig) initialVelocityVector;
            // Example: a spring with threshold 0.01 and l = 0.5 becomes a new SpringConfig with
            // the same damping ratio and stiffness but threshold 0.5. A non-spring spec, or one
            // whose threshold already equals l, is passed through unchanged.
            spec = new SpringConfig(targetBasedAnimationSpec.dampingRatio, targetBasedAnimationSpec.stiffness, l);
        } else {
            spec = initialVelocityVector;
        }
        MutableState specState = StateFactory.rememberUpdated(spec, composer);
        Object channelSlot = composer.rememberedValue();
        if (channelSlot == empty) {
            channelSlot = ListFactory.create(-1, 6, null);
            composer.updateRememberedValue(channelSlot);
        }
        final Channel targetValueByState = (Channel) channelSlot;
        // The send action is recreated whenever the channel or the target value is a different
        // instance. SourceMerger.sideEffect receives it on every composition.
        boolean h = composer.changedInstance(targetValueByState) | composer.changedInstance(initialValue);
        Object effectSlot = composer.rememberedValue();
        if (h || effectSlot == empty) {
            effectSlot = new SendAction(targetValueByState, initialValue, (byte) 5);
            composer.updateRememberedValue(effectSlot);
        }
        Action disposableEffectScope = (Action) effectSlot;
        SourceMerger.sideEffect(disposableEffectScope, composer);
        // A new task is built only when the channel, holder, spec state or listener state changes,
        // and launchedEffect is keyed on the channel.
        boolean h2 = composer.changedInstance(targetValueByState) | composer.changedInstance(holder) | composer.changed((Object) specState) | composer.changed((Object) listenerState);
        Object taskSlot = composer.rememberedValue();
        if (h2 || taskSlot == empty) {
            AnimateTask anonymousClass1 = new AnimateTask(targetValueByState, holder, specState, listenerState, null,
                    (byte) 0);
            composer.updateRememberedValue(anonymousClass1);
            taskSlot = anonymousClass1;
        }
        SourceMerger.launchedEffect((Function2) taskSlot, composer, targetValueByState);
        // The first slot is created holding null and is not written in this method, so unless
        // other code sets it, the caller receives holder.flow.
        State composerImpl = (State) objRef3.getValue();
        if (composerImpl == null) {
            composerImpl = holder.flow;
        }
        return composerImpl;
    }
}
