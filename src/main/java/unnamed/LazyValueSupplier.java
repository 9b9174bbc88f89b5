/*
 * Action whose kind byte chooses what invoke computes from a SettingsHolder: the pending state, a
 * combined change check, or loadValue.
 */
package unnamed;

public final class LazyValueSupplier implements Action {
   public final byte kind;
   public final SettingsHolder holder;

   public LazyValueSupplier(SettingsHolder holder, byte type) {
      this.kind = type;
      this.holder = holder;
   }

   @Override
   public Object invoke() {
      SettingsHolder holder = this.holder;
      switch(this.kind) {
      case 0:
         return holder.hasPending();
      case 1:
         // Returns true when the key state differs from the source's current key, when work is
         // pending, or when flag holds true.
         return !ObjectEquality.equal(holder.keyState.getValue(), holder.source.currentKey()) || holder.hasPending() || (Boolean) holder.flag.getValue();
      default:
         return holder.loadValue();
      }
   }
}
