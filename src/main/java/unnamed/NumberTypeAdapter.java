package unnamed;

public class NumberTypeAdapter extends TypeAdapter {


    @Override
    public final Object read(JsonReader jsonReader) {
        // Token 9 marks a JSON null.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        try {
            return jsonReader.nextNumber();
        } catch (NumberFormatException e) {
            // A malformed number is rethrown as DuplicateKeyException, wrapping the original
            // exception.
            throw new DuplicateKeyException(e);
        }
    }
}
