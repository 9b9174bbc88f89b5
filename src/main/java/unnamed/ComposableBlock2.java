/*
 * Builds the composable content for one of several call sites, picked by a stored kind byte, each
 * of which reads its own four captured objects and the receiver/composer/flags passed to invoke.
 * Kind 0 sets up a subcomposed lazy layout with a remembered item factory, a remembered source and
 * a prefetch handler tied to the view, whose lifetime a disposable effect manages. Kinds 3 to 5
 * fetch a view model from the current ViewModelStoreOwner and pass it to a screen's content
 * function. Kind 6 lays out a padded lazy column, kind 2 renders a labelled item, and the default
 * kind returns a modifier that draws a blinking cursor. Every branch caches its lambdas with
 * rememberedValue/updateRememberedValue, so each is rebuilt only when the composer reports a
 * changed input.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import android.app.Activity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import sh.calvin.reorderable.ReorderableLazyListState;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;

import com.softvelum.larixbroadcaster.web.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableBlock2 implements Function3 {
   /**
    * Selects the branch in invoke: the typed constructors fix it at 2, 6 or 7, and the general
    * constructor accepts any value, with values other than 0 to 7 taking the cursor branch.
    */
   public final byte kind;
   /**
    * The four captured objects have no fixed type; invoke casts them differently per kind, so a
    * new caller must pass them in the order its branch casts them.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public ComposableBlock2(Function2 first, ParentScope second, Function3 third, Action fourth) {
      this.kind = 2;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Used for kinds with no typed constructor; the caller must pass the kind and objects whose
    * runtime types match that branch's casts, or invoke throws ClassCastException.
    */
   public ComposableBlock2(Object first, Object second, Object third, Object fourth, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * The parameter order differs from the field order, but each value is still stored under the
    * field that the kind-6 branch reads back.
    */
   public ComposableBlock2(LazyListState first, MutableState fourth, ReorderableLazyListState second, View third) {
      this.kind = 6;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
   }

   public ComposableBlock2(MutableState fourth, Context first, ActivityResultLauncher second, CodecCapabilityViewModel third) {
      this.kind = 7;
      this.fourth = fourth;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Modifier modifier = AlignmentCenter.INSTANCE;
      Object result = null;
      Unit unit = Unit.INSTANCE;
      // The composer's empty marker, compared against rememberedValue to detect that nothing has
      // been cached yet in this slot.
      Object empty = ComposerConstants.EMPTY;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            Owner owner = (Owner) first;
            Modifier layoutModifier = (Modifier) second;
            LayoutPolicy policy = (LayoutPolicy) third;
            MutableState provider = (MutableState) fourth;
            SavedStateHolder stateHolder = (SavedStateHolder) receiver;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // The factory is created once per composition slot and then reused, so the item
            // provider state it wraps persists across recompositions.
            Object rememberedFactory = composer.rememberedValue();
            if (rememberedFactory == empty) {
               rememberedFactory = new ItemContentFactory(stateHolder, new ValueLambda(provider, (byte) 15));
               composer.updateRememberedValue(rememberedFactory);
            }

            ItemContentFactory factory = (ItemContentFactory) rememberedFactory;
            Object rememberedSource = composer.rememberedValue();
            if (rememberedSource == empty) {
               rememberedSource = new Source(new DownloadRequest(factory));
               composer.updateRememberedValue(rememberedSource);
            }

            Source source = (Source) rememberedSource;
            // Prefetch scheduling is set up only when an owner is supplied; the else branch still
            // opens and closes an empty group so the group structure stays consistent either way.
            if (owner != null) {
               composer.startReplaceGroup(1743490539);
               composer.startReplaceGroup(887527095);
               String fingerprint = Build.FINGERPRINT;
               Handler2 handler;
               // Under Robolectric no real view-based scheduling is used, so a remembered
               // stand-alone handler is created once instead.
               if (fingerprint != null && fingerprint.equals("robolectric")) {
                  composer.startReplaceGroup(1345548711);
                  Object rememberedHandler = composer.rememberedValue();
                  if (rememberedHandler == empty) {
                     rememberedHandler = new RobolectricHandler();
                     composer.updateRememberedValue(rememberedHandler);
                  }

                  handler = (RobolectricHandler) rememberedHandler;
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(1345729441);
                  View view = (View) composer.consume(AndroidLocals.VIEW);
                  boolean viewChanged = composer.changed(view);
                  Object rememberedHandler = composer.rememberedValue();
                  // Recomputed when the view changes, so a handler is never kept for a view it no
                  // longer belongs to.
                  if (viewChanged || rememberedHandler == empty) {
                     Object existing = null;
                     Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                     if (tag instanceof Handler2) {
                        existing = (Handler2) tag;
                     }

                     // reuse a handler already attached to the view, otherwise attach a new one
                     if (existing == null) {
                        rememberedHandler = new ViewHandler(view);
                        view.setTag(R.id.compose_prefetch_scheduler, rememberedHandler);
                     } else {
                        rememberedHandler = existing;
                     }

                     composer.updateRememberedValue(rememberedHandler);
                  }

                  handler = (Handler2) rememberedHandler;
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
               Object[] keys = new Object[]{owner, factory, source, handler};
               // Any change among the four keys recreates the effect lambda, and because the same
               // array is passed as the effect keys, the old effect is disposed and the new one
               // runs.
               boolean keysChanged = composer.changed(owner) | composer.changedInstance(factory)
                  | composer.changedInstance(source) | composer.changedInstance(handler);
               Object rememberedEffect = composer.rememberedValue();
               if (keysChanged || rememberedEffect == empty) {
                  ComposeLambda3 effect = new ComposeLambda3(owner, factory, source, handler, (byte) 4);
                  composer.updateRememberedValue(effect);
                  rememberedEffect = effect;
               }

               SourceMerger.disposableEffect(keys, (ValueCallback) rememberedEffect, composer);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1744076749);
               composer.endReplaceGroup();
            }

            int layoutDefault = LayoutDefaults.DEFAULT;
            if (owner != null) {
               // The owner element is appended only when an owner exists; with a null owner the
               // caller's modifier is used unchanged.
               Modifier combined = layoutModifier.then(new OwnerElement(owner));
               if (combined != null) {
                  layoutModifier = combined;
               }
            }

            // The measure policy lambda wraps both the factory and the policy, so it must be
            // rebuilt when either changes.
            boolean policyChanged = composer.changed(factory) | composer.changed(policy);
            Object rememberedPolicy = composer.rememberedValue();
            if (policyChanged || rememberedPolicy == empty) {
               rememberedPolicy = new PolicyLambda(factory, policy, (byte) 22);
               composer.updateRememberedValue(rememberedPolicy);
            }

            SourceMerger.subcomposeLayout(source, layoutModifier, (Function2) rememberedPolicy, composer, 8);
            return unit;
         }
         case 1: {
            return new IdleNotificationRows((Input) first, (Context) second, (SettingsStore) third, (MutableState) fourth).invoke(receiver, composerArg, changedArg);
         }
         case 2: {
            Function2 label = (Function2) first;
            ParentScope parentScope = (ParentScope) second;
            Function3 content = (Function3) third;
            Action onClick = (Action) fourth;
            ChildScope scope = (ChildScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // When the caller left the receiver's flag bits unset, the composer is asked directly:
            // 4 records a changed scope and 2 records an unchanged one.
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            // When shouldExecute returns false, skipToGroupEnd reuses the previous output of this
            // group instead of running the body.
            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               String text = (String) label.invoke(composer, 0);
               // A blank label is rejected before rendering, so a caller that passes an empty or
               // whitespace-only string fails here.
               if (StringSplitter.isBlank(text)) {
                  Checks.fail("Label must not be blank");
               }

               parentScope.getClass();
               // The receiver's three flag bits (1 to 3) are shifted to bits 10 to 12 for render's
               // parameter slot, e.g. changed 4 gives 4 << 9 = 0x800, which survives the 0x1c00
               // mask.
               ObjectEquality.renderer.render(text, Boolean.TRUE, scope, content, onClick, composer, changed << 9 & 0x1c00);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            Activity activity = (Activity) first;
            List list = (List) second;
            ValueCallback firstCallback = (ValueCallback) third;
            ValueCallback secondCallback = (ValueCallback) fourth;
            ProcessorRoute route = (ProcessorRoute) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            route.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.changed(route) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               // True only when the receiver's flag bits read exactly 4, that is, the route is
               // known to have changed.
               int routeChanged = (changed & 0xe) == 4 ? 1 : 0;
               Object rememberedInit = composer.rememberedValue();
               // The initializer captures the route, so it is rebuilt when the route changes;
               // otherwise the cached one is passed on to the view model extras.
               if (routeChanged != 0 || rememberedInit == empty) {
                  rememberedInit = new ActionDispatcher(route, (byte) 27);
                  composer.updateRememberedValue(rememberedInit);
               }

               ValueCallback initializer = (ValueCallback) rememberedInit;
               ViewModelStoreOwner storeOwner = LocalStoreOwner.current(composer);
               // Without a store owner no view model can be obtained, so the error is reported and
               // invoke returns null instead of Unit.
               if (storeOwner == null) {
                  ErrorReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  return result;
               }

               // The factory and extras come from the store owner's defaults, with the route-based
               // initializer added to the extras so the view model can be created from the current
               // route.
               ViewModelProvider.Factory factory = BroadcastUiHelpers.createViewModelFactory(ComposerUpdater.defaultFactory(storeOwner), composer);
               CreationExtras extras = ConnectionUpdater2.withInitializer(ComposerUpdater.defaultExtras(storeOwner), initializer);
               ActionProcessor processor = (ActionProcessor) ViewModelLoader.get(ClassRef.of(ActionProcessor.class), storeOwner, factory, extras, composer, 0);
               // The completion action captures the activity and the list, so it is recreated when
               // either instance differs.
               boolean activityChanged = composer.changedInstance(activity) | composer.changedInstance(list);
               Object onDone = composer.rememberedValue();
               if (activityChanged || onDone == empty) {
                  onDone = new StateHolder(activity, list);
                  composer.updateRememberedValue(onDone);
               }

               AmfWriter.content(processor, (Action) onDone, firstCallback, secondCallback, composer, 8);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            return result;
         }
         case 4: {
            Activity activity = (Activity) first;
            List list = (List) second;
            Function2 firstContent = (Function2) third;
            Function2 secondContent = (Function2) fourth;
            ConnectionsRoute route = (ConnectionsRoute) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            route.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.changed(route) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               // Same pattern as the kind-3 branch, but resolves a ConnectionsStore and passes two
               // composable content lambdas to the screen.
               int routeChanged = (changed & 0xe) == 4 ? 1 : 0;
               Object rememberedInit = composer.rememberedValue();
               if (routeChanged != 0 || rememberedInit == empty) {
                  rememberedInit = new ActionDispatcher(route, (byte) 23);
                  composer.updateRememberedValue(rememberedInit);
               }

               ValueCallback initializer = (ValueCallback) rememberedInit;
               ViewModelStoreOwner storeOwner = LocalStoreOwner.current(composer);
               if (storeOwner == null) {
                  ErrorReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  return result;
               }

               ViewModelProvider.Factory factory = BroadcastUiHelpers.createViewModelFactory(ComposerUpdater.defaultFactory(storeOwner), composer);
               CreationExtras extras = ConnectionUpdater2.withInitializer(ComposerUpdater.defaultExtras(storeOwner), initializer);
               ConnectionsStore store = (ConnectionsStore) ViewModelLoader.get(ClassRef.of(ConnectionsStore.class), storeOwner, factory, extras, composer, 0);
               boolean activityChanged = composer.changedInstance(activity) | composer.changedInstance(list);
               Object onDone = composer.rememberedValue();
               if (activityChanged || onDone == empty) {
                  onDone = new DeferredListAction(activity, list, (byte) 23);
                  composer.updateRememberedValue(onDone);
               }

               CollectionArrays.content(store, (Action) onDone, firstContent, secondContent, composer, 8);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            return result;
         }
         case 5: {
            Activity activity = (Activity) first;
            List list = (List) second;
            Action onAction = (Action) third;
            ValueCallback callback = (ValueCallback) fourth;
            SelectionRoute route = (SelectionRoute) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            route.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.changed(route) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               // Same view-model pattern again, this time for a SelectionViewModel with a plain
               // action and a callback.
               int routeChanged = (changed & 0xe) == 4 ? 1 : 0;
               Object rememberedInit = composer.rememberedValue();
               if (routeChanged != 0 || rememberedInit == empty) {
                  rememberedInit = new RouteLambda(route, (byte) 27);
                  composer.updateRememberedValue(rememberedInit);
               }

               ValueCallback initializer = (ValueCallback) rememberedInit;
               ViewModelStoreOwner storeOwner = LocalStoreOwner.current(composer);
               if (storeOwner == null) {
                  ErrorReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  return result;
               }

               ViewModelProvider.Factory factory = BroadcastUiHelpers.createViewModelFactory(ComposerUpdater.defaultFactory(storeOwner), composer);
               CreationExtras extras = ConnectionUpdater2.withInitializer(ComposerUpdater.defaultExtras(storeOwner), initializer);
               SelectionViewModel viewModel = (SelectionViewModel) ViewModelLoader.get(ClassRef.of(SelectionViewModel.class), storeOwner, factory, extras, composer, 0);
               boolean activityChanged = composer.changedInstance(activity) | composer.changedInstance(list);
               Object onDone = composer.rememberedValue();
               if (activityChanged || onDone == empty) {
                  onDone = new ActivityListAction(activity, list, (byte) 1);
                  composer.updateRememberedValue(onDone);
               }

               IntParser.content(viewModel, (Action) onDone, onAction, callback, composer, 8);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            return result;
         }
         case 6: {
            LazyListState listState = (LazyListState) first;
            MutableState items = (MutableState) fourth;
            ReorderableLazyListState cacheOwner = (ReorderableLazyListState) second;
            View view = (View) third;
            PaddingValues padding = (PaddingValues) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            padding.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.changed(padding) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               // The padding is applied to the base modifier and its top and bottom are also
               // applied again through the padding call with zero horizontal values.
               Modifier listModifier = CollectionArrays.padding(ListFactory.withPadding(modifier, padding), 0.0F, ListFactory.top(padding), 0.0F, ListFactory.bottom(padding), 5);
               // Items are spaced 8 apart and aligned through the given top alignment lambda.
               SpacedArrangement arrangement = new SpacedArrangement(8.0F, new TopAlignmentLambda());
               // The item content lambda reads the items state, the reorderable state and the
               // view, so a change to any of them makes a new one.
               boolean contentChanged = composer.changed(items) | composer.changed(cacheOwner) | composer.changedInstance(view);
               Object listContent = composer.rememberedValue();
               if (contentChanged || listContent == empty) {
                  listContent = new ListContentLambda(items, cacheOwner, view, (byte) 15);
                  composer.updateRememberedValue(listContent);
               }

               StreamUtilsKt.lazyColumn(listModifier, listState, null, arrangement, null, null, false, null, (ValueCallback) listContent, composer, 24576, 492);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            return new RecorderStorageRows((MutableState) fourth, (Context) first, (ActivityResultLauncher) second, (CodecCapabilityViewModel) third).invoke(receiver, composerArg, changedArg);
         }
         default: {
            CursorBrush brush = (CursorBrush) first;
            FieldState fieldState = (FieldState) second;
            TextValue value = (TextValue) third;
            // A packed range; isCollapsed below checks that start and end coincide, i.e. a caret
            // rather than a selection.
            long selection = value.selection;
            TextController controller = (TextController) fourth;
            Modifier target = (Modifier) receiver;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            composer.startReplaceGroup(-84507373);
            // The blink state is recreated whenever the blink-enabled flag changes, so it always
            // matches the current setting.
            boolean blinkEnabled = (Boolean) composer.consume(TextLocals.LOCAL_BLINK_ENABLED);
            boolean blinkChanged = composer.changed(blinkEnabled);
            Object rememberedBlink = composer.rememberedValue();
            if (blinkChanged || rememberedBlink == empty) {
               rememberedBlink = new CursorBlinkState(blinkEnabled);
               composer.updateRememberedValue(rememberedBlink);
            }

            CursorBlinkState blinkState = (CursorBlinkState) rememberedBlink;
            // 16L marks an unspecified color
            int hasColor = brush.color == 16L ? 0 : 1;
            // The cursor is drawn only when the window and the field both have focus, the
            // selection is a caret and the brush has a color; if any check fails the base modifier
            // is returned without cursor drawing.
            if (((WindowFocusInfoImpl) (WindowFocusInfo) composer.consume(TextLocals.LOCAL_WINDOW_INFO)).isWindowFocused()
               && fieldState.hasFocus() && TextSpan.isCollapsed(selection) && hasColor != 0) {
               composer.startReplaceGroup(-707487962);
               StyledText text = value.text;
               TextSpan span = new TextSpan(selection);
               boolean stateChanged = composer.changedInstance(blinkState);
               Object blinkEffect = composer.rememberedValue();
               if (stateChanged || blinkEffect == empty) {
                  blinkEffect = new BlinkEffect(blinkState, null, (byte) 20);
                  composer.updateRememberedValue(blinkEffect);
               }

               // The effect is keyed on the text and the caret span, so it restarts the blink
               // cycle whenever the text or caret position changes.
               SourceMerger.launchedEffect(text, span, (Function2) blinkEffect, composer);
               // The draw lambda reads all five inputs, so a change to any of them makes a new
               // lambda and the cursor is redrawn with current values.
               boolean drawChanged = composer.changedInstance(blinkState) | composer.changedInstance(controller) | composer.changed(value)
                  | composer.changedInstance(fieldState) | composer.changed(brush);
               Object drawCursor = composer.rememberedValue();
               if (drawChanged || drawCursor == empty) {
                  drawCursor = new CursorDrawLambda(blinkState, controller, value, fieldState, brush, (byte) 7);
                  composer.updateRememberedValue(drawCursor);
               }

               modifier = ModifierExtensions.drawWithContent(target, (ValueCallback) drawCursor);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-705473241);
               composer.endReplaceGroup();
            }

            // Closes the group opened at the start of this branch, after either inner group has
            // been closed.
            composer.endReplaceGroup();
            return modifier;
         }
      }
   }
}
