// Maps a text offset of the original text to the shown (transformed) text, as Compose's OffsetMapping.originalToTransformed
// does (ComposeLambda2 kind 20 maps a selection's two ends through it).
package unnamed;

public interface OffsetMapper {
    int mapOffset(int offset);
}
