// The fixed video filters (filter types 0 blur, 1 grayscale, 2 negative) as fragment shaders for the video pipeline.
package unnamed;

/**
 * A filter with no settings of its own. Like ColorMatrixShader, the filter applies only while uColorCustom is above
 * 0 (the surfaces the filter's spanType names); otherwise the texel passes through. Blur samples the neighbours one
 * camera pixel away (uCamWidth, uCamHeight).
 */
public final class SimpleShaderSource extends ShaderSource {
    /**
     * Type codes for the type field; any other value builds a pass-through shader.
     */
    public static final int BLUR = 0;
    public static final int GRAYSCALE = 1;
    public static final int NEGATIVE = 2;

    public final int type;

    public SimpleShaderSource(int type) {
        this.type = type;
    }

    @Override
    public String buildSource() {
        String filtered;
        // Only the body inside the uColorCustom test varies by type; the header and the else
        // branch are shared.
        switch (type) {
            case BLUR:
                // Blur is a 3x3 weighted average: centre 4, the four edge neighbours 2 each and
                // the four diagonals 1 each, so 4+8+4=16 is the divisor; px is one camera pixel,
                // e.g. 1/1280 for uCamWidth 1280, and max(...,1) keeps a zero size from dividing
                // by zero. Alpha stays the centre texel's.
                filtered =
                        "        vec2 px = vec2(1.0 / float(max(uCamWidth, 1)), 1.0 / float(max(uCamHeight, 1)));\n" +
                        "        vec4 sum = tc * 4.0;\n" +
                        "        sum += texture2D(sTexture, vTextureCoord + vec2(px.x, 0.0)) * 2.0;\n" +
                        "        sum += texture2D(sTexture, vTextureCoord - vec2(px.x, 0.0)) * 2.0;\n" +
                        "        sum += texture2D(sTexture, vTextureCoord + vec2(0.0, px.y)) * 2.0;\n" +
                        "        sum += texture2D(sTexture, vTextureCoord - vec2(0.0, px.y)) * 2.0;\n" +
                        "        sum += texture2D(sTexture, vTextureCoord + px);\n" +
                        "        sum += texture2D(sTexture, vTextureCoord - px);\n" +
                        "        sum += texture2D(sTexture, vTextureCoord + vec2(px.x, -px.y));\n" +
                        "        sum += texture2D(sTexture, vTextureCoord + vec2(-px.x, px.y));\n" +
                        "        gl_FragColor = vec4((sum / 16.0).rgb, tc.a);\n";
                break;
            case GRAYSCALE:
                // The weights sum to 1.0, so white (1,1,1) maps to y=1 and the gray keeps its full
                // range; alpha is kept.
                filtered =
                        "        float y = dot(tc.rgb, vec3(0.299, 0.587, 0.114));\n" +
                        "        gl_FragColor = vec4(y, y, y, tc.a);\n";
                break;
            case NEGATIVE:
                // Inverts each colour channel, e.g. 0.2 becomes 0.8, leaving alpha.
                filtered = "        gl_FragColor = vec4(1.0 - tc.rgb, tc.a);\n";
                break;
            default:
                // Unknown types still compile: both branches return the texel.
                filtered = "        gl_FragColor = tc;\n";
                break;
        }
        // Always asks for the external-image extension and samples sTexture as samplerExternalOES,
        // so the bound texture must be an external OES one.
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform int uColorCustom;\n" +
                "uniform int uCamWidth;\n" +
                "uniform int uCamHeight;\n" +
                "void main() {\n" +
                "    vec4 tc = texture2D(sTexture, vTextureCoord);\n" +
                "    if (uColorCustom > 0) {\n" +
                filtered +
                "    } else {\n" +
                "        gl_FragColor = tc;\n" +
                "    }\n" +
                "}\n";
    }
}
