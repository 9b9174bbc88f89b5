/*
 * Wraps ServiceLoader.load for ServiceType in a PrivilegedAction, so the lookup with the given
 * class loader can run through AccessController.doPrivileged.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader classLoader;

    public ServiceLoaderAction(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public final Object run() {
        // Providers are found only when the returned loader is iterated.
        return ServiceLoader.load(ServiceType.class, this.classLoader);
    }
}
