/*
 * Compose content for a paged screen that picks its body from the current page of pagerState. Page
 * 0 shows the layer menu built from the tabs, tab state, actions, view model and context. Any
 * other page shows a button row whose two actions are remembered per view model and whose hasNext
 * flag is true only while the current page is below the page count. When the composer says the
 * body need not run, nothing is rebuilt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TabbedPageContent implements Function3 {
   public final MutableState pagerState;
   public final StreamerViewModel viewModel;
   public final TabList tabs;
   public final MutableState tabState;
   public final Action primaryAction;
   public final Action secondaryAction;
   public final Context context;
   public final Action tertiaryAction;

   public TabbedPageContent(MutableState pagerState, StreamerViewModel viewModel, TabList tabs, MutableState tabState, Action primaryAction, Action secondaryAction, Context context, Action tertiaryAction) {
      super();
      this.pagerState = pagerState;
      this.viewModel = viewModel;
      this.tabs = tabs;
      this.tabState = tabState;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.context = context;
      this.tertiaryAction = tertiaryAction;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      Composer handle = (Composer) composer;
      int flags = (Integer) changed;
      boolean hasNext = true;
      // When the composer reports that the body need not run, the else branch skips to the end of
      // the group.
      if (handle.shouldExecute((flags & 0x11) != 16, flags & 1)) {
         State state = this.pagerState;
         int currentPage = ((PagerStateValue) state.getValue()).currentPage;
         StreamerViewModel viewModel = this.viewModel;
         if (currentPage == 0) {
            // Each branch is wrapped in its own replace group with its own key, so Compose keeps
            // the slots of the two layouts apart when the page changes.
            handle.startReplaceGroup(-1933717412);
            TextStyler.show(ComposableLambdaFactory.composableLambda(-2064322861, new LayerMenuItems(this.tabs, this.tabState, this.primaryAction, this.secondaryAction, viewModel, this.context, this.tertiaryAction), handle), handle, 6);
            handle.endReplaceGroup();
         } else {
            handle.startReplaceGroup(-1931334008);
            boolean modelChanged = handle.changed(viewModel);
            Object startAction = handle.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // The action is rebuilt only when the view model changed or no value is remembered
            // yet; the two remembered slots are read in a fixed order, so reordering these calls
            // would mix them up.
            if (modelChanged || startAction == empty) {
               startAction = new ViewModelAction(viewModel, (byte) 12);
               handle.updateRememberedValue(startAction);
            }

            Action start = (Action) startAction;
            // For example, currentPage 3 with 3 pages gives hasNext false, while currentPage 1
            // with 3 pages keeps it true.
            if (((PagerStateValue) state.getValue()).currentPage >= ((PagerStateValue) state.getValue()).pages.size()) {
               hasNext = false;
            }

            boolean modelChangedAgain = handle.changed(viewModel);
            Object endAction = handle.rememberedValue();
            if (modelChangedAgain || endAction == empty) {
               endAction = new ViewModelAction(viewModel, (byte) 13);
               handle.updateRememberedValue(endAction);
            }

            AmfWriter.buttonRow(start, hasNext, (Action) endAction, handle, 0);
            handle.endReplaceGroup();
         }
      } else {
         handle.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
