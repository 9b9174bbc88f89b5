/*
 * Composable content for buttons tied to one ApkUpdater. Each instance holds a kind code fixed at
 * construction. invoke uses that code to pick a branch, remembers a StateUpdater2 built from the
 * ApkUpdater and a matching code, and passes it as the click action to ButtonRenderer together
 * with the matching ComposableSingletons content. The remembered action is rebuilt only on the
 * first composition or when the composer reports that the ApkUpdater has changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose calls invoke with the Composer and an int of change flags; both arrive as Object and are
 * cast inside each branch.
 */
public final class ContentLambda3 implements Function2 {
   /**
    * Selects the branch: 0 to 6 each have their own branch, and any other value falls to the
    * default branch.
    */
   public final byte kind;
   /**
    * Captured into every StateUpdater2 and checked with composer.changed, so supplying a different
    * ApkUpdater object forces a new action.
    */
   public final ApkUpdater state;

   public ContentLambda3(ApkUpdater state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // rememberedValue returns this sentinel when nothing has been stored in the slot yet, which
      // marks the first pass through the branch.
      Object empty = ComposerConstants.EMPTY;
      ApkUpdater data = this.state;
      // Each kind draws a button whose click action is remembered until the state changes
      switch (kind) {
         // Kind 0 pairs StateUpdater2 code 11 with contentKind11. Every branch follows this
         // pattern, using one code for both, for example kind 4 uses 4 and kind 6 uses 9.
         case 0: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            // The first argument is false only when the low two bits of the flags equal 2. If
            // shouldExecute returns false, the body is skipped and skipToGroupEnd moves the
            // composer past this group, so the earlier output stays in place.
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               boolean dataChanged = composer.changed(data);
               Object remembered = composer.rememberedValue();
               // A new StateUpdater2 is stored only when data differs from the value last recorded
               // or the slot still holds the sentinel; otherwise the same action object is reused
               // on every recomposition.
               if (dataChanged || remembered == empty) {
                  remembered = new StateUpdater2(data, (byte)11);
                  composer.updateRememberedValue(remembered);
               }

               // The remembered object is cast to Action here, so whatever is stored in this slot
               // has to be an Action.
               ButtonRenderer.render((Action)remembered, null, false, null, null, null, ComposableSingletons.contentKind11, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Kind 1: code 10 with contentKind10.
         case 1: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               boolean dataChanged = composer.changed(data);
               Object remembered = composer.rememberedValue();
               if (dataChanged || remembered == empty) {
                  remembered = new StateUpdater2(data, (byte)10);
                  composer.updateRememberedValue(remembered);
               }

               ButtonRenderer.render((Action)remembered, null, false, null, null, null, ComposableSingletons.contentKind10, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Kind 2: code 14 with contentKind14.
         case 2: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               boolean dataChanged = composer.changed(data);
               Object remembered = composer.rememberedValue();
               if (dataChanged || remembered == empty) {
                  remembered = new StateUpdater2(data, (byte)14);
                  composer.updateRememberedValue(remembered);
               }

               ButtonRenderer.render((Action)remembered, null, false, null, null, null, ComposableSingletons.contentKind14, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Kind 3: code 13 with contentKind13.
         case 3: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               boolean dataChanged = composer.changed(data);
               Object remembered = composer.rememberedValue();
               if (dataChanged || remembered == empty) {
                  remembered = new StateUpdater2(data, (byte)13);
                  composer.updateRememberedValue(remembered);
               }

               ButtonRenderer.render((Action)remembered, null, false, null, null, null, ComposableSingletons.contentKind13, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Kind 4: code 4 with contentKind4.
         case 4: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               boolean dataChanged = composer.changed(data);
               Object remembered = composer.rememberedValue();
               if (dataChanged || remembered == empty) {
                  remembered = new StateUpdater2(data, (byte)4);
                  composer.updateRememberedValue(remembered);
               }

               ButtonRenderer.render((Action)remembered, null, false, null, null, null, ComposableSingletons.contentKind4, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Kind 5: code 8 with contentKind8.
         case 5: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               boolean dataChanged = composer.changed(data);
               Object remembered = composer.rememberedValue();
               if (dataChanged || remembered == empty) {
                  remembered = new StateUpdater2(data, (byte)8);
                  composer.updateRememberedValue(remembered);
               }

               ButtonRenderer.render((Action)remembered, null, false, null, null, null, ComposableSingletons.contentKind8, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Kind 6: code 9 with contentKind9.
         case 6: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               boolean dataChanged = composer.changed(data);
               Object remembered = composer.rememberedValue();
               if (dataChanged || remembered == empty) {
                  remembered = new StateUpdater2(data, (byte)9);
                  composer.updateRememberedValue(remembered);
               }

               ButtonRenderer.render((Action)remembered, null, false, null, null, null, ComposableSingletons.contentKind9, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Any kind other than 0 to 6, including negative bytes, uses code 12 with contentKind12.
         default: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               boolean dataChanged = composer.changed(data);
               Object remembered = composer.rememberedValue();
               if (dataChanged || remembered == empty) {
                  remembered = new StateUpdater2(data, (byte)12);
                  composer.updateRememberedValue(remembered);
               }

               ButtonRenderer.render((Action)remembered, null, false, null, null, null, ComposableSingletons.contentKind12, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
