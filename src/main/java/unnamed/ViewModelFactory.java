/*
 * Passes a two-argument creator callback straight to FactoryBase, adding no behavior of its own.
 */
package unnamed;

public final class ViewModelFactory extends FactoryBase {
   public ViewModelFactory(BiValueCallback creator) {
      super(creator);
   }
}
