package unnamed;

public class CharacterAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonTextReader jsonReader) {
        // Token kind 9 is a JSON null.
        if (jsonReader.peekToken() == 9) {
            jsonReader.nextNull();
            return null;
        }
        String strNextString = jsonReader.nextString();
        // Exactly one UTF-16 unit is accepted, so empty strings, longer strings and surrogate
        // pairs all raise an error.
        if (strNextString.length() != 1) {
            throw new MalformedJsonError(TextBuilders.of("Expecting character, got: ", strNextString, "; at ").append(jsonReader.locationString(true)).toString());
        }
        return strNextString.charAt(0);
    }
}
