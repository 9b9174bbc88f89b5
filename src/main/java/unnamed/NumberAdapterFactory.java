// Factory giving values typed Number their NumberStrategyAdapter (kind 0); other types are left to later factories.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class NumberAdapterFactory implements TypeAdapterFactory {
    public final NumberStrategyAdapter adapter;
    public final byte kind;

    public NumberAdapterFactory(NumberStrategyAdapter adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        return typeToken.getRawType() == Number.class ? adapter : null;
    }
}
