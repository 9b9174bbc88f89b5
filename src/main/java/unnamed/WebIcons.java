/*
 * Static helpers that share no state except the cached icon. They cover a JSON write-mode chooser
 * that resolves contextual and inline descriptors, unsigned decimal parsers, a least-squares
 * fitter of degree at most two built on dotProduct, an ObjectBox toggle that leaves at most one
 * video filter active, view-tree searches, a content-length check, user-agent strings and a lazily
 * built vector icon. classifyType calls resolveReference for map keys, and fitPolynomial calls
 * dotProduct for every projection and norm. getWebIcon builds its image on the first call and
 * stores it in cachedWebIcon for later calls.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.entity.VideoFilterConfig;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;
import androidx.savedstate.SavedStateRegistryOwner;
import io.objectbox.Box;
import io.ktor.http.HttpMethod;
import unnamed.streamerutils2.ColorConstants;
import unnamed.streamerutils2.ImageVectorBuilder;
import unnamed.streamerutils2.StreamerUtils2NamesKt;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonExceptionsKt;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.modules.SerializersModule;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class WebIcons {
    /**
     * Written only by getWebIcon; once set, it is returned unchanged by every later call.
     */
    public static ImageVector cachedWebIcon;

    public static final void updateTimeline(VelocityTracker animatable, PointerInputChange intEvent) {
        // The served VelocityTracker keeps the samples and the last event time itself.
        VelocityTrackerKt.addPointerInputChange(animatable, intEvent);
    }

    /**
     * Unwraps a descriptor to the one that decides the JSON shape. A contextual descriptor is
     * replaced by the descriptor of the serializer that the module registers for its captured
     * class. An inline descriptor is replaced by its first element descriptor. Each replacement is
     * resolved again recursively.
     */
    public static final SerialDescriptor resolveReference(SerialDescriptor descriptor, SerializersModule schemaResolver) {
        descriptor.getClass();
        schemaResolver.getClass();

        if (ObjectEquality.areEqual(descriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            SerialDescriptor descriptor2 = null;
            KClass refData = ContextAwareKt.getCapturedKClass(descriptor);
            if (refData != null) {
                KSerializer typeReference = schemaResolver.getContextual(refData, CollectionsKt.emptyList());
                KSerializer typeDescriptor2 = typeReference;
                if (!(typeDescriptor2 instanceof KSerializer))
                    typeDescriptor2 = null;

                if (typeDescriptor2 != null)
                    descriptor2 = typeDescriptor2.getDescriptor();
            }
            // When there is no captured class or no registered serializer, the contextual
            // descriptor itself is returned rather than null.
            if (descriptor2 != null) {
                SerialDescriptor resolved = resolveReference(descriptor2, schemaResolver);
                if (resolved != null)
                    return resolved;
            }
            return descriptor;
        }

        if (descriptor.isInline()) {
            return resolveReference(descriptor.getElementDescriptor(0), schemaResolver);
        }
        return descriptor;
    }

    /**
     * Checks a received body length j against a declared Content-Length l. A null or negative
     * declaration, or a HEAD request, skips the check because a HEAD response carries no body. For
     * example, l = 10 with j = 8 throws IllegalStateException naming both counts.
     */
    public static final void checkContentLength(Long l, long j, HttpMethod holder) {
        holder.getClass();

        String str;
        if (l == null || l < 0L || holder.equals(HttpMethod.Companion.getHead())) {
            return;
        }

        if (l.longValue() != j) {
            str = "Content-Length mismatch: expected " + l + " bytes, but received " + j + " bytes";
            throw new IllegalStateException(str.toString());
        }
    }

    /**
     * Sums products over first.length entries, so second must be at least as long; empty arrays
     * give 0.
     */
    public static final float dotProduct(float[] first, float[] second) {
        float f = 0.0F;
        for (int i = 0, length = first.length; i < length; i++) {
            f += first[i] * second[i];
        }
        return f;
    }

    /**
     * Flips the active flag of the filter stored under id j and puts it back; an id with no stored
     * filter changes nothing.
     */
    public static final void toggleVideoFilter(Box box, long j) {
        box.getClass();

        VideoFilterConfig videoFilter = (VideoFilterConfig) box.get(j);
        if (videoFilter != null) {
            if (videoFilter.isActive()) {
                videoFilter.setActive(false);
            } else {
                // Before activating, every filter currently active is deactivated and written back
                // in one put, so at most one filter is active after this branch.
                List list = box.query(VideoFilterConfigMeta.activeField.equal(true)).build().find();
                list.getClass();

                if (!list.isEmpty()) {
                    for (Object other : list) {
                        ((VideoFilterConfig) other).setActive(false);
                    }
                    box.put(list);
                }
                videoFilter.setActive(true);
            }
            box.put(videoFilter);
        }
    }

    /**
     * Searches only below v. Each child's subtree is tried with findViewById in child order and
     * the first hit wins. A non-ViewGroup or no match returns null, and v's own id is never
     * checked.
     */
    public static View findViewInChildren(View v, int id) {
        if (!(v instanceof ViewGroup)) return null;

        ViewGroup vGroup = (ViewGroup) v;

        int child_cnt = vGroup.getChildCount();
        for (int i=0; i < child_cnt; ++i) {
            View root_v = vGroup.getChildAt(i);
            View view = root_v.findViewById(id);
            if (view != null) return view;
        }

        return null;
    }

    public static final String getProductToken() {
        return String.format(Locale.ROOT, "Larix/%s", new Object[] { "1.5.14" });
    }

    /**
     * Walks upward through ComposeUtils.getDisjointParent and returns the first
     * SavedStateRegistryOwner stored under the view_tree_saved_state_registry_owner tag. A parent
     * that is not a View ends the walk with null, and a null view argument throws at getClass.
     */
    public static final SavedStateRegistryOwner findSavedStateOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateRegistryOwner owner = tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
            if (owner != null) return owner;

            ViewParent parent = ComposeUtils.getDisjointParent(view);
            View view2 = parent instanceof View ? (View) parent : null;
            if (view2 != null) {
                view = view2;
            } else {
                view = null;
            }
        }
        return null;
    }

    /**
     * Later calls return the cached instance, so the path commands below run only on the first
     * call.
     */
    public static final ImageVector getWebIcon() {
        ImageVector imageVector2 = cachedWebIcon;
        if (imageVector2 != null) {
            return imageVector2;
        }

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Web", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);

        int fillType = VectorDefaults.defaultFillType;
        SolidColor brush = StreamerUtils2NamesKt.SolidBrush(ColorConstants.black);

        // Each moveTo through close group forms one closed subpath of this single path, so all
        // four share the black brush when added to the builder.
        PathBuilder it = new PathBuilder((byte) 2);
        it.moveTo(20.0f, 4.0f);
        it.lineTo(4.0f, 4.0f);
        it.curveTo(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        it.lineTo(2.0f, 18.0f);
        it.curveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        it.verticalLineTo(16.0f);
        it.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        it.lineTo(22.0f, 6.0f);
        it.curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        it.close();
        it.moveTo(15.0f, 18.0f);
        it.lineTo(4.0f, 18.0f);
        it.horizontalLineToRelative(-4.0f);
        it.verticalLineTo(11.0f);
        it.horizontalLineToRelative(4.0f);
        it.close();
        it.moveTo(15.0f, 13.0f);
        it.lineTo(4.0f, 13.0f);
        it.lineTo(4.0f, 9.0f);
        it.verticalLineTo(11.0f);
        it.horizontalLineToRelative(4.0f);
        it.close();
        it.moveTo(20.0f, 18.0f);
        it.verticalLineTo(-4.0f);
        it.lineTo(16.0f, 9.0f);
        it.verticalLineTo(4.0f);
        it.horizontalLineToRelative(9.0f);
        it.close();

        ImageVectorBuilder.addPath(builder, it.nodes, brush);

        ImageVector build = builder.build();
        cachedWebIcon = build;

        return build;
    }

    // Maps a single-bit type flag to its bit index.
    public static int typeToIndex(int type) {
        // Only the exact powers of two from 1 to 512 map to an index, so 64 gives 6. Combined
        // flags such as 3, zero, and larger values are reported through ErrorReporter, after which
        // 0 is returned.
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
        }
        ErrorReporter.report(HashUtils.format(type, "type needs to be >= FIRST and <= LAST, type="));
        return 0;
    }

    public static final String getAppIdentifier() {
        return String.format(Locale.ROOT, "LarixBroadcaster-Android-%s", new Object[] { "1.5.14" });
    }

    // Least-squares polynomial fit (degree at most 2) using a QR decomposition.
    public static final void fitPolynomial(float[] inX, float[] inY, int count, float[] outA) {
        // inX and inY must hold at least count values and outA at least degree + 1; outA[k]
        // receives the coefficient of x to the power k.
        if (count == 0) Preconditions.fail("At least one point must be provided");

        // The degree is capped at 2 and at count - 1, so one point fits a constant, two points a
        // line, and three or more a parabola.
        int degree = 2 < count ? 2 : count - 1;
        int rows = degree + 1;

        float[][] matA = new float[rows][];
        for (int i = 0; i < rows; ++i) {
            matA[i] = new float[count];
        }
        // Row r of matA holds x to the power r at every point, built by multiplying the previous
        // row by x; row 0 is all ones.
        for (int c = 0; c < count; ++c) {
            matA[0][c] = 1.0f;
            for (int r = 1; r < rows; ++r) {
                matA[r][c] = matA[r - 1][c] * inX[c];
            }
        }

        // arrays receives the orthonormal rows Q from Gram-Schmidt, and matR the triangular factor
        // with matR[col][i] equal to the dot product of Q row col and matA row i.
        float[][] arrays = new float[rows][];
        for (int i2 = 0; i2 < rows; ++i2) {
            arrays[i2] = new float[count];
        }

        float[][] matR = new float[rows][];
        for (int i3 = 0; i3 < rows; ++i3) {
            matR[i3] = new float[rows];
        }

        for (int col = 0; col < rows; ++col) {
            float[] matAcol = arrays[col];
            float[] matACol = matA[col];

            matACol.getClass();
            matAcol.getClass();

            System.arraycopy(matACol, 0, matAcol, 0, count);

            // Each earlier unit vector's projection is removed in turn from the running vector,
            // using the vector as already reduced.
            for (int k = 0; k < col; ++k) {
                float[] tmpArray = arrays[k];

                float dot = dotProduct(matAcol, tmpArray);
                for (int ii = 0; ii < count; ++ii)
                    matAcol[ii] -= tmpArray[ii] * dot;
            }

            float len = (float) Math.sqrt(dotProduct(matAcol, matAcol));
            // A dependent column, for example when all x values are equal, has no solution.
            if (len < 1.0E-6f) {
                throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution");
            }
            float invLen = 1.0f / len;
            for (int j = 0; j < count; ++j) {
                matAcol[j] = matAcol[j] * invLen;
            }

            float[] tmpArray2 = matR[col];
            for (int i4 = 0; i4 < rows; ++i4) {
                // Entries before the diagonal stay zero, giving the triangular form that the
                // back-substitution relies on.
                tmpArray2[i4] = i4 < col ? 0.0f : dotProduct(matAcol, matA[i4]);
            }
        }

        // Back-substitution solves R times a equals Q times y from the highest coefficient down,
        // so each outA[col] uses the coefficients already found. With a single point (x0, y0), the
        // ones row normalises to [1], R is [1], and outA[0] = y0.
        for (int col = degree; -1 < col; --col) {
            float sum = dotProduct(arrays[col], inY);

            float[] matRcol = matR[col];
            for (int row = degree; row >= col + 1; --row) {
                sum -= matRcol[row] * outA[row];
            }
            outA[col] = sum / matRcol[col];
        }
    }

    /**
     * Chooses how a descriptor is written: polymorphic kinds as POLY_OBJ, lists as LIST, and maps
     * as MAP when the resolved key kind is primitive or enum. Every other kind is written as OBJ.
     * childContext is used only to resolve the map key.
     */
    public static final WriteMode classifyType(Json childContext, SerialDescriptor descriptor) {
        descriptor.getClass();

        SerialKind typeKind = descriptor.getKind();
        if (typeKind instanceof PolymorphicKind) {
            return WriteMode.POLY_OBJ;
        }

        if (ObjectEquality.areEqual(typeKind, StructureKind.LIST.INSTANCE)) {
            return WriteMode.LIST;
        }
        if (ObjectEquality.areEqual(typeKind, StructureKind.MAP.INSTANCE)) {
            SerialDescriptor keyDescriptor = resolveReference(descriptor.getElementDescriptor(0), childContext.getSerializersModule());
            SerialKind keyType = keyDescriptor.getKind();
            if (keyType instanceof PrimitiveKind || ObjectEquality.areEqual(keyType, SerialKind.ENUM.INSTANCE)) {
                return WriteMode.MAP;
            }
            // A map key of any other kind, such as a class, makes this throw the library's invalid
            // key kind exception.
            throw JsonExceptionsKt.InvalidKeyKindException(keyDescriptor);
        }
        return WriteMode.OBJ;
    }

    // Parses an unsigned decimal int; returns null when malformed or out of range.
    public static final IntValue parseIntOrNull(String input) {
        // Accepts decimal digits with an optional leading '+'. An empty string, a lone "+", or a
        // first character below '0' other than '+' (including '-') returns null, and any later
        // non-digit returns null in the loop. For example, "+42" parses to 42.
        ClipSizeUtils.checkRadix(10);

        int n = input.length();
        if (n == 0) return null;
        int result = 0;
        char firstChar = input.charAt(0);
        int i;
        if (firstChar < '0') {
            i = 1;
            if (n == 1 || firstChar != '+') {
                return null;
            }
        } else {
            i = 0;
        }
        // unsigned comparisons are done by flipping the sign bit
        int limit = 119304647;
        while (i < n) {
            int digit = Character.digit((int) input.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // Before multiplying, result is compared unsigned against limit. The first time it is
            // larger, it is checked once against a second bound and limit is raised; exceeding
            // again returns null.
            int flipped = result ^ 0x80000000;
            if (Integer.compare(flipped, limit ^ 0x80000000) > 0) {
                if (limit != 119304647 || Integer.compare(flipped, -1717986919) > 0) {
                    return null;
                }
                limit = 429496729;
            }
            int i3 = result * 10;
            result = digit + i3;
            // If adding the digit left the unsigned result below result times ten, the value
            // wrapped past the unsigned range and the input is rejected.
            if (Integer.compare(result ^ 0x80000000, i3 ^ 0x80000000) < 0) return null;
            i++;
        }
        // result holds the unsigned bit pattern, so parsed values above Integer.MAX_VALUE are
        // negative as a Java int.
        return new IntValue(result);
    }

    // Parses an unsigned decimal long; returns null when malformed or out of range.
    public static final LongValue parseLongOrNull(String input) {
        // Uses the same scheme as parseIntOrNull on 64 bits; a null input throws at getClass
        // before any parsing.
        input.getClass();
        ClipSizeUtils.checkRadix(10);

        int n = input.length();
        if (n == 0) return null;

        int i = 0;
        char firstChar = input.charAt(0);
        if (firstChar < '0') {
            i = 1;
            if (n == 1 || firstChar != '+') {
                return null;
            }
        }
        long result = 0L;
        // unsigned comparisons are done by flipping the sign bit
        long limit = 512409557603043100L;
        while (i < n) {
            int digit = Character.digit((int) input.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            long flipped = result ^ 0x8000000000000000L;
            if (Long.compare(flipped, limit ^ 0x8000000000000000L) > 0) {
                if (limit != 512409557603043100L || Long.compare(flipped, -7378697629483820647L) > 0) {
                    return null;
                }
                limit = 1844674407370955161L;
            }
            long i3 = result * 10L;
            // Masking with 0xffffffffL widens the digit to a non-negative long; Character.digit
            // has already returned a value from 0 to 9 here.
            result = (digit & 0xffffffffL) + i3;
            if (Long.compare(result ^ 0x8000000000000000L, i3 ^ 0x8000000000000000L) < 0) return null;
            i++;
        }

        return new LongValue(result);
    }

    public static final Modifier defaultPadding() {
        return CollectionArrays.padding(AlignmentCenter.INSTANCE, 16.0f, 0.0f, 16.0f, 0.0f, 10);
    }

    public static final TextStyle defaultTextStyle(Composer composer) {
        // Calls composer.consume, so this must run during composition; the text color comes from
        // the current value of ColorSpaces.contentColor.
        return TextStyles.copy(TextStyles.DEFAULT,
                ColorHolder.copy(
                        ColorHolder.packed(composer.consume(ColorSpaces.contentColor)),
                        0.0f, 15), LifecycleUtils.intToPackedLong(18),
                null, null, 0L, 0L, null, 16777212);
    }

    public static final String getLinuxUserAgent() {
        String release = Build.VERSION.RELEASE;
        return String.format(Locale.ROOT, "Larix/%s (Linux; Android %s)", new Object[]{"1.5.14", release});
    }

    public static final String getDeviceUserAgent() {
        String device;

        String release = Build.VERSION.RELEASE;
        device = Build.DEVICE;
        // TextUtils.isEmpty treats null and empty alike, so a missing device name is sent as
        // "undefined".
        if (TextUtils.isEmpty(device)) {
            device = "undefined";
        }
        return String.format(Locale.ROOT, "LarixBroadcaster %s %s Android %s", new Object[]{"1.5.14", device, release});
    }
}
