/*
 * Two text kinds, editable and static, with ordinals 0 and 1 in declaration order.
 */
package unnamed;

public enum TextType {
    EditableText,
    StaticText;

    TextType() {
    }
}
