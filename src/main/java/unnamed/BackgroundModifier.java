package unnamed;

import kotlin.math.MathKt;

/**
 * Kotlin's rounding of a mean to a whole number, as the stats summaries call it.
 */
public final class BackgroundModifier {
    private BackgroundModifier() {
    }

    /** Rounds to the nearest int (roundToInt); NaN throws IllegalArgumentException. */
    public static int normalizeAverage(double value) {
        return MathKt.roundToInt(value);
    }

    /** Rounds to the nearest long (roundToLong); NaN throws IllegalArgumentException. */
    public static long normalizeValue(double value) {
        return MathKt.roundToLong(value);
    }

    /** Whole part of a non-negative value, e.g. the degrees of a coordinate (Kotlin's Double.toInt(): truncates). */
    public static int toInt(double value) {
        return (int) value;
    }

    /** The default shape of a graphics layer (RectangleShape). */
    public static final androidx.compose.ui.graphics.Shape DEFAULT_SHAPE = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /** A horizontal divider, as the camera settings screen calls it: hands on to VideoSettingsItems.divider. */
    public static void divider(androidx.compose.ui.Modifier modifier, float thickness, long color,
            androidx.compose.runtime.Composer composer, int changed) {
        VideoSettingsItems.divider(modifier, thickness, color, composer, changed);
    }

    /** The same horizontal divider under the name the update screen calls it. */
    public static void show(androidx.compose.ui.Modifier modifier, float thickness, long color,
            androidx.compose.runtime.Composer composer, int changed) {
        VideoSettingsItems.divider(modifier, thickness, color, composer, changed);
    }

    /** Rounds a float to the nearest int (Kotlin's Float.roundToInt); NaN throws IllegalArgumentException. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** The same horizontal divider under the name the pause-mode settings call it (between their title and selectors). */
    public static void Spacer(androidx.compose.ui.Modifier modifier, float thickness, long color,
            androidx.compose.runtime.Composer composer, int changed) {
        VideoSettingsItems.divider(modifier, thickness, color, composer, changed);
    }
    /**
     * The title of the layers screen's edit-mode top bar (ComposeLambda2 kind 5): layers_reorder_title as a title text.
     * Inferred from the bar it heads (reordering the layers, saved by its action button).
     */
    public static final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> DEFAULT_PANEL =
            (composer, changed) -> {
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextComposables.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(
                            com.softvelum.larixbroadcaster.web.R.string.layers_reorder_title, composer, 0), null, 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            };

    /** The same default shape (RectangleShape) under the name ComposableLambdaHolder's divider reads. */
    public static final androidx.compose.ui.graphics.Shape defaultShape = DEFAULT_SHAPE;

    /** modifier.background(color, shape); color is a packed Compose Color. */
    public static androidx.compose.ui.Modifier background(androidx.compose.ui.Modifier modifier, long color,
            androidx.compose.ui.graphics.Shape shape) {
        return unnamed.composablenames.Dispatchers.background(modifier, color, shape);
    }

    /** The rectangle shape, which the background node draws as a plain rect without an outline (RectangleShape). */
    public static final androidx.compose.ui.graphics.Shape RECTANGLE_SHAPE = DEFAULT_SHAPE;
}
