/*
 * Base for flags that keep a fixed enabled value; of the constructor's arguments, only enabled is
 * kept.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class FeatureFlag {
    public final boolean enabled;

    public FeatureFlag(boolean enabled, String name, MutableStateFlow stateFlow) {
        this.enabled = enabled;
        
    }
}
