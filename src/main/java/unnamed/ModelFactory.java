// The project's view-model factory (androidx ViewModelProvider.Factory's three create forms) for its own view models
// (CloseableStore), as ViewModelFactory2 implements it.
package unnamed;

import kotlin.reflect.KClass;

public interface ModelFactory {
    CloseableStore create(Class cls);

    CloseableStore create(Class cls, OrderedParamMap extras);

    CloseableStore create(KClass cls, OrderedParamMap extras);
}
