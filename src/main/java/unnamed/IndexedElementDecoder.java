/*
 * Element decoder for a JSON array: it walks the array's items by position and names each element
 * by its decimal index.
 */
package unnamed;

public final class IndexedElementDecoder extends TreeDecoderBase {
    public final JsonArrayNode descriptor;
    /**
     * Starts at -1 so the first decodeElementIndex call yields 0.
     */
    public int index = -1;
    public final int size;

    public IndexedElementDecoder(JsonFormat jsonFormat, JsonArrayNode arrayNode) {
        super(jsonFormat, null);
        jsonFormat.getClass();
        this.descriptor = arrayNode;
        this.size = arrayNode.items.size();
    }

    @Override
    public final SealedSerialBase currentElement(String str) {
        str.getClass();
        // Reverses elementName by parsing the decimal index back to a position. A non-numeric name
        // throws NumberFormatException, and an out-of-range one throws IndexOutOfBoundsException.
        int parseInt = Integer.parseInt(str);
        return (SealedSerialBase) this.descriptor.items.get(parseInt);
    }

    @Override
    public final String elementName(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return String.valueOf(i);
    }

    @Override
    public final SealedSerialBase currentObject() {
        return this.descriptor;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        int i = this.index;
        // Returns -1, meaning no more elements, once the last index has been handed out. For size
        // 3 the calls yield 0, 1, 2 and then -1; an empty array yields -1 at once.
        if (i >= this.size - 1) {
            return -1;
        }
        int i2 = i + 1;
        this.index = i2;
        return i2;
    }
}
