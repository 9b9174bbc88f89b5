// Adapter of values typed Number (kind 0; Gson's NumberTypeAdapter): reads a JSON number or string by the to-number policy
// (1 double, 2 lazily parsed, 3 long or double, other BigDecimal; see JsonUtils.readNumber), with the registry's default factories.
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class NumberStrategyAdapter extends TypeAdapter {
    /** Adapter of values typed Object, with numbers read as doubles (policy 1). */
    public static final TypeAdapterFactory DEFAULT_OBJECT_FACTORY = ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE);
    /** Numbers read lazily parsed (policy 2). */
    public static final NumberAdapterFactory DEFAULT_NUMBER_FACTORY = new NumberAdapterFactory(new NumberStrategyAdapter(2, (byte) 0), (byte) 0);

    public final int policy;
    public final byte kind;

    public NumberStrategyAdapter(int policy, byte kind) {
        this.policy = policy;
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
            case STRING:
                return JsonUtils.readNumber(policy, in);
            default:
                throw new JsonSyntaxException("Expecting number, got: " + token + "; at path " + in.getPath());
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value((Number) value);
    }
}
