/*
 * Composes a popup whose window object is created once per call site and then kept in step with
 * changing inputs. It reads the host view, density, a String tag, the layout direction and a
 * secure flag from composition locals, and it gives the popup an id saved with rememberSaveable.
 * It remembers one PopupWindowLayout, then registers keyed effects, a side effect and a suspend
 * task that push updates into that instance. Finally it emits a layout node with a measure policy
 * and a positioning modifier. isSecureWindow is a separate helper that tests a view's root window
 * for the secure flag.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.UUID;

public abstract class ComposeViewUtils {
   public static final Codec2 primaryProvider;
   public static final Codec2 secondaryProvider;

   static {
      // Both providers wrap a default-value object built with tag 9; composeLayout reads
      // primaryProvider as the String tag and secondaryProvider as the Boolean secure flag.
      DefaultValueFactory tagDefault = new DefaultValueFactory((byte)9);
      primaryProvider = new Codec2(tagDefault, (byte)0);
      DefaultValueProvider secureDefault = new DefaultValueProvider((byte)9);
      secondaryProvider = new Codec2(secureDefault, (byte)0);
   }

   /**
    * flags packs change state per parameter (model in mask 6, outputFactory 48, viewFactory 384,
    * content 3072); within each slot a value of 4 means changed and 2 means same, and bit 1 of
    * changedFlags marks outputFactory as defaulted.
    */
   public static final void composeLayout(TimestampMapper model, Action outputFactory, PopupOptions viewFactory, ComposableLambdaImpl content, Composer composer, int flags, int changedFlags) {
      composer = composer.startRestartGroup(-1772091631);

      int dirty;
      if ((flags & 6) == 0) {
         // When the caller gave no information for model, the composer compares it to the last
         // value. For example, a new model ORs 4 into dirty and an equal one ORs 2.
         dirty = (composer.changed(model) ? 4 : 2) | flags;
      } else {
         dirty = flags;
      }

      int outputDefault = changedFlags & 2;
      Action output;
      if (outputDefault != 0) {
         // A defaulted output is marked as settled (48) so it is never compared, and it is
         // replaced by null at the top of the body.
         dirty |= 48;
         output = outputFactory;
      } else if ((flags & 48) == 0) {
         output = outputFactory;
         dirty |= composer.changedInstance(outputFactory) ? 32 : 16;
      } else {
         output = outputFactory;
      }

      if ((flags & 384) == 0) {
         dirty |= composer.changed(viewFactory) ? 256 : 128;
      }

      int allDirty = (flags & 3072) == 0 ? dirty | (composer.changedInstance(content) ? 2048 : 1024) : dirty;

      // 1171 keeps the force bit plus the low bit of each parameter slot. The masked value equals
      // 1170 (2+16+128+1024) only when all four parameters are reported unchanged and nothing
      // forces a run. The body runs when the call returns true; otherwise the whole group is
      // skipped.
      if (composer.shouldSkip(allDirty & 1, (allDirty & 1171) != 1170)) {
         if (outputDefault != 0) {
            output = null;
         }

         View view = (View)composer.consume(AndroidLocals.localView);
         Density density = (Density)composer.consume(LocalDensity.density);
         String tag = (String)composer.consume(primaryProvider);
         LayoutDirection layoutDirection = (LayoutDirection)composer.consume(LocalDensity.layoutDirection);
         LayerState layerState = StreamerUtils2.rememberLayerState(composer);
         MutableState currentContent = CoroutineUtils.scopeFor(content, composer);
         Object[] inputs = new Object[0];
         // rememberedValue returns EMPTY on the first composition, so the factory is stored once
         // and rememberSaveable always receives the same instance.
         Object idFactory = composer.rememberedValue();
         Object empty = ComposerConstants.EMPTY;
         if (idFactory == empty) {
            idFactory = new DefaultValueFactory((byte)10);
            composer.updateRememberedValue(idFactory);
         }

         UUID id = (UUID)SaveableUtils.rememberSaveable(inputs, (Action)idFactory, composer);
         boolean secure = (Boolean)composer.consume(secondaryProvider);
         Object layoutValue = composer.rememberedValue();
         if (layoutValue == empty) {
            // The layout's constructor arguments are captured only on the first composition. Later
            // changes to output, viewFactory, tag or layoutDirection reach it only through the
            // effects keyed below.
            PopupWindowLayout created = new PopupWindowLayout(output, viewFactory, tag, view, density, model, id, secure);
            PopupContentLambda contentLambda = new PopupContentLambda(created, currentContent, (byte)1);
            created.setContent(layerState, new ComposableLambdaImpl(-297523940, true, contentLambda));
            composer.updateRememberedValue(created);
            layoutValue = created;
         }

         PopupWindowLayout layout = (PopupWindowLayout)layoutValue;
         int outputBits = allDirty & 112;
         int optionsBits = allDirty & 896;
         // The non-short-circuit | makes every changed() call run on each pass, which keeps the
         // composer's slot reads in the same order across compositions. outputBits == 32 means the
         // output parameter was reported changed.
         boolean disposeInvalid = composer.changedInstance(layout) | outputBits == 32 | optionsBits == 256 | composer.changed(tag) | composer.changed(layoutDirection.ordinal());
         Object disposeEffect = composer.rememberedValue();
         if (disposeInvalid || disposeEffect == empty) {
            Predicate2 created = new Predicate2(layout, output, viewFactory, tag, layoutDirection);
            composer.updateRememberedValue(created);
            disposeEffect = created;
         }

         // The effect is keyed on the layout instance and uses the remembered Predicate2, which is
         // rebuilt whenever any of its captured values changes.
         Composer2.bindEffect(layout, (Function1)disposeEffect, composer);
         boolean updateInvalid = composer.changedInstance(layout) | outputBits == 32 | optionsBits == 256 | composer.changed(tag) | composer.changed(layoutDirection.ordinal());
         Object updateAction = composer.rememberedValue();
         if (updateInvalid || updateAction == empty) {
            CoroutineLaunchAction created = new CoroutineLaunchAction(layout, output, viewFactory, tag, layoutDirection, (byte)0);
            composer.updateRememberedValue(created);
            updateAction = created;
         }

         Composer2.bindSideEffect((Action)updateAction, composer);
         // (allDirty & 14) == 4 means model was reported changed, so the position updater is
         // rebuilt with the new model.
         boolean positionInvalid = composer.changedInstance(layout) | (allDirty & 14) == 4;
         Object positionEffect = composer.rememberedValue();
         if (positionInvalid || positionEffect == empty) {
            positionEffect = new PopupPositionUpdater(layout, model, (byte)4);
            composer.updateRememberedValue(positionEffect);
         }

         Composer2.bindEffect(model, (Function1)positionEffect, composer);
         boolean launchInvalid = composer.changedInstance(layout);
         Object launchTask = composer.rememberedValue();
         if (launchInvalid || launchTask == empty) {
            // The launch task depends only on the layout, so it is recreated only when the layout
            // instance itself changes.
            launchTask = new PopupLaunchTask(layout, null, (byte)3);
            composer.updateRememberedValue(launchTask);
         }

         Composer2.bindSuspend((Function2)launchTask, composer, layout);
         boolean callbackInvalid = composer.changedInstance(layout);
         Object positionCallback = composer.rememberedValue();
         if (callbackInvalid || positionCallback == empty) {
            positionCallback = new PopupLayoutCallback(layout, (byte)1);
            composer.updateRememberedValue(positionCallback);
         }

         Function1 onPositioned = (Function1)positionCallback;
         Modifier modifier = ComposableSingletons.combine(AlignmentCenter.INSTANCE, onPositioned);
         // The measure policy captures the layout direction, so a direction change rebuilds it.
         boolean measureInvalid = composer.changedInstance(layout) | composer.changed(layoutDirection.ordinal());
         Object measureValue = composer.rememberedValue();
         if (measureInvalid || measureValue == empty) {
            measureValue = new MeasureLambda(layout, layoutDirection, (byte)0);
            composer.updateRememberedValue(measureValue);
         }

         ContentPaddingValues measurePolicy = (ContentPaddingValues)measureValue;
         int keyHash = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier appliedModifier = ComposableRunner.applyLayoutModifier(composer, modifier);
         ConfigDefaults.defaultValue.getClass();
         composer.startReusableNode();
         // A new node is created while inserting. When recomposing, the existing node is reused,
         // and the setters below update its policy, locals, key hash and modifier.
         if (composer.getInserting()) {
            composer.createNode(ComposeConstants.RESTART_KEY);
         } else {
            composer.useNode();
         }

         ComposerUpdater.set(CompositionKeys.ModifierKey, composer, measurePolicy);
         ComposerUpdater.set(CompositionKeys.LocalsKey, composer, locals);
         Integer boxedHash = keyHash;
         ComposerUpdater.set(CompositionKeys.HashKey, composer, boxedHash);
         ComposerUpdater.commit(composer);
         ComposerUpdater.set(CompositionKeys.ModifierChainKey, composer, appliedModifier);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda captures the same arguments, so this group can later be recomposed
         // on its own.
         scope.updateScope(new PopupRestartLambda(model, output, viewFactory, content, flags, changedFlags));
      }
   }

   /**
    * Reads the root view's layout params; anything that is not WindowManager.LayoutParams counts
    * as not secure. Otherwise it tests bit 8192, WindowManager.LayoutParams.FLAG_SECURE.
    */
   public static final boolean isSecureWindow(View view) {
      ViewGroup.LayoutParams layoutParams = view.getRootView().getLayoutParams();
      WindowManager.LayoutParams params;
      if (layoutParams instanceof WindowManager.LayoutParams) {
         params = (WindowManager.LayoutParams)layoutParams;
      } else {
         params = null;
      }

      return params != null && (params.flags & 8192) != 0;
   }
}
