/*
 * Composable helpers that draw an ImageVector or a Painter with an optional tint and content
 * description. DrawImage resolves its defaults (a modifier, and a tint from the content color),
 * turns the vector into a remembered painter and hands off to DrawPainter. DrawPainter caches a
 * tint color filter and a semantics callback across recompositions and builds the final modifier
 * chain. Both use a changed bitmask with three bits per parameter in order, skip their body when
 * every parameter is unchanged, and register a restart lambda that calls them again with the same
 * arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

public abstract class PainterHelper {
    /**
     * Fallback size modifier, used when the painter's intrinsic size gives no usable dimensions.
     */
    public static final Modifier defaultModifier = m94.i(AlignmentCenter.INSTANCE, SourceMerger.iconSize);

    public static final void DrawImage(ImageVector vector, String description, Modifier modifier,
                                       long tint, Composer composer, int changed, int changed1) {
        int flags = changed1;
        composer.startRestartGroup(-126890956);
        int bits = changed;

        // Each 3-bit slot the caller left at 0 is filled by asking the composer: 4, 32, 256 and
        // 2048 mean changed, while 2, 16, 128 and 1024 mean unchanged.
        if ((changed & 6) == 0) {
            bits |= (composer.changed(vector) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            bits |= (composer.changed(description) ? 32 : 16);
        }
        // Bit 4 of changed1 marks an omitted modifier, so its slot is set to 0x180 without a
        // comparison.
        if ((flags & 4) != 0) {
            bits |= 0x180;
        } else if ((changed & 0x180) == 0) {
            bits |= (composer.changed(modifier) ? 256 : 128);
        }
        if ((changed & 0xC00) == 0) {
            // An omitted tint (bit 8 of changed1) counts as unchanged.
            bits |= (((flags & 8) != 0 || !composer.changed(tint)) ? 1024 : 2048);
        }

        Modifier resolvedModifier = modifier;
        // Masking with 0x493 keeps bit 0 and each slot's unchanged bit. A result of 1170 means
        // every parameter is unchanged and bit 0 is clear, so the body is skipped.
        if (composer.shouldExecute((bits & 0x493) != 1170, bits & 1)) {
            composer.startDefaults();
            // When the caller sets bit 0 and the defaults are still valid, the previously resolved
            // defaults are kept and nothing is recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((flags & 8) != 0) {
                    // Clearing the tint slot makes DrawPainter compare the tint itself instead of
                    // relying on this slot.
                    bits &= ~0x1c00;
                }
            } else {
                if ((flags & 4) != 0) {
                    resolvedModifier = AlignmentCenter.INSTANCE;
                }
                if ((flags & 8) != 0) {
                    // The tint defaults to the current content color read from the composition.
                    Object defaultTint = composer.consume(ColorSpaces.contentColor);
                    tint = ColorHolder.packed(defaultTint);
                    bits &= ~0x1c00;
                }
            }
            composer.endDefaults();

            Painter painter = VectorPainterKt.rememberVectorPainter(vector, composer, 0);
            // The painter slot is sent as 8, which leaves bits 2 and 4 clear, so DrawPainter
            // compares the painter instance itself; the other slots pass through unchanged.
            DrawPainter(painter, description, resolvedModifier, tint, composer,
                    bits & 0x70 | 8 | bits & 0x380 | bits & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda reuses the resolved modifier together with the original flags.
            scope.updateScope(new DrawImageRestart(vector, description, resolvedModifier, tint, changed, changed1));
        }
    }

    public static final void DrawPainter(Painter painter, String description, Modifier modifier,
                                          long tint, Composer composer, int changed) {
        int bits = changed;

        composer.startRestartGroup(-2142239481);
        if ((changed & 6) == 0) {
            bits |= (composer.changedInstance(painter) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            bits |= (composer.changed(description) ? 32 : 16);
        }
        if ((changed & 0x180) == 0) {
            bits |= (composer.changed(modifier) ? 256 : 128);
        }
        if ((changed & 0xC00) == 0) {
            bits |= (composer.changed(tint) ? 2048 : 1024);
        }

        if (!composer.shouldExecute((bits & 0x493) != 1170, bits & 1)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            // The color filter is rebuilt when the tint slot says changed (2048), or when the slot
            // is undecided and composer.changed(tint) reports a change. On the first composition
            // the remembered value is empty, so the filter is built then too.
            boolean condition = ((bits & 0x1c00 ^ 0xc00) > 2048 && composer.changed(tint)) || (bits & 0xc00) == 2048;
            Object cached = composer.rememberedValue();

            if (condition || cached == ComposerConstants.empty) {
                // An unspecified tint gives no filter, so the painter draws in its own colors.
                ColorFilter colorFilter = PackedLongs.areEqual(tint, ColorHolder.unspecified) ? null : ColorHolder.tintFilter(tint, 5);
                composer.updateRememberedValue(colorFilter);
                cached = colorFilter;
            }
            ColorFilter colorFilter = (ColorFilter) cached;

            Modifier modifierToUse = AlignmentCenter.INSTANCE;
            if (description != null) {
                // The two replace groups use different keys, so the with-description and
                // without-description paths keep separate slot layouts.
                composer.startReplaceGroup(-536990979);
                // The semantics callback is rebuilt only when the description slot reports changed
                // (32) or nothing has been remembered yet.
                boolean cond2 = (bits & 0x70) == 32;
                Object cached2 = composer.rememberedValue();
                if (cond2 || cached2 == ComposerConstants.empty) {
                    cached2 = new StringCallback(description, (byte) 2);
                    composer.updateRememberedValue(cached2);
                }
                modifierToUse = DrawModifiers.withSemantics(modifierToUse, false, (ValueCallback) cached2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-536832197);
                composer.endReplaceGroup();
            }

            // use the default size when the painter's intrinsic size is unspecified or infinite
            long size = PixelOffset.intrinsicSize(painter);
            Modifier aspectRatioMod;
            if (PixelOffset.matches(size, 9205357640488583168L)) {
                aspectRatioMod = defaultModifier;
            } else {
                long sizeCopy = PixelOffset.intrinsicSize(painter);
                // The width is stored as float bits in the high 32 bits and the height in the low
                // 32 bits.
                float width = Float.intBitsToFloat((int) (sizeCopy >> 32));
                float height = Float.intBitsToFloat((int) (sizeCopy & 0xFFFFFFFFL));
                // The fallback size applies only when both dimensions are infinite; a single
                // finite dimension keeps the plain modifier.
                if (Float.isInfinite(width) && Float.isInfinite(height)) {
                    aspectRatioMod = defaultModifier;
                } else {
                    aspectRatioMod = AlignmentCenter.INSTANCE;
                }
            }

            // The final chain runs in this order: caller modifier, size fallback, painting with
            // the filter, then semantics.
            Modifier combined = modifier.then(aspectRatioMod);
            Modifier painted = ComposableSingletons.paint(combined, painter, colorFilter, 22);
            Modifier fullModifier = painted.then(modifierToUse);
            SelectionUtils.SelectionContainer(fullModifier, composer, 0);
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawPainterRestart(painter, description, modifier, tint, changed));
        }
    }
}
