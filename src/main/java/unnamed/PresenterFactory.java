/*
 * Gson factory contract that produces a TypeAdapter for a given type token.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public interface PresenterFactory {
    public abstract TypeAdapter create(final Gson gson, final TypeToken type);
}
