/*
 * A CancellationException whose fillInStackTrace installs an empty trace instead of capturing the
 * call stack when it is created.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {
   @Override
   public final Throwable fillInStackTrace() {
      // Returning this keeps the usual fillInStackTrace contract while no stack frames are
      // recorded.
      StackTraceElement[] emptyTrace = new StackTraceElement[0];
      this.setStackTrace(emptyTrace);
      return (Throwable)this;
   }

   public LightweightCancellationException(String message) {
      super(message);
   }
}
