package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlinx.datetime.internal.UtilKt;
import kotlinx.datetime.internal.format.NonConcatenatedFormatStructure;
import kotlinx.datetime.internal.format.formatter.ConstantStringFormatterStructure;
import kotlinx.datetime.internal.format.formatter.FormatterStructure;
import kotlinx.datetime.internal.format.parser.ConstantNumberConsumer;
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation;
import kotlinx.datetime.internal.format.parser.ParserStructure;
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation;

public final class ConstantFormatSource
        implements NonConcatenatedFormatStructure {
    public final String text;

    public ConstantFormatSource(String s) {
        text = s;
    }

    @Override
    public final FormatterStructure formatter() {
        return new ConstantStringFormatterStructure(text);
    }

    /**
     * Splits the text into up to three parts: leading digits as a number span, the core as a
     * plain string, and trailing digits as a number span. For example, "12ab3" gives "12",
     * "ab" and "3".
     */
    @Override
    public final ParserStructure parser() {
        String s = text;
        List list;
        EmptyList emptylist = EmptyList.INSTANCE;
        // Empty text yields an empty segment list.
        if (s.length() == 0) {
            list = emptylist;
        } else {
            ListBuilder listbuilder = ListFactory.create();
            String leading;
            // A leading segment is added only when the first character is an ASCII digit.
            if (UtilKt.isAsciiDigit(s.charAt(0))) {
                int length = s.length();
                int index = 0;
                do {
                    if (index >= length) {
                        leading = s;
                        break;
                    }
                    if (!UtilKt.isAsciiDigit(s.charAt(index))) {
                        leading = s.substring(0, index);
                        break;
                    }
                    index++;
                } while (true);
                listbuilder.add(new NumberSpanParserOperation(ListFactory.singletonList(new ConstantNumberConsumer(leading))));
                int remainingLength = s.length();
                int start = 0;
                do {
                    if (start >= remainingLength) {
                        // All-digit text leaves s empty here.
                        s = "";
                        break;
                    }
                    if (!UtilKt.isAsciiDigit(s.charAt(start))) {
                        s = s.substring(start);
                        break;
                    }
                    start++;
                } while (true);
            }
            // All-digit text returns with only the leading segment; "123" gives a single
            // digit span.
            if (s.length() <= 0) {
                return new ParserStructure(ListFactory.build(listbuilder), emptylist);
            }
            if (UtilKt.isAsciiDigit(s.charAt(s.length() - 1))) {
                int end = s.length() - 1;
                String trimmed = "";
                do {
                    // s starts with a non-digit character at this point, so the loop always
                    // stops there and trimmed is never empty.
                    if (-1 >= end) {
                        break;
                    }
                    if (!UtilKt.isAsciiDigit(s.charAt(end))) {
                        trimmed = s.substring(0, end + 1);
                        break;
                    }
                    end--;
                } while (true);
                listbuilder.add(new PlainStringParserOperation(trimmed));
                int lastIndex = s.length() - 1;
                do {
                    if (lastIndex <= -1) {
                        break;
                    }
                    if (!UtilKt.isAsciiDigit(s.charAt(lastIndex))) {
                        // Keeps only the trailing digits, so "ab12" leaves "12".
                        s = s.substring(lastIndex + 1);
                        break;
                    }
                    lastIndex--;
                } while (true);
                listbuilder.add(new NumberSpanParserOperation(ListFactory.singletonList(new ConstantNumberConsumer(s))));
            } else {
                listbuilder.add(new PlainStringParserOperation(s));
            }
            list = ListFactory.build(listbuilder);
        }
        return new ParserStructure(list, emptylist);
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
        return AnchorType.appendStringChar(new StringBuilder("ConstantFormatStructure("), text, ')');
    }
}
