/*
 * Function-reference object for the MutableFlag constructor; invoke returns a new MutableFlag with
 * enabled set to true.
 */
package unnamed;

public final class InstanceFactory extends FunctionReferenceBase implements Action {
   public static final InstanceFactory INSTANCE = new InstanceFactory(0, MutableFlag.class, "<init>", "<init>()V", 0);

   @Override
   public final Object invoke() {
      // A new object on every call, so no two callers share a flag.
      MutableFlag flag = new MutableFlag();
      flag.enabled = true;
      return flag;
   }

   public InstanceFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
