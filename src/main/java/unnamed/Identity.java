// The default saved-state configuration (the settings back stack uses it): kotlinx Json with its default settings.
package unnamed;

import kotlinx.serialization.json.Json;

public final class Identity implements ArgsHolder {
    public static final Identity INSTANCE = new Identity();

    private Identity() {
    }

    @Override
    public Json format() {
        return Json.Default;
    }
}
