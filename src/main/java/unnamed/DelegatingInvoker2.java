/*
 * A Function2 that stores a fixed set of arguments and, when invoked with a Composer, forwards
 * them all to TextStyler.compose and returns Unit. The constructor normalises the int arguments
 * into a boolean, a byte and a short; invoke widens them back where compose needs ints.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker2 implements Function2 {
   public final Modifier source;
   public final ValueCallback fallback;
   public final boolean flagM;
   public final short shortArg;
   public final ComposableLambdaImpl options;
   public final byte byteArg;
   public final ValueCallback callback;
   public final boolean ordered;
   public final boolean flagN;
   public final boolean enabled;
   public final String label;
   public final Function2 delegate;

   public DelegatingInvoker2(Modifier source, boolean enabled, boolean ordered, ComposableLambdaImpl options, Function2 delegate, boolean flagM, int flagN, ValueCallback callback, String label, ValueCallback fallback, int extraFlags, int byteArg, int shortArg) {
      super();
      this.source = source;
      this.enabled = enabled;
      this.ordered = ordered;
      this.options = options;
      this.delegate = delegate;
      this.flagM = flagM;
      // Any nonzero flagN counts as true, and invoke passes it on as 1 or 0.
      this.flagN = flagN != 0;
      this.callback = callback;
      this.label = label;
      this.fallback = fallback;
      // The casts keep only the low bits, so a byteArg of 300 is stored as 44.
      this.byteArg = (byte)byteArg;
      this.shortArg = (short)shortArg;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second invoke argument is not forwarded; only the composer and the stored values reach
      // compose.
      Composer composerArg = (Composer)composer;
      // A constant flag value and byteArg both go through AmfWriter.updateChangedFlags before the
      // call, while shortArg is passed on as stored.
      TextStyler.compose(this.source, this.enabled, this.ordered, this.options, this.delegate, this.flagM, this.flagN ? 1 : 0, this.callback, this.label, this.fallback, composerArg, AmfWriter.updateChangedFlags(1575937), AmfWriter.updateChangedFlags(this.byteArg), this.shortArg);
      return Unit.INSTANCE;
   }
}
