/*
 * Carries whether the grid is shown, and passes tag 21 to its base. Equality and hash depend only
 * on that flag, so two events with the same flag are interchangeable.
 */
package unnamed;

public final class ShowGridEvent extends ActionBase {
   public final boolean show;

   public ShowGridEvent(boolean show) {
      super((byte)21);
      this.show = show;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShowGridEvent)) {
         return false;
      } else {
         ShowGridEvent event = (ShowGridEvent)other;
         return this.show == event.show;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.show);
   }

   public String toString() {
      return HashUtils.wrap("ShowGrid(show=", ")", this.show);
   }
}
