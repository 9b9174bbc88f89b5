/*
 * A map from keys to shared instances, built on a ConcurrentHashMap. getOrCreate creates lazily:
 * when two threads race, both factories may run, but putIfAbsent keeps the first stored instance
 * and both callers get that one. register overwrites any existing entry.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    public final ConcurrentHashMap instances = new ConcurrentHashMap();

    public final Object getOrCreate(ServiceKey key, Action factory) {
        key.getClass();
        Object instance = this.getInstances().get(key);
        if (instance != null) {
            return instance;
        } else {
            // ConcurrentHashMap rejects null values, so a factory that returns null makes
            // putIfAbsent throw.
            instance = factory.invoke();
            Object previous = this.getInstances().putIfAbsent(key, instance);
            if (previous != null) {
                instance = previous;
            }

            instance.getClass();
            return instance;
        }
    }
    public final Map getInstances() {
        return this.instances;
    }

    /**
     * A missing key is reported through ErrorReporter. If reporting returns, the result is null.
     */
    public final Object getRequired(ServiceKey key) {
        key.getClass();
        Object instance = this.getInstances().get(key);
        if (instance != null) {
            return instance;
        } else {
            ErrorReporter.report(key, "No instance for key ");
            return null;
        }
    }

    /**
     * Unlike getRequired, a missing key simply yields null.
     */
    public final Object find(ServiceKey key) {
        key.getClass();
        return this.getInstances().get(key);
    }

    public final void register(ServiceKey key, Object instance) {
        key.getClass();
        instance.getClass();
        this.getInstances().put(key, instance);
    }
}
