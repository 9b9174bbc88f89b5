/*
 * Pair view whose matches checks left against first() and right against second(); equals is called
 * on the arguments, so they must be non-null.
 */
package unnamed;

public interface PairEquality {
   default boolean matches(Object left, Object right) {
      return left.equals(first()) && right.equals(second());
   }

   Object first();

   Object second();
}
