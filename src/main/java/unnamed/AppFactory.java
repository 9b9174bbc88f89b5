/*
 * When invoked, sends the view model an ApplyInputEvent built from three things: the text
 * currently in the state, the context, and whether the tab list reports permission changes. The
 * kind byte is stored, but both switch branches build the same event, so every kind behaves alike
 * and invoke always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import kotlin.Unit;

public final class AppFactory implements CacheSettings {
   public final byte kind;
   public final TunerViewModel viewModel;
   public final TabList tabs;
   public final MutableState state;
   public final Context context;

   public AppFactory(byte kind, TabList tabs, MutableState state, TunerViewModel viewModel, Context context) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.context = context;
      this.tabs = tabs;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ValueSource state = this.state;
      TabList tabs = this.tabs;
      Context context = this.context;
      BaseViewModel viewModel = this.viewModel;
      switch (kind) {
         case 0:
            // The state value is cast to String, so the state must hold a string or null. The
            // permission flag is recomputed from tabs on each call rather than cached.
            viewModel.onEvent(new ApplyInputEvent((String) state.getValue(), context, StreamerHelpers.hasPermissionChanges(tabs)));
            return unit;
         default:
            viewModel.onEvent(new ApplyInputEvent((String) state.getValue(), context, StreamerHelpers.hasPermissionChanges(tabs)));
            return unit;
      }
   }
}
