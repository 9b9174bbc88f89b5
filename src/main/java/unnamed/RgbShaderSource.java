// The monochrome video filter (filter type 3) as a fragment shader: the picture's luminance tinted by one colour.
package unnamed;

/**
 * The red, green and blue weights (0..1) tint the luminance; like ColorMatrixShader the values are baked into the
 * source text and the filter applies only while uColorCustom is above 0.
 */
public final class RgbShaderSource extends ShaderSource {
    public float red;
    public float green;
    public float blue;

    @Override
    public String buildSource() {
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform int uColorCustom;\n" +
                "void main() {\n" +
                "    vec4 tc = texture2D(sTexture, vTextureCoord);\n" +
                "    if (uColorCustom > 0) {\n" +
                "        float y = dot(tc.rgb, vec3(0.299, 0.587, 0.114));\n" +
                "        vec3 tint = vec3(" + ShaderSource.formatFloat(red) + ", " + ShaderSource.formatFloat(green)
                + ", " + ShaderSource.formatFloat(blue) + ");\n" +
                "        gl_FragColor = vec4(clamp(y * tint, 0.0, 1.0), tc.a);\n" +
                "    } else {\n" +
                "        gl_FragColor = tc;\n" +
                "    }\n" +
                "}\n";
    }
}
