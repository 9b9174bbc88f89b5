// What a GL draw uses: the full-viewport geometry (vertex and texture coordinates) and the shader program.
package unnamed;

public class GlProgramGeometry {
    public final EglConfigHolder geometry;
    public GlProgram program;

    public GlProgramGeometry(GlProgram program) {
        this.geometry = new EglConfigHolder();
        this.program = program;
    }
}
