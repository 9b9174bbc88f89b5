// The project's view-model factory (androidx ViewModelProvider.Factory's three create forms) for its own view models
// (CloseableStore), as ViewModelFactory2 and ViewModelProviderFactory implement it; as in androidx, a factory need
// only write the form it serves.
package unnamed;

import kotlin.reflect.KClass;

public interface ModelFactory {
    default CloseableStore create(Class cls) {
        throw new UnsupportedOperationException("This factory creates a model only with its creation extras");
    }

    CloseableStore create(Class cls, OrderedParamMap extras);

    default CloseableStore create(KClass cls, OrderedParamMap extras) {
        return create(StreamerUtils.getJavaClass(cls), extras);
    }
}
