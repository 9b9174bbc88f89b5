package unnamed;

public class StringValueAdapter extends ValueAdapter {
    
    @Override
    public final Object read(JsonInput jsonReader) {
        // token 9 marks a JSON null
        if (jsonReader.peek() == 9) {
            // The null token must be consumed so the reader moves past it before returning.
            jsonReader.nextNull();
            return null;
        }
        return jsonReader.nextString();
    }
}
