// The font part of a span's style (as ui-text's SpanStyle) that FilterLambda kind 10 turns into a typeface span.
package unnamed;

public final class TextSpanStyle {
    public final FontFamilyKey fontFamily;
    public final FontWeight fontWeight;
    public final FontStyleKey fontStyle;
    public final FontSyntheticKey fontSynthesis;

    public TextSpanStyle(FontFamilyKey fontFamily, FontWeight fontWeight, FontStyleKey fontStyle, FontSyntheticKey fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }
}
