/*
 * Forwards five composable slots to BroadcastUiHelpers.TabRowContainer as one content lambda,
 * running it only when the composer decides the group must execute and otherwise skipping to the
 * group end.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class be2 implements Function2 {
   public final Function2 firstSlot;
   public final Function2 secondSlot;
   public final ComposableLambdaImpl thirdSlot;
   public final Function2 fourthSlot;
   public final Function2 fifthSlot;

   /**
    * Every parameter is a ComposableLambdaImpl, but four are stored as plain Function2; only
    * thirdSlot keeps the concrete type.
    */
   public be2(final ComposableLambdaImpl firstSlot, final ComposableLambdaImpl secondSlot, final ComposableLambdaImpl thirdSlot, final ComposableLambdaImpl fourthSlot, final ComposableLambdaImpl fifthSlot) {
      super();
      this.firstSlot = firstSlot;
      this.secondSlot = secondSlot;
      this.thirdSlot = thirdSlot;
      this.fourthSlot = fourthSlot;
      this.fifthSlot = fifthSlot;
   }

   @Override
   public final Object invoke(final Object arg1, final Object arg2) {
      final Composer composer = (Composer)arg1;
      // Flags may arrive as any Number and are read with intValue, so a Long or Short argument
      // also works here.
      final int flags = ((Number)arg2).intValue();
      if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
         BroadcastUiHelpers.TabRowContainer(this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, composer, 384);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
