/*
 * Supplies a LifecycleRegistry to components that need a lifecycle.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

public interface ScopeProvider {
    LifecycleRegistry getRegistry();
}
