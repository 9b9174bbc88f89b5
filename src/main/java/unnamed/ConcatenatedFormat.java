/*
 * Combines an ordered list of non-concatenated kotlinx-datetime format pieces into one format
 * structure. parser() and formatter() each map every piece to its own parser or formatter in list
 * order, then merge the results. Parsers are merged through ParserKt.concat, and formatters go
 * into a ConcatenatedFormatter unless there is exactly one. Equality, hash and string form all
 * come from the list itself, so two instances over equal lists are interchangeable.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlinx.datetime.internal.format.FormatStructure;
import kotlinx.datetime.internal.format.NonConcatenatedFormatStructure;
import kotlinx.datetime.internal.format.formatter.ConcatenatedFormatter;
import kotlinx.datetime.internal.format.formatter.FormatterStructure;
import kotlinx.datetime.internal.format.parser.ParserKt;
import kotlinx.datetime.internal.format.parser.ParserStructure;

public class ConcatenatedFormat implements FormatStructure {
    /**
     * Every element must be a NonConcatenatedFormatStructure, since parser() and formatter() cast
     * each one. List order is the order in which pieces are parsed and printed.
     */
    public final ArrayList formats;

    @Override // kotlinx.datetime.internal.format.FormatStructure
    public ParserStructure parser() {
        ArrayList formats = this.formats;
        // Presizes the result list for one entry per piece.
        ArrayList results = new ArrayList(CollectionsUtils.sizeOrDefault(formats, 10));
        final int size = formats.size();
        int i = 0;
        while (i < size) {
            Object obj = formats.get(i);
            i++;
            results.add(((NonConcatenatedFormatStructure) obj).parser());
        }
        return ParserKt.concat(results);
    }

    public ConcatenatedFormat(ArrayList formats) {
        this.formats = formats;
    }

    @Override // kotlinx.datetime.internal.format.FormatStructure
    public FormatterStructure formatter() {
        ArrayList formats = this.formats;
        ArrayList results = new ArrayList(CollectionsUtils.sizeOrDefault(formats, 10));
        final int size = formats.size();
        int i = 0;
        while (i < size) {
            Object obj = formats.get(i);
            i++;
            results.add(((NonConcatenatedFormatStructure) obj).formatter());
        }
        // A single piece is returned as its own formatter with no wrapper. For example, two pieces
        // give a ConcatenatedFormatter over both, while an empty list also takes the wrapper
        // branch, with no children.
        return results.size() == 1 ? (FormatterStructure) CollectionsKt.single(results) : new ConcatenatedFormatter(results);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConcatenatedFormat) {
            return this.formats.equals(((ConcatenatedFormat) obj).formats);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.formats.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as ConcatenatedFormatStructure(a, b), joining each piece's toString with commas.
        return AnchorType.appendStringChar(new StringBuilder("ConcatenatedFormatStructure("), CollectionsKt.joinToString(this.formats, ", ", "", "", -1, "...", null), ')');
    }
}
