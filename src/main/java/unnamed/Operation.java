/*
 * Chains operations with andThen, returning this when other is AlignmentCenter.INSTANCE and
 * otherwise pairing both in CombinedOperation.
 */
package unnamed;

public interface Operation {
   Object apply(BiValueCallback operation, Object initial);

   default Operation andThen(Operation other) {
      return (Operation)(other == AlignmentCenter.INSTANCE ? this : new CombinedOperation(this, other));
   }

   boolean accepts(ValueCallback predicate);
}
