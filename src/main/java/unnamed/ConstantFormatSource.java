package unnamed;

import java.util.List;

public final class ConstantFormatSource
        implements FormatElement {
    public final String text;

    public ConstantFormatSource(String s) {
        text = s;
    }

    @Override
    public final CompoundFormat createFormatter() {
        return new ConcatenatedFormatInstance(text);
    }

    /**
     * Splits the text into up to three parts: leading whitespace as a TextSegment, the core as a
     * LiteralSegment, and trailing whitespace as a TextSegment. For example, "  ab " gives "  ",
     * "ab" and " ".
     */
    @Override
    public final FormatStructure2 parseStructure() {
        String s = text;
        List list;
        EmptyList emptylist = EmptyList.INSTANCE;
        // Empty text yields an empty segment list.
        if (s.length() == 0) {
            list = emptylist;
        } else {
            ListBuilder listbuilder = ListFactory.create();
            String leading;
            // A leading segment is added only when the first character is whitespace.
            if (CharUtils.isWhitespace(s.charAt(0))) {
                int length = s.length();
                int index = 0;
                do {
                    if (index >= length) {
                        leading = s;
                        break;
                    }
                    if (!CharUtils.isWhitespace(s.charAt(index))) {
                        leading = s.substring(0, index);
                        break;
                    }
                    index++;
                } while (true);
                listbuilder.add(new TextSegment(ListFactory.singletonList(new TextNode(leading))));
                int remainingLength = s.length();
                int start = 0;
                do {
                    if (start >= remainingLength) {
                        // All-whitespace text leaves s empty here.
                        s = "";
                        break;
                    }
                    if (!CharUtils.isWhitespace(s.charAt(start))) {
                        s = s.substring(start);
                        break;
                    }
                    start++;
                } while (true);
            }
            // All-whitespace text returns with only the leading segment; "   " gives a single
            // TextSegment("   ").
            if (s.length() <= 0) {
                return new FormatStructure2(ListFactory.build(listbuilder), emptylist);
            }
            if (CharUtils.isWhitespace(s.charAt(s.length() - 1))) {
                int end = s.length() - 1;
                String trimmed = "";
                do {
                    // s starts with a non-whitespace character at this point, so the loop always
                    // stops there and trimmed is never empty.
                    if (-1 >= end) {
                        break;
                    }
                    if (!CharUtils.isWhitespace(s.charAt(end))) {
                        trimmed = s.substring(0, end + 1);
                        break;
                    }
                    end--;
                } while (true);
                listbuilder.add(new LiteralSegment(trimmed));
                int lastIndex = s.length() - 1;
                do {
                    if (lastIndex <= -1) {
                        break;
                    }
                    if (!CharUtils.isWhitespace(s.charAt(lastIndex))) {
                        // Keeps only the trailing whitespace, so "ab  " leaves "  ".
                        s = s.substring(lastIndex + 1);
                        break;
                    }
                    lastIndex--;
                } while (true);
                listbuilder.add(new TextSegment(ListFactory.singletonList(new TextNode(s))));
            } else {
                listbuilder.add(new LiteralSegment(s));
            }
            list = ListFactory.build(listbuilder);
        }
        return new FormatStructure2(list, emptylist);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantFormatSource) {
            String s = ((ConstantFormatSource) obj).text;
            return EqualityUtils.areEqual(text, s);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return AnchorType.append(new StringBuilder("ConstantFormatStructure("), text, ')');
    }
}
