// LayerPreviewLambda's body 1, in a class of its own: the layer menu's items (the item shown when the tabs don't match,
// the first and second actions, the view model's context item, the last action), which TabbedPageContent shows on its
// first page. Moved here unchanged from LayerPreviewLambda, which stays out of the build (its preview body reads Compose
// layout and text internals that no file holds); its body 1 hands on to this class.
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LayerMenuItems implements Function3 {
   public final Object primary;
   public final MutableState stateHolder;
   public final Object secondary;
   public final Object tertiary;
   public final Object extra;
   public final Object quaternary;
   public final Object context;

   /**
    * Body 1 is the menu items. extra holds the third action and quaternary the view model.
    */
   public LayerMenuItems(TabList tabs, MutableState menuState, Action first, Action second, StreamerViewModel viewModel, Context appContext, Action third) {
      super();
      this.primary = tabs;
      this.stateHolder = menuState;
      this.secondary = first;
      this.tertiary = second;
      this.quaternary = viewModel;
      this.context = appContext;
      this.extra = third;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      MutableState stateHolder = this.stateHolder;
      Unit unit = Unit.INSTANCE;
      Object empty = ComposerConstants.EMPTY;
      Object extra = this.extra;
      Object context = this.context;
      Object quaternary = this.quaternary;
      Object tertiary = this.tertiary;
      Object secondary = this.secondary;
      Object primary = this.primary;
      TabList tabs = (TabList) primary;
      Action firstAction = (Action) secondary;
      Action secondAction = (Action) tertiary;
      StreamerViewModel viewModel = (StreamerViewModel) quaternary;
      Context appContext = (Context) context;
      Action thirdAction = (Action) extra;
      // In this body the receiver is the dismiss action, not a scope.
      Action dismiss = (Action) receiver;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      dismiss.getClass();
      // If the caller left bits 1 and 2 unset, the dismiss instance is compared here, with 4
      // meaning changed and 2 meaning unchanged. Later, dismissBits == 4 forces every lambda
      // that captures dismiss to be rebuilt.
      int dirty = (changed & 6) == 0 ? changed | (composer.changedInstance(dismiss) ? 4 : 2) : changed;
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         // The conditional item appears only when the tabs do not match. The other branch
         // keeps an empty group in its place.
         if (!TabListUtils.matches(tabs)) {
            composer.startReplaceableGroup(1394453305);
            Function2 conditionalEntry = UiDefaults.CONDITIONAL_ITEM;
            boolean conditionalChanged = (dirty & 0xe) == 4 | composer.changed(stateHolder);
            Object conditionalSlot = composer.rememberedValue();
            if (conditionalChanged || conditionalSlot == empty) {
               conditionalSlot = new CloseMenuLambda(dismiss, stateHolder, (byte) 2);
               composer.updateRememberedValue(conditionalSlot);
            }
            MenuItems.item(conditionalEntry, (Action) conditionalSlot, null, null, false, null, null, composer, 6, 508);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceableGroup(1394935727);
            composer.endReplaceGroup();
         }
         Function2 firstEntry = UiDefaults.FIRST_ACTION_ITEM;
         int dismissBits = dirty & 0xe;
         boolean firstChanged = dismissBits == 4 | composer.changed(firstAction);
         Object firstSlot = composer.rememberedValue();
         if (firstChanged || firstSlot == empty) {
            firstSlot = new MenuActionLambda(dismiss, firstAction, (byte) 0);
            composer.updateRememberedValue(firstSlot);
         }
         MenuItems.item(firstEntry, (Action) firstSlot, null, null, false, null, null, composer, 6, 508);
         Function2 secondEntry = UiDefaults.SECOND_ACTION_ITEM;
         boolean secondChanged = dismissBits == 4 | composer.changed(secondAction);
         Object secondSlot = composer.rememberedValue();
         if (secondChanged || secondSlot == empty) {
            secondSlot = new MenuActionLambda(dismiss, secondAction, (byte) 1);
            composer.updateRememberedValue(secondSlot);
         }
         MenuItems.item(secondEntry, (Action) secondSlot, null, null, false, null, null, composer, 6, 508);
         Function2 contextEntry = UiDefaults.CONTEXT_ITEM;
         // This item does not capture dismiss, so it is rebuilt only when the view model or
         // context instance changes.
         boolean contextChanged = composer.changedInstance(viewModel) | composer.changedInstance(appContext);
         Object contextSlot = composer.rememberedValue();
         if (contextChanged || contextSlot == empty) {
            contextSlot = new DeferredAction(viewModel, appContext, (byte) 7);
            composer.updateRememberedValue(contextSlot);
         }
         MenuItems.item(contextEntry, (Action) contextSlot, null, null, false, null, null, composer, 6, 508);
         Function2 lastEntry = UiDefaults.LAST_ACTION_ITEM;
         boolean dismissChanged = dismissBits == 4;
         boolean lastChanged = composer.changed(thirdAction) | dismissChanged;
         Object lastSlot = composer.rememberedValue();
         if (lastChanged || lastSlot == empty) {
            lastSlot = new MenuActionLambda(dismiss, thirdAction, (byte) 2);
            composer.updateRememberedValue(lastSlot);
         }
         MenuItems.item(lastEntry, (Action) lastSlot, null, null, false, null, null, composer, 6, 508);
      } else {
         composer.skipToGroupEnd();
      }
      return unit;
   }
}
