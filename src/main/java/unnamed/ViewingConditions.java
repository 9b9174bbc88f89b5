/*
 * Computes one shared set of colour-appearance parameters at class load from the white point,
 * luminance and 3x3 matrix in CollectionArrays, and keeps them in standard. The white point is
 * transformed by the matrix into three channel responses, a clamped adaptation degree turns these
 * into per-channel gains, and a luminance-driven factor feeds a compressive response whose
 * weighted sum gives the achromatic response. The constructor only stores its arguments.
 */
package unnamed;

// Precomputed viewing-condition parameters
public final class ViewingConditions {

    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float backgroundInduction;
    public final float surroundInduction;
    public final float impact;
    public final float chromaticInduction;
    public final float[] whitePoint;
    public final float luminanceFactor;
    public final float fourthRootN;
    public final float zFactor;

    // Default conditions derived from the shared white point and luminance
    public static final ViewingConditions standard;

    static {
        float[] white = CollectionArrays.xyzWhite;
        // The luminance is scaled before use: luminance() of 50 gives about 31.83.
        float luminance = (float) (CollectionArrays.luminance() * 63.66197723675813 / 100.0);
        float[][] matrix = CollectionArrays.transformMatrix;

        // White point transformed by the matrix
        float whiteX = white[0];
        float whiteY = white[1];
        float whiteZ = white[2];
        float[] row0 = matrix[0];
        // Each channel is one matrix row dotted with the white point's X, Y and Z.
        float rW = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float gW = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float bW = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];

        // Degree of adaptation, clamped to [0, 1]
        float degree = (1.0f - (float) Math.exp((-luminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        if (degree > 1.0) {
            degree = 1.0f;
        } else if (degree < 0.0) {
            degree = 0.0f;
        }

        // Each gain blends full normalization to 100 with no change: degree 1 gives 100 divided by
        // the channel, degree 0 gives 1.
        float[] rgbD = {
                100.0f / rW * degree + 1.0f - degree,
                100.0f / gW * degree + 1.0f - degree,
                100.0f / bW * degree + 1.0f - degree
        };

        // k4 shrinks quickly as luminance rises, so fl is mostly the cube-root term: luminance
        // 31.83 gives k about 0.0062 and fl about 0.542.
        float k = 1.0f / (5.0f * luminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = 0.1f * k4F * k4F * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;

        // n is luminance() divided by the white point's Y; n of 0.2 gives zf about 1.927 and
        // induction about 1.0.
        float n = CollectionArrays.luminance() / white[1];
        float zf = (float) Math.sqrt(n) + 1.48f;
        float induction = 0.725f / (float) Math.pow(n, 0.2);

        // Each channel goes through a power of 0.42, then x times 400 over x plus 27.13, which
        // approaches 400 as x grows and equals 200 at x = 27.13.
        float[] rgbAFactors = {
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)
        };
        float rF = rgbAFactors[0];
        float gF = rgbAFactors[1];
        float bF = rgbAFactors[2];
        float[] rgbA = {
                rF * 400.0f / (rF + 27.13f),
                gF * 400.0f / (gF + 27.13f),
                400.0f * bF / (bF + 27.13f)
        };
        // Red counts twice, green once and blue at 0.05 before scaling by the induction value.
        float achromaticResponse = (rgbA[2] * 0.05f + (rgbA[0] * 2.0f + rgbA[1])) * induction;

        // Arguments are positional: n is stored in adaptingLuminance, the same induction in both
        // induction fields, the gains in whitePoint, fl in luminanceFactor, fl to the power 0.25
        // in fourthRootN and zf in zFactor.
        standard = new ViewingConditions(
                n,
                achromaticResponse,
                induction,
                induction,
                0.69f,
                1.0f,
                rgbD,
                fl,
                (float) Math.pow(fl, 0.25),
                zf
        );
    }

    public ViewingConditions(float adaptingLuminance, float achromaticResponse,
                             float backgroundInduction, float surroundInduction,
                             float impact, float chromaticInduction,
                             float[] whitePoint, float luminanceFactor,
                             float fourthRootN, float zf) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.backgroundInduction = backgroundInduction;
        this.surroundInduction = surroundInduction;
        this.impact = impact;
        this.chromaticInduction = chromaticInduction;
        // The array is stored as passed, so later writes to it show through this object.
        this.whitePoint = whitePoint;
        this.luminanceFactor = luminanceFactor;
        this.fourthRootN = fourthRootN;
        this.zFactor = zf;
    }
}
