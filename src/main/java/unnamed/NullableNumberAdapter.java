package unnamed;

public class NullableNumberAdapter extends TypeAdapter {
    @Override
    public final Object readValue(JsonReader jsonReader) {
        // token 9 is a JSON null
        if (jsonReader.peekToken() == 9) {
            jsonReader.consumeNull();
            return null;
        }
        // Any non-null token is read as text and wrapped without parsing it here.
        return new LazilyParsedNumber(jsonReader.readString());
    }
}
