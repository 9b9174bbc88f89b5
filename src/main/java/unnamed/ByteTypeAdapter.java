package unnamed;

public class ByteTypeAdapter extends JsonTypeAdapter {
    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonReader jsonReader) {
        // When peek reports 9, the null is consumed and null is returned.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        int i = 0;
        try {
            i = jsonReader.nextInt();
        } catch (NumberFormatException e) {
            throw new DuplicateKeyException(e);
        }
        // Accepts -128 to 255. Values above 127 wrap, so 200 becomes -56.
        if (i <= 255 && i >= -128) {
            return Byte.valueOf((byte) i);
        }
        throw new DuplicateKeyException(HashUtils.buildWithInt(i, "Lossy conversion from ", " to byte; at path ").append(jsonReader.getPath(true)).toString());
    }
}
