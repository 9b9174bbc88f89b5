package unnamed;

import java.util.ArrayList;

/**
 * Format made of its parts in list order. The list is stored without copying, so later changes to
 * it also change this format's equality and hash.
 */
public class ConcatenatedFormat implements FormatStructure {
    public final ArrayList formats;

    @Override // unnamed.FormatStructure
    public FormatStructure2 buildSchema() {
        ArrayList formats = this.formats;
        ArrayList results = new ArrayList(CollectionsUtils.sizeOrDefault(formats, 10));
        final int size = formats.size();
        int i = 0;
        while (i < size) {
            Object obj = formats.get(i);
            i++;
            // Every entry must be a FormatElement, or the cast throws ClassCastException.
            results.add(((FormatElement) obj).buildSchema());
        }
        return AmfWriter.concatenate(results);
    }

    public ConcatenatedFormat(ArrayList formats) {
        this.formats = formats;
    }

    @Override // unnamed.FormatStructure
    public CompoundFormat buildFormat() {
        ArrayList formats = this.formats;
        ArrayList results = new ArrayList(CollectionsUtils.sizeOrDefault(formats, 10));
        final int size = formats.size();
        int i = 0;
        while (i < size) {
            Object obj = formats.get(i);
            i++;
            results.add(((FormatElement) obj).buildFormat());
        }
        // With exactly one part no wrapper is built; an empty list or several parts produce a
        // concatenated instance.
        return results.size() == 1 ? (CompoundFormat) CollectionsKt.T0(results) : new ConcatenatedFormatInstance(results, (byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConcatenatedFormat) {
            // Compares list contents in order, so the same parts in a different order are not
            // equal.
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
        return AnchorType.appendWithSuffix(new StringBuilder("ConcatenatedFormatStructure("), CollectionsKt.I0(this.formats, ", ", null, null, null, 62), ')');
    }
}
