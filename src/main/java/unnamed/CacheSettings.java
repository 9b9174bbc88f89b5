// A no-argument callback of the UI code (click handlers, value providers): the served Function0 under the project's name.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface CacheSettings extends Function0<Object> {
}
