// The paragraph's typeface lookup as FilterLambda kind 10 calls it: resolves a family, weight, style and synthesis to a typeface (as ui-text's FontFamily.Resolver).
package unnamed;

public interface TypefaceResolver {
    FontResult resolve(FontFamilyKey fontFamily, FontWeight weight, int style, int synthesis);
}
