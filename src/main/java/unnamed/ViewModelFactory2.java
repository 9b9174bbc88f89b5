/*
 * Builds models reflectively from their class. The KClass overload converts to a Java class and,
 * unless overridden, ends in create(Class) with the parameter map ignored.
 */
package unnamed;

public class ViewModelFactory2 implements ModelFactory {
    public static ViewModelFactory2 INSTANCE;

    @Override
    public CloseableStore create(Class cls) {
        return UiHelpers.newInstanceOf(cls);
    }

    @Override
    public CloseableStore create(Class cls, OrderedParamMap kp) {
        return create(cls);
    }

    @Override
    public final CloseableStore create(kotlin.reflect.KClass classToken, OrderedParamMap kp) {
        return create(StreamerUtils.getJavaClass(classToken), kp);
    }
}
