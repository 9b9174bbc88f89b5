// Factory of the field-by-field adapters of plain classes, handing on to Gson's ReflectiveTypeAdapterFactory; the field naming
// policy comes as FieldNamingPolicy's constant counted from 1 (1 = IDENTITY, the registry's default).
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class ReflectiveFactory implements TypeAdapterFactory {
    public final TypeAdapterFactory delegate;

    public ReflectiveFactory(ConstructorConstructor constructors, int namingPolicy, Excluder excluder,
            JsonAdapterAnnotationTypeAdapterFactory annotationFactory, List filters) {
        this.delegate = new ReflectiveTypeAdapterFactory(constructors, FieldNamingPolicy.values()[namingPolicy - 1], excluder,
                annotationFactory, filters);
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        return delegate.create(gson, typeToken);
    }
}
