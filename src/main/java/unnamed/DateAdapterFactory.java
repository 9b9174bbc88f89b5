// Factory of the default date adapter (Gson's DefaultDateTypeAdapter.DEFAULT_STYLE_FACTORY): java.util.Date gets a DefaultDateTypeAdapter in the default style, other types are left to later factories.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import java.text.DateFormat;
import java.util.Date;

public final class DateAdapterFactory implements TypeAdapterFactory {
    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        return typeToken.getRawType() == Date.class ? new DefaultDateTypeAdapter(DateConverter.DATE, DateFormat.DEFAULT) : null;
    }
}
