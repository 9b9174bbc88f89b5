// Fixed composable text lambdas (the Compose compiler's per-file singletons) that FilterLambda passes as the titles of
// the audio input rows (gain slider, AEC/AGC/NS switches) and of the pause-mode layer selectors. Each shows one string
// resource (or, where the tree has none, its text); inferred from the slot each caller fills and the state beside it.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTexts {
    // Audio input (AudioState): the gain slider's title and range text, the effect switches' titles.
    public static final ComposableLambdaImpl sliderTitle = resText(-1412720501, R.string.input_gain_title);
    /** Inferred: the slider's range as text (AudioSettings.inputGainRange, in dB). */
    public static final ComposableLambdaImpl sliderValueText = plainText(-1412720502, "-40 dB … +30 dB");
    public static final ComposableLambdaImpl firstSwitchTitle = resText(-1412720503, R.string.audio_fx_aec_title);
    public static final ComposableLambdaImpl secondSwitchTitle = resText(-1412720504, R.string.audio_fx_agc_title);
    public static final ComposableLambdaImpl thirdSwitchTitle = resText(-1412720505, R.string.audio_fx_ns_title);

    // Pause mode (SectionState): the layers kept on while paused, in standby and muted; keep the selection.
    public static final ComposableLambdaImpl firstSelectorTitle = resText(-1412720511, R.string.layers_pause_list_title);
    public static final ComposableLambdaImpl secondSelectorTitle = resText(-1412720512, R.string.layers_standby_list_title);
    public static final ComposableLambdaImpl thirdSelectorTitle = resText(-1412720513, R.string.layers_mute_list_title);
    public static final ComposableLambdaImpl toggleTitle = resText(-1412720514, R.string.save_overlay_selection);

    private ComposableTexts() {
    }

    static ComposableLambdaImpl lambda(int key, Function2<Composer, Integer, Unit> block) {
        return (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(key, true, block);
    }

    /** A composable lambda showing the string resource as a Text. */
    static ComposableLambdaImpl resText(int key, int textRes) {
        return DialogText.of(key, textRes);
    }

    /** A composable lambda showing a fixed text (where the tree has no resource for it). */
    static ComposableLambdaImpl plainText(int key, String text) {
        return lambda(key, (composer, changed) -> {
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                PrefFields.label(text).invoke(composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        });
    }
}
