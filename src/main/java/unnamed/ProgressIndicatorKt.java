/*
 * Draws two looping progress indicators as composables, an arc spinner and a linear bar, plus two
 * helpers that draw an inset arc and a horizontal segment into a draw scope. Each composable opens
 * a group, decides from its changed bits whether to run, fills its defaults, derives several
 * animated floats from one repeating transition, and remembers a draw callback that is rebuilt
 * only when one of its inputs changes. At the end each registers a restart block holding its final
 * arguments so it can be rerun on its own.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;

// Progress indicator composables and their drawing helpers
public abstract class ProgressIndicatorKt {

    /**
     * Easings shared by the keyframes below: the linear indicator puts the standard one on each
     * start keyframe, and the spinner's sweep puts the emphasized one on its 3000 ms entry.
     */
    public static final EasingCurve standardEasing = SpecDefaults.standard;
    public static final EasingCurve emphasizedEasing = SpecDefaults.emphasized;

    public static final void drawSpinnerArc(
            Modifier modifier, long color, float widthDp, long trackColor,
            int cap, float strokeDp, ComposerHandle composer, int changed
    ) {
        composer.startGroup(333154241);
        // The constant covers every bit of the 0x12493 mask except bit 0, so the second test
        // depends only on bit 0 of changed: with changed 0 the masked value is 0x12492 and the
        // test is false, with changed 1 it is 0x12493 and true.
        int bitmask = changed | 0x36596;
        Modifier mod;
        if (composer.needsRecompose(bitmask & 1, (bitmask & 0x12493) != 0x12492)) {
            composer.startDefaults();

            // When bit 0 of changed is set and the composer is not skipping, the passed arguments
            // stand; otherwise color, track color, modifier, both widths and cap all take the
            // fixed values below, whatever was passed.
            if ((changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                mod = modifier;
            } else {
                // Default parameter values
                color = ThemeTokens.resolveColor(SourceMerger.surfaceColor, composer);
                trackColor = ColorHolder.defaultColor;
                mod = AlignmentCenter.INSTANCE;
                strokeDp = 4.0f;
                widthDp = 4.0f;
                cap = 1;
            }
            composer.endDefaults();

            // widthDp is converted to pixels with the current density and becomes the stroke width
            // of the brush holder; strokeDp is passed to the draw callback unconverted.
            ScreenDensity density = (ScreenDensity) composer.consume(DensityLocals.current);
            float strokePx = density.toPx(widthDp);
            ClipBrushHolder strokeHolder = new ClipBrushHolder(strokePx, 0.0f, cap, 0, null, 26);
            // One repeating transition drives all three animated values, so they stay in step
            // within the cycle.
            RepeatingTransition transition = StreamerHelpers.rememberTransition(composer);
            TimedSpec easing6000fb = StreamerUtils2.newTweenSpec(6000, 2, EasingType.standard);
            // Going to 1080 in one 6000 ms tween gives three full turns per cycle.
            AnimationWrapper aw6000 = new AnimationWrapper(easing6000fb);

            // First rotation: 0 -> 1080 over 6000ms
            AnimatedFloat rotation1080 = StreamerHelpers.rememberScrollHelper(
                    transition, 0.0f, 1080.0f, aw6000, composer);

            // Second rotation: 0 -> 360
            ScopePredicate scopeConfig = new ScopePredicate((byte) 21);
            // The keyframes for the 360 rotation are filled in by the ScopePredicate with tag 21
            // before the spec is built.
            KeyframeBuilder builder1 = new KeyframeBuilder();
            scopeConfig.configure(builder1);
            KeyframeSpec kf1 = new KeyframeSpec(builder1);
            AnimationWrapper aw360 = new AnimationWrapper(kf1);
            AnimatedFloat rotation360 = StreamerHelpers.rememberScrollHelper(
                    transition, 0.0f, 360.0f, aw360, composer);

            // Sweep angle with keyframes
            KeyframeBuilder builder2 = new KeyframeBuilder();
            // The sweep fraction reaches 0.87 at 3000 ms and returns to 0.10 at 6000 ms, so it
            // grows and shrinks once per six-second cycle.
            builder2.durationMillis = 6000;
            KeyframeEntry kfEntry2 = builder2.at(0.87f, 3000);
            kfEntry2.easing = emphasizedEasing;
            builder2.at(0.10f, 6000);
            KeyframeSpec kf2 = new KeyframeSpec(builder2);
            AnimationWrapper awSweep = new AnimationWrapper(kf2);
            AnimatedFloat sweepValue = StreamerHelpers.rememberScrollHelper(
                    transition, 0.10f, 0.87f, awSweep, composer);

            // The draw modifier is built on the resolved modifier and sized with 40.
            Modifier drawm = SizeModifiers.sized(
                    DrawModifiers.draw(mod, true, new ScopePredicate((byte) 22)), 40.0f);

            // Bitwise | instead of || makes every changed check run on each pass, so each input is
            // compared every time even after one has already differed.
            boolean changedArgs = composer.changed(sweepValue)
                    | composer.changed(rotation1080)
                    | composer.changed(rotation360)
                    | composer.changedLong(trackColor)
                    | composer.changedRef(strokeHolder)
                    | composer.changedLong(color);
            Object drawerValue = composer.rememberedValue();
            // The EMPTY sentinel means no value has been remembered yet, so the first pass always
            // builds the callback; later passes reuse it unless an input changed.
            if (changedArgs || drawerValue == ComposerConstants.EMPTY) {
                drawerValue = new CircularArcDraw(
                        sweepValue, cap, strokeDp, widthDp,
                        rotation1080, rotation360,
                        trackColor, strokeHolder, color);
                composer.updateRemembered(drawerValue);
            }
            ValueCallback holder = (ValueCallback) drawerValue;
            ComposableRunner.runBlock(drawm, holder, composer, 0);
        } else {
            composer.skipToGroupEnd();
            mod = modifier;
        }
        // A null scope means no restart block is needed; otherwise the block captures mod and the
        // defaulted values, not the original arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressIndicatorUpdate(
                    mod, color, widthDp, trackColor, cap, strokeDp, changed);
        }
    }

    public static final void drawLinearIndicator(
            Modifier modifier, long colorStart, long colorEnd,
            int cap, float thickness, ComposerHandle composer, int changed, int defaultsMask
    ) {
        composer.startGroup(567589233);

        // Bit 0 of defaultsMask marks the modifier as omitted, which also decides below whether
        // mod is replaced.
        int maskCheck = defaultsMask & 1;
        int effectiveChanged;
        Modifier mod = modifier;

        // effectiveChanged bits 1 and 2 describe the modifier: 6 when defaulted, 4 when the
        // composer reports it changed, 2 when it is the same, or the caller's own bits when any
        // are already set.
        if (maskCheck != 0) {
            effectiveChanged = changed | 6;
        } else if ((changed & 6) == 0) {
            effectiveChanged = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            effectiveChanged = changed;
        }

        // The constant covers the 0x2493 mask except bits 0 and 1, so the test is false only when
        // bit 1 is set and bit 0 clear: modifier same (2) gives 0x2492 and may skip, modifier
        // changed (4) gives 0x2490 and runs.
        int check2 = effectiveChanged | 0x6c90;
        if (composer.needsRecompose(check2 & 1, (check2 & 0x2493) != 0x2492)) {
            composer.startDefaults();

            // This test reads the raw changed argument, not effectiveChanged.
            if ((changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Only the modifier honours the defaults mask; both colors, cap and thickness are
                // always overwritten here.
                if (maskCheck != 0) {
                    mod = AlignmentCenter.INSTANCE;
                }
                colorStart = ThemeTokens.resolveColor(SourceMerger.surfaceColor, composer);
                colorEnd = ThemeTokens.resolveColor(SourceMerger.onSurfaceColor, composer);
                cap = 1;
                thickness = 4.0f;
            }
            composer.endDefaults();

            RepeatingTransition transition = StreamerHelpers.rememberTransition(composer);

            // First keyframed progress: 0 at 0ms, 1 at 1000ms of a 1750ms cycle
            KeyframeBuilder builder0 = new KeyframeBuilder();
            // All four progressions share the 1750 ms cycle of one transition; their start times
            // are staggered so the values rise one after another.
            builder0.durationMillis = 1750;
            KeyframeEntry kf0Entry = builder0.at(0.0f, 0);
            kf0Entry.easing = standardEasing;
            builder0.at(1.0f, 1000);
            KeyframeSpec spec0 = new KeyframeSpec(builder0);
            AnimatedFloat anim0 = StreamerHelpers.rememberScrollHelper(
                    transition, 0.0f, 1.0f, new AnimationWrapper(spec0), composer);

            // Second keyframed progress: 0 at 250ms, 1 at 1250ms
            KeyframeBuilder builder1 = new KeyframeBuilder();
            builder1.durationMillis = 1750;
            // at returns the new entry, so setting its easing inline is the same as the two-step
            // form used for builder0.
            builder1.at(0.0f, 250).easing = standardEasing;
            builder1.at(1.0f, 1250);
            KeyframeSpec spec1 = new KeyframeSpec(builder1);
            AnimatedFloat anim1 = StreamerHelpers.rememberScrollHelper(
                    transition, 0.0f, 1.0f, new AnimationWrapper(spec1), composer);

            // Third keyframed progress: 0 at 650ms, 1 at 1500ms
            KeyframeBuilder builder2 = new KeyframeBuilder();
            builder2.durationMillis = 1750;
            builder2.at(0.0f, 650).easing = standardEasing;
            builder2.at(1.0f, 1500);
            KeyframeSpec spec2 = new KeyframeSpec(builder2);
            AnimatedFloat anim2 = StreamerHelpers.rememberScrollHelper(
                    transition, 0.0f, 1.0f, new AnimationWrapper(spec2), composer);

            // Fourth keyframed progress: 0 at 900ms, 1 at 1750ms
            KeyframeBuilder builder3 = new KeyframeBuilder();
            builder3.durationMillis = 1750;
            builder3.at(0.0f, 900).easing = standardEasing;
            builder3.at(1.0f, 1750);
            KeyframeSpec spec3 = new KeyframeSpec(builder3);
            AnimatedFloat anim3 = StreamerHelpers.rememberScrollHelper(
                    transition, 0.0f, 1.0f, new AnimationWrapper(spec3), composer);

            // The draw node is placed after a center alignment and sized with 240 by 4.
            Modifier drawm = SizeModifiers.sizedWithInset(
                    DrawModifiers.draw(
                            mod.then(Alignments.center),
                            true,
                            new ScopePredicate((byte) 22)),
                    240.0f, 4.0f);

            // Bitwise | again forces every comparison to run; the callback is rebuilt when any
            // animation or either color changes, and the order of arguments below must match
            // LinearBarsDraw's constructor.
            boolean changedFlags = composer.changed(anim0)
                    | composer.changedLong(colorEnd)
                    | composer.changed(anim1)
                    | composer.changedLong(colorStart)
                    | composer.changed(anim2)
                    | composer.changed(anim3);
            Object drawerValue = composer.rememberedValue();
            if (changedFlags || drawerValue == ComposerConstants.EMPTY) {
                drawerValue = new LinearBarsDraw(
                        cap, thickness, anim0, colorEnd, anim1, colorStart, anim2, anim3);
                composer.updateRemembered(drawerValue);
            }
            ValueCallback drawFn = (ValueCallback) drawerValue;
            ComposableRunner.runBlock(drawm, drawFn, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps defaultsMask so a rerun applies the same defaulting rule to
            // the modifier.
            scope.block = new LinearProgressUpdate(
                    mod, colorStart, colorEnd, cap, thickness, changed, defaultsMask);
        }
    }

    // Draws an arc inset by half the stroke width on every side
    public static final void drawArcWithCaps(ClipDrawUtils drawScope, float capWidth,
                                             float startAngle, long dynamicColor,
                                             ClipBrushHolder strokeHolder) {
        // The arc's top-left is offset by half the stroke on both axes and its side shrinks by the
        // full stroke: width 40 px and stroke 4 give top-left (2, 2) and a 36 by 36 box.
        float strokeHalf = strokeHolder.width / 2.0f;
        float capSize = strokeHalf * 2.0f;
        // Two floats are packed into one long, x in the high 32 bits and y in the low 32 bits; the
        // same packing is used for the size below.
        long cap0_idx = (long) Float.floatToRawIntBits(strokeHalf) << 32 | (Float.floatToRawIntBits(strokeHalf) & 0xFFFFFFFFL);

        // Only the width is read from the packed size, so the arc's box is a square based on
        // width.
        float widthMinSize = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) - capSize;
        long size0_idx = (long) Float.floatToRawIntBits(widthMinSize) << 32 | (Float.floatToRawIntBits(widthMinSize) & 0xFFFFFFFFL);

        drawScope.drawArc(dynamicColor, capWidth, startAngle, cap0_idx, size0_idx, strokeHolder);
    }

    // Draws the segment between the start and end fractions of the width; with a cap the ends are kept inside the bounds
    public static final void drawRoundedArcSegment(ClipDrawUtils drawScope, float startPct, float endPct,
                                                   long dynamicColor, float strokePx, int cap) {
        // Width comes from the high 32 bits and height from the low 32 bits of the packed size.
        float widthPx = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32));
        float heightPx = Float.intBitsToFloat((int) (drawScope.packedSize() & 0xFFFFFFFFL));
        // Both ends use half the height as their y, so the segment runs along the vertical middle.
        float radius = heightPx / 2.0f;
        boolean ltr = drawScope.getLayoutDirection() == ReadingDirection.Ltr;

        // Right-to-left mirrors the fractions: width 200, start 0.25, end 0.5 gives x 50 to 100
        // left-to-right and 100 to 150 right-to-left.
        float startX = ltr ? startPct * widthPx : (1.0f - endPct) * widthPx;
        float endX = ltr ? endPct * widthPx : (1.0f - startPct) * widthPx;
        boolean segmentValid = Math.abs(endPct - startPct) > 0.0f;

        // With cap 0, or when the area is taller than wide, the segment is drawn at its raw
        // positions, even when start equals end.
        if (cap == 0 || heightPx > widthPx) {
            ClipDrawUtils.drawArcSegment(drawScope, dynamicColor,
                    (long) Float.floatToRawIntBits(startX) << 32 | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL),
                    (long) Float.floatToRawIntBits(endX) << 32 | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL),
                    strokePx, 0, 496);
        } else {
            // Both ends are clamped to the range from half the stroke to width minus half the
            // stroke: width 200 and stroke 8 give 4 to 196, so a start of 0 becomes 4.
            float clampedStart = strokePx / 2.0f;
            float minViewport = widthPx - clampedStart;
            float boundedStart = startX < clampedStart ? clampedStart : startX;
            if (boundedStart > minViewport) {
                boundedStart = minViewport;
            }
            float boundedEnd = endX < clampedStart ? clampedStart : endX;
            if (boundedEnd > minViewport) {
                boundedEnd = minViewport;
            }
            // In the capped branch a zero-length segment is not drawn at all.
            if (segmentValid) {
                ClipDrawUtils.drawArcSegment(drawScope, dynamicColor,
                        (long) Float.floatToRawIntBits(boundedStart) << 32 | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL),
                        (long) Float.floatToRawIntBits(boundedEnd) << 32 | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL),
                        strokePx, cap, 480);
            }
        }
    }
}
