// The paragraph's typeface lookup under the name FilterLambda kind 10 casts it to (ui-text's FontFamily.Resolver, the
// served type that the screens read from CompositionLocals.FONT_RESOLVER): resolves a family, weight, style and
// synthesis to a typeface. Only kind 10 calls it, and nothing creates that kind.
package unnamed;

public interface FontResolver {
    FontResult resolve(FontFamilyKey fontFamily, FontWeight weight, int style, int synthesis);
}
