/*
 * Bundles several callbacks in one class, chosen by the kind byte each constructor stores. The
 * one-argument invoke either draws the content and then, when an action returns true, draws an
 * image with a color filter, mirrored when flag is set, or applies the focus-property modifiers
 * from two lists to a FocusProperties object. The two-argument invoke is a composable that reads a
 * State and renders a preference label from it. All fields are set once in a constructor and never
 * change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import java.text.DecimalFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements ValueCallback, Function2<Object, Object, Object> {
    /**
     * In the one-argument invoke, 0 selects drawing and any other value the focus branch; for
     * state-built instances it selects which label the two-argument invoke renders.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        boolean flag = this.flag;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Action action = (Action)first;
                final ImageBitmap filter = (ImageBitmap)second;
                final BlendModeColorFilter transform = (BlendModeColorFilter)third;
                final DrawScope focus = (DrawScope)p1;
                ((ContentDrawScope)focus).drawContent();
                final DrawScope focusDirection = focus;
                // The content is always drawn first, and the image only when the action returns
                // true, so the image lies on top of the content.
                if ((Boolean) action.invoke()) {
                    if (flag) {
                        // mirror horizontally around the center while drawing
                        long pivot = ClipDrawUtils.center(focusDirection);
                        final DrawContext canvas = focusDirection.getDrawContext();
                        long previousSize = ClipDrawUtils.size(canvas);
                        // The scale by -1 on x about the center mirrors only this image: the
                        // canvas is saved before it and restored in finally with the size captured
                        // earlier, so the transform does not reach later drawing.
                        canvas.getCanvas().save();
                        try {
                            ClipDrawUtils.scale(canvas.getTransform(), -1.0F, 1.0F, pivot);
                            ClipDrawUtils.draw(focus, filter, transform);
                        } finally {
                            AnchorType.restore(canvas, previousSize);
                        }
                    } else {
                        ClipDrawUtils.draw(focus, filter, transform);
                    }
                }
                return unit;
            }
            default: {
                final State focusManager = (MutableState)first;
                final ArrayList enabledComponents = (ArrayList)second;
                final List disabledComponents = (List)third;
                final FocusProperties applyFocusProperties = (FocusProperties)p1;
                // updating stays true while every modifier from both lists is applied, enabled
                // ones first, each with the same flag, and is reset after both loops.
                applyFocusProperties.updating = true;
                for (int size = enabledComponents.size(), index = 0; index < size; ++index) {
                    ((FocusPropertyModifier)enabledComponents.get(index)).applyTo(applyFocusProperties, flag);
                }
                for (int size2 = disabledComponents.size(), index = 0; index < size2; ++index) {
                    ((FocusPropertyModifier)disabledComponents.get(index)).applyTo(applyFocusProperties, flag);
                }
                applyFocusProperties.updating = false;
                focusManager.getValue();
                return unit;
            }
        }
    }

    /**
     * Builds the focus variant, which is kind 1.
     */
    public StateLambda(final MutableState focusManager, final ArrayList enabledComponents, final List disabledComponents, final boolean flag) {
        this.kind = 1;
        this.first = focusManager;
        this.second = enabledComponents;
        this.third = disabledComponents;
        this.flag = flag;
    }

    /**
     * Builds the drawing variant, which is kind 0.
     */
    public StateLambda(final Action isNestedScrollingEnabled, final boolean flag, final ImageBitmap filter, final BlendModeColorFilter transform) {
        this.kind = 0;
        this.first = isNestedScrollingEnabled;
        this.flag = flag;
        this.second = filter;
        this.third = transform;
    }

    /** A composable label reading state (the other invoke's kinds don't apply): FilterLambda's row summaries. */
    public StateLambda(final State state, final byte kind) {
        this.kind = kind;
        this.first = state;
        this.second = null;
        this.third = null;
        this.flag = false;
    }

    /**
     * The (composer, changed) label of a StateLambda built with a state (inferred from the row each fills): 0 the
     * audio input gain in dB, 1 to 3 the AEC, AGC and NS effects' labels, 11 the adaptive bitrate mode's name.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Compose skipping: when the low two bits of changed equal 2, as with changed = 2, the
        // first argument is false, and if the composer can skip, the whole label group is skipped.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object value = ((State) this.first).getValue();
        String text;
        switch (this.kind) {
            // Examples: a gain of 3 renders +3.0, -2.5 renders -2.5, and 0 renders +0.0.
            case 0:
                // Signed with one decimal, as the quick settings' gain label.
                text = StringRes.format(R.string.input_gain_value,
                        new Object[]{new DecimalFormat("+0.0;-0.0").format(((AudioState) value).inputGainDb)}, composer);
                break;
            case 1:
                // Kinds 1 to 3 differ only in which boolean of the audio state is passed.
                text = SliderPrefs.errorText(((AudioState) value).hasAec, false, composer, 0, 2);
                break;
            case 2:
                text = SliderPrefs.errorText(((AudioState) value).hasAgc, false, composer, 0, 2);
                break;
            case 3:
                text = SliderPrefs.errorText(((AudioState) value).hasNs, false, composer, 0, 2);
                break;
            default: {
                // Modes 1, 2 and 3 each pick their own string; 0 and every other value fall back
                // to the off string.
                int mode = ((BitrateSettings) value).adaptiveMode;
                text = StringRes.get(mode == 1 ? R.string.adaptive_bitrate_logarithmic_descend
                        : mode == 2 ? R.string.adaptive_bitrate_ladder_ascend
                        : mode == 3 ? R.string.adaptive_bitrate_hybrid : R.string.adaptive_bitrate_off, composer);
                break;
            }
        }
        // The label composable is invoked with changed 0.
        PrefFields.label(text).invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
