/*
 * CreationExtras subclass that copies every entry of another CreationExtras at construction and
 * answers lookups from its own map. The no-argument form starts from lm0.b.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.lifecycleutils.lm0;

public final class OrderedParamMap extends CreationExtras {
    public OrderedParamMap(CreationExtras extras) {
        super();
        this.getMap$lifecycle_viewmodel_release().putAll(extras.getMap$lifecycle_viewmodel_release());
    }

    public OrderedParamMap() {
        this(lm0.b);
    }

    /** The value kept under key, or null (the served MutableCreationExtras.get). */
    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) this.getMap$lifecycle_viewmodel_release().get(key);
    }
}
