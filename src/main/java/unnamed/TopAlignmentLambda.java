// The alignment lambda of a spaced list arrangement (ComposableBlock2 kind 6: SpacedArrangement(8, alignment)):
// (space left over, layout direction) -> offset of the items. It captures nothing, so its alignment is a fixed one;
// inferred as Alignment.Top (offset 0), the lazy column's own default.
package unnamed;

public final class TopAlignmentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object remaining, Object layoutDirection) {
        return 0;
    }
}
