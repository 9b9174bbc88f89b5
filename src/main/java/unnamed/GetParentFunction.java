/*
 * Function object of arity 1 that takes a ViewParent and returns that parent's own parent, one
 * level up the view hierarchy. PARENT_GETTER is the shared instance, with the method name and JVM
 * signature recorded in FunctionReferenceBase.
 */
package unnamed;

import android.view.ViewParent;

public final class GetParentFunction extends FunctionReferenceBase
        implements ValueCallback {
    public static final GetParentFunction PARENT_GETTER = new GetParentFunction(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public GetParentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ViewParent throws ClassCastException.
        return ((ViewParent) obj).getParent();
    }
}
