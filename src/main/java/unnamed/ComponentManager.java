package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds the component on the first call to component() and hands out that one instance afterwards. */
public final class ComponentManager {
    private final Function0<?> supplier;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentManager(Function0<?> supplier) {
        this.supplier = supplier;
    }

    public final Object component() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = supplier.invoke();
                }
            }
        }
        return component;
    }
}
