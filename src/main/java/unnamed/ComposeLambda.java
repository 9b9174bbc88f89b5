/*
 * Acts as a single Function2 over (composer, flags) whose switchId chooses among several
 * composable bodies that all act on the same target. Most bodies follow one pattern: ask the
 * composer whether to run, remember a binder built from the target and keyed on it, then hand that
 * binder to ThemedSurface or ButtonRenderer.button. Other bodies render content directly. Ids 0 to
 * 13 have their own case and any other id takes the default branch. The (int, CacheSettings)
 * constructor ignores its int and always selects case 3, and the Function0 constructor adapts a
 * plain function into a target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Fixed at construction; an id with no case, such as 14, runs the default branch.
     */
    public final byte switchId;
    public final CacheSettings target;

    /**
     * The int is never read, so every instance built this way gets switchId 3, the case without a
     * skip check.
     */
    public ComposeLambda(int i, CacheSettings target) {
        this.switchId = (byte) 3;
        this.target = target;
    }

    // Each switchId selects one composable body; bodies skip work when the composer says nothing changed.
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte id = this.switchId;
        // The remembered value is compared against EMPTY to detect a slot that has not been filled
        // yet, which is the first composition.
        Object empty = ComposerConstants.EMPTY;
        // Every case returns Unit, because the composable bodies produce no value.
        Unit unit = Unit.INSTANCE;
        CacheSettings target = this.target;
        switch (id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // A flags value whose low two bits are 2, such as 2 or 6, passes false and lets
                // the composer skip. Values such as 0, 1 or 3 pass true and ask it to run the
                // body.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    // The binder is rebuilt only when the target changed or nothing is remembered
                    // yet. Recompositions with the same target therefore reuse one binder
                    // instance.
                    if (changed || remembered == empty) {
                        remembered = new ComposableBinder(target, (byte) 10);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered binder is passed on as a CacheSettings, so the cast relies on
                    // ComposableBinder being one.
                    MiscHelpersKt.ThemedSurface(null, (CacheSettings) remembered, composer, 0, 1);
                } else {
                    // When skipping, skipToGroupEnd keeps this group's previous output in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ComposableBinder(target, (byte) 18);
                        composer.updateRememberedValue(remembered);
                    }
                    // Cases 1, 2, 4, 5, 6, 8 and 9 repeat this body. They differ only in the
                    // binder tag and the SourceMerger button content, and pass the same two int
                    // arguments.
                    ButtonRenderer.button((CacheSettings) remembered, null, false, null, null, null, SourceMerger.buttonContent18, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ComposableBinder(target, (byte) 17);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonRenderer.button((CacheSettings) remembered, null, false, null, null, null, SourceMerger.buttonContent17, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Case 3 skips the composer check. flags is only unboxed, which throws on null,
                // and showContent always receives AmfWriter.changedFlags(1).
                CompatUtils.showContent(target, composer, AmfWriter.changedFlags(1));
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ComposableBinder(target, (byte) 21);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonRenderer.button((CacheSettings) remembered, null, false, null, null, null, SourceMerger.buttonContent21, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ComposableBinder(target, (byte) 23);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonRenderer.button((CacheSettings) remembered, null, false, null, null, null, SourceMerger.buttonContent23, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ComposableBinder(target, (byte) 20);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonRenderer.button((CacheSettings) remembered, null, false, null, null, null, SourceMerger.buttonContent20, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Here the target is called as a function that returns the expiry Date, or
                    // null.
                    Date date = (Date) target.invoke();
                    // The two group keys differ by one, so the absent and present branches occupy
                    // distinct groups. Switching between them replaces the content instead of
                    // reusing slots.
                    if (date == null) {
                        composer.startReplaceGroup(-2144170337);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-2144170336);
                        // Formats the date with CompatUtils.formatDate and inserts it into the
                        // license_expiry_date string resource. The other text arguments are passed
                        // as zero, false or null.
                        TextComposable.text(SettingsUtil.getFormattedString(R.string.license_expiry_date, new Object[]{CompatUtils.formatDate(date)}, composer), null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ComposableBinder(target, (byte) 16);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonRenderer.button((CacheSettings) remembered, null, false, null, null, null, SourceMerger.buttonContent16, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ComposableBinder(target, (byte) 22);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonRenderer.button((CacheSettings) remembered, null, false, null, null, null, SourceMerger.buttonContent22, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Cases 10 and 11 and the default branch share this body: renderContent on the
                    // target, behind the same skip check.
                    CoroutineUtils.renderContent(target, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    CoroutineUtils.renderContent(target, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        // Case 12 follows the button pattern but remembers an ActionBinder tagged
                        // 1 and uses the CollectionArrays content.
                        remembered = new ActionBinder(target, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ButtonRenderer.button((CacheSettings) remembered, null, false, null, null, null, CollectionArrays.buttonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The background colours combine the default colour at 0.3 alpha with the
                    // theme's base colour, read through LOCAL_COLORS.
                    ColorSet background = AnimationUtils3.colorsOf(ColorHolder.withAlpha(ColorHolder.defaultColor, 0.3f, 14), ((ThemeColors) composer.consume(ThemeTokens.LOCAL_COLORS)).base, composer);
                    // The inner lambda is a ComposeLambda with switchId 14, which has no case. It
                    // therefore runs the default branch and renders renderContent(target) inside
                    // the badge.
                    IconBadge.show(IconResources.badgeIcon, null, ComposableLambdaFactory.composableLambda(79845173, new ComposeLambda(target, (byte) 14), composer), null, 0.0f, null, background, composer, 390, 186);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    CoroutineUtils.renderContent(target, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Stores switchId as given without a range check, so the caller's value alone decides the
     * case.
     */
    public ComposeLambda(CacheSettings target, byte switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    /** A button case (12) whose target is a plain function (ComposeUtils' rationale dialog): the function as a CacheSettings. */
    public ComposeLambda(kotlin.jvm.functions.Function0 target, byte switchId) {
        // A target that already is a CacheSettings is used directly. Otherwise a method reference
        // to its invoke is adapted, so invoking the wrapper invokes the function.
        this(target instanceof CacheSettings ? (CacheSettings) target : (CacheSettings) target::invoke, switchId);
    }
}
