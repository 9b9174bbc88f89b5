package unnamed;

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
      ComposerHandle handle = (ComposerHandle) composer;
      int flags = (Integer) changed;
      boolean hasNext = true;
      // The second argument is true unless the bits under 0x11 equal 16, e.g. flags 16 gives false
      // and 17 gives true.
      if (handle.shouldRun(flags & 1, (flags & 0x11) != 16)) {
         State state = this.pagerState;
         int currentPage = ((PagerStateValue) state.getValue()).currentPage;
         StreamerViewModel viewModel = this.viewModel;
         if (currentPage == 0) {
            // Each branch opens its group under its own key and closes it before leaving.
            handle.beginGroup(-1933717412);
            TextStyler.show(ComposableLambdaFactory.composableLambda(-2064322861, new LayerPreviewLambda(this.tabs, this.tabState, this.primaryAction, this.secondaryAction, viewModel, this.context, this.tertiaryAction), handle), handle, 6);
            handle.finishGroup(false);
         } else {
            handle.beginGroup(-1931334008);
            boolean modelChanged = handle.hasChanged(viewModel);
            Object startAction = handle.lastRemembered();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The action is rebuilt only when viewModel changed or nothing was remembered yet.
            // Otherwise recompositions reuse the remembered instance.
            if (modelChanged || startAction == empty) {
               startAction = new ViewModelAction(viewModel, (byte) 12);
               handle.remember(startAction);
            }

            Action start = (Action) startAction;
            // hasNext turns false once currentPage reaches the page count, e.g. page 3 with 3
            // pages.
            if (((PagerStateValue) state.getValue()).currentPage >= ((PagerStateValue) state.getValue()).pages.size()) {
               hasNext = false;
            }

            // The second remembered action follows the same rule, in the same order, as the first.
            boolean modelChangedAgain = handle.hasChanged(viewModel);
            Object endAction = handle.lastRemembered();
            if (modelChangedAgain || endAction == empty) {
               endAction = new ViewModelAction(viewModel, (byte) 13);
               handle.remember(endAction);
            }

            AmfWriter.buttonRow(start, hasNext, (Action) endAction, handle, 0);
            handle.finishGroup(false);
         }
      } else {
         handle.skipGroup();
      }

      return Unit.INSTANCE;
   }
}
