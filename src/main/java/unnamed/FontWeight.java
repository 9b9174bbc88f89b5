/*
 * Wraps an integer font weight, checked to lie in 1 through 1000, with equality, hashing and
 * ordering all based on that number alone. The common weights 400 to 800 are created once as
 * constants in the static initializer.
 */
package unnamed;

public final class FontWeight implements Comparable {
   public static final FontWeight NORMAL;
   public static final FontWeight MEDIUM;
   public static final FontWeight SEMI_BOLD;
   public static final FontWeight BOLD;
   public static final FontWeight EXTRA_BOLD;
   public final int weight;

   public FontWeight(int weight) {
      this.weight = weight;
      boolean inRange;
      // The range is inclusive: 1000 passes because it is below 1001, while 0 or 1001 reaches
      // Preconditions.fail; the field is assigned before the check runs.
      if (1 <= weight && weight < 1001) {
         inRange = true;
      } else {
         inRange = false;
      }

      if (!inRange) {
         Preconditions.fail("Font weight can be in range [1, 1000]. Current value: " + weight);
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FontWeight) {
            return this.weight == ((FontWeight)other).weight;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.weight;
   }

   @Override
   public final String toString() {
      return HashUtils.concat(this.weight, "FontWeight(weight=", ")");
   }

   @Override
   public final int compareTo(Object other) {
      // Throws ClassCastException for any argument that is not a FontWeight.
      FontWeight otherWeight = (FontWeight)other;
      return ObjectEquality.compare(this.weight, otherWeight.weight);
   }

   static {
      // This block runs before the DEFAULT initializer that follows it in the text, so DEFAULT
      // receives the already built NORMAL.
      NORMAL = new FontWeight(400);
      MEDIUM = new FontWeight(500);
      SEMI_BOLD = new FontWeight(600);
      BOLD = new FontWeight(700);
      EXTRA_BOLD = new FontWeight(800);
      ListFactory.listOf(new FontWeight[]{new FontWeight(100), new FontWeight(200), new FontWeight(300), NORMAL, MEDIUM, SEMI_BOLD, BOLD, EXTRA_BOLD, new FontWeight(900)});
   }

   /** The weight a span without one is drawn in (FilterLambda's name for NORMAL). */
   public static final FontWeight DEFAULT = NORMAL;
}
