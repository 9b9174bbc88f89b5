/*
 * Builds fragment shader source for an external OES texture. When uColorCustom is positive, the
 * shader multiplies each sampled RGB by a 3x3 matrix built from the nine m fields and clamps the
 * result to 0..1; otherwise it outputs the texel unchanged.
 */
package unnamed;

// Shader source with color matrix transform applied
public final class ColorMatrixShader extends ShaderSource {

    public float m00, m01, m02;
    public float m10, m11, m12;
    public float m20, m21, m22;

    // Generate GLSL shader source string
    @Override
    public String buildSource() {
        // The coefficients become literals in the returned text, so buildSource must be called
        // again after any field changes for the shader to see the new values.
        String f00 = ShaderSource.formatFloat(m00);
        String f01 = ShaderSource.formatFloat(m01);
        String f02 = ShaderSource.formatFloat(m02);
        String f10 = ShaderSource.formatFloat(m10);
        String f11 = ShaderSource.formatFloat(m11);
        String f12 = ShaderSource.formatFloat(m12);
        String f20 = ShaderSource.formatFloat(m20);
        String f21 = ShaderSource.formatFloat(m21);
        String f22 = ShaderSource.formatFloat(m22);

        // GLSL mat3 fills column by column, so m00, m01, m02 form the first column and the product
        // weights tc.r by m00, m01 and m02 for the three outputs; the pieces interleave the nine
        // values with separators, three per line.
        StringBuilder sb = AnchorType.startBuilder(
                "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "uniform samplerExternalOES sTexture;\n" +
                        "uniform int uColorCustom;\n" +
                        "void main() {\n" +
                        "    vec4 tc = texture2D(sTexture, vTextureCoord);\n" +
                        "    if (uColorCustom > 0) {\n" +
                        "        mat3 mix = mat3(\n            ",
                f00, ", ", f01, ", ");
        AnchorType.appendMatrix(sb, f02, ",\n            ", f10, ", ");
        AnchorType.appendMatrix(sb, f11, ", ", f12, ",\n            ");
        AnchorType.appendMatrix(sb, f20, ", ", f21, ", ");
        String finalShader = AnchorType.finishBuilder(sb, f22,
                ");\n" +
                        "        vec3 mixedRGB = mix * tc.rgb;\n" +
                        "        gl_FragColor = clamp(vec4(mixedRGB, tc.a), 0.0, 1.0);\n" +
                        "    } else {\n" +
                        "        gl_FragColor = tc;\n" +
                        "    }\n" +
                        "}\n");

        return finalShader;
    }
}
