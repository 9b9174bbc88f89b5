package unnamed;

import androidx.activity.OnBackPressedDispatcher;

// Holds a navigation dispatcher and a back-pressed dispatcher, at least one of which must be non-null.
public final class DispatcherPair {
   public final Scheduler navigationDispatcher;
   public final OnBackPressedDispatcher backPressedDispatcher;

   public DispatcherPair(Scheduler navigationDispatcher, OnBackPressedDispatcher backPressedDispatcher) {
      this.navigationDispatcher = navigationDispatcher;
      this.backPressedDispatcher = backPressedDispatcher;
      // The expression is null only when both dispatchers are null.
      if ((navigationDispatcher == null ? backPressedDispatcher : navigationDispatcher) == null) {
    	  ErrorReporter.report("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
         // After the report, throwing null raises a NullPointerException.
         throw null;
      }
   }
}
