/*
 * Compose lambda taking a receiver scope, a Composer and a changed mask; the constructor used
 * fixes which body invoke runs. Body 0 draws a layer preview: a full-size box holding the bitmap
 * with the crop model's offset, scale and gesture callbacks, a loading or error text measured
 * ahead of layout, and an optional label box. Body 1 builds a LayerMenuItems from its stored
 * values and runs it. Body 2 lays out an item list with padding that depends on the drop-down
 * state, and registers a back handler while expandedState is true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.Bitmap;

import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LayerPreviewLambda implements Function3 {
   public final byte switchId;
   public final Object primary;
   public final MutableState stateHolder;
   public final Object secondary;
   public final Object tertiary;
   public final Object extra;
   public final Object quaternary;
   public final Object context;

   /**
    * Body 0 slots: primary is the bitmap, stateHolder the source state, and the remaining fields
    * hold alpha, label, crop model, overlay and selection, in the order the body reads them back.
    */
   public LayerPreviewLambda(Bitmap bitmap, MutableState sourceState, MutableState alphaState, MutableState labelState, CropViewModel cropModel, MutableState overlayState, MutableState selectedState) {
      super();
      this.switchId = 0;
      this.primary = bitmap;
      this.stateHolder = sourceState;
      this.secondary = alphaState;
      this.tertiary = labelState;
      this.extra = cropModel;
      this.quaternary = overlayState;
      this.context = selectedState;
   }

   /**
    * Body 1 stores its values in the slots that LayerMenuItems later receives, with the third
    * Action in extra and the view model in quaternary.
    */
   public LayerPreviewLambda(TabList tabs, MutableState menuState, Action first, Action second, StreamerViewModel viewModel, Context appContext, Action third) {
      super();
      this.switchId = 1;
      this.primary = tabs;
      this.stateHolder = menuState;
      this.secondary = first;
      this.tertiary = second;
      this.quaternary = viewModel;
      this.context = appContext;
      this.extra = third;
   }

   /**
    * Body 2 keeps the drop-down state in stateHolder, which its body reads back as
    * this.stateHolder; extra holds the height state added to the list padding.
    */
   public LayerPreviewLambda(MutableState dropDownState, TabList tabs, MutableState itemsState, StreamerViewModel viewModel, PairCallback callback, MutableState expandedState, MutableState heightState) {
      super();
      this.switchId = 2;
      this.stateHolder = dropDownState;
      this.primary = tabs;
      this.secondary = itemsState;
      this.tertiary = viewModel;
      this.quaternary = callback;
      this.context = expandedState;
      this.extra = heightState;
   }

   // switchId picks which of the three composable bodies this instance runs.
   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      // Every field is copied to a local before the switch, and each case casts only the slots
      // that its own constructor filled.
      byte switchId = this.switchId;
      MutableState stateHolder = this.stateHolder;
      int changedBit = 4;
      Unit unit = Unit.INSTANCE;
      Object empty = ComposerConstants.EMPTY;
      Object extra = this.extra;
      Object context = this.context;
      Object quaternary = this.quaternary;
      Object tertiary = this.tertiary;
      Object secondary = this.secondary;
      Object primary = this.primary;
      switch (switchId) {
         case 0: {
            // Casts here match the first constructor; a slot holding another type would throw
            // ClassCastException at this point.
            Bitmap bitmap = (Bitmap) primary;
            State alphaState = (State) secondary;
            State labelState = (State) tertiary;
            CropViewModel cropModel = (CropViewModel) extra;
            State overlayState = (State) quaternary;
            State selectedState = (State) context;
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            // When shouldExecute reports nothing to do, skipToGroupEnd keeps the previous output;
            // otherwise the whole tree below is emitted again.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               Modifier fillModifier = FillModifiers.FILL_MAX_SIZE;
               Alignment outerAlignment = Alignments.OUTER;
               MeasurePolicy outerPolicy = SelectionUtils.boxPolicy(outerAlignment, false);
               int outerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
               Modifier outerModifier = LayoutNodes.materialize(composer, fillModifier);
               UiNodeFactory.COMPANION.getClass();
               // Each box follows the same order: startNode, then createNode when inserting or
               // useNode when reusing, then the policy, locals, key-hash and modifier setters, and
               // endNode once its children are done.
               composer.startNode();
               boolean inserting = composer.getInserting();
               Function0 constructor = UiNodes.CONSTRUCTOR;
               if (inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               State sourceState = stateHolder;
               Function2 setPolicy = ComposeSlotKeys.SET_POLICY;
               SlotUpdates.set(setPolicy, composer, outerPolicy);
               Function2 setLocals = ComposeSlotKeys.SET_LOCALS;
               SlotUpdates.set(setLocals, composer, outerLocals);
               Integer keyHash = outerKeyHash;
               Function2 setKeyHash = ComposeSlotKeys.SET_KEY_HASH;
               SlotUpdates.set(setKeyHash, composer, keyHash);
               SlotUpdates.finishKey(composer);
               Function2 setModifier = ComposeSlotKeys.SET_MODIFIER;
               SlotUpdates.set(setModifier, composer, outerModifier);
               ComposeSlotKeys boxScope = ComposeSlotKeys.INSTANCE;
               FontFamily.Resolver fontResolver = (FontFamily.Resolver) composer.consume(CompositionLocals.FONT_RESOLVER);
               Density density = (Density) composer.consume(CompositionLocals.DENSITY);
               LayoutDirection layoutDir = (LayoutDirection) composer.consume(CompositionLocals.LAYOUT_DIRECTION);
               // The TextMeasuring is rebuilt when the font resolver, density or layout direction
               // changes, or when the slot still holds EMPTY on first composition; otherwise the
               // remembered instance is reused.
               boolean measurerChanged = composer.changed(fontResolver) | composer.changed(density) | composer.changed(layoutDir.ordinal()) | composer.changed(8);
               Object measurerSlot = composer.rememberedValue();
               if (measurerChanged || measurerSlot == empty) {
                  measurerSlot = new TextMeasuring(fontResolver, density, layoutDir);
                  composer.updateRememberedValue(measurerSlot);
               }
               TextMeasuring measurer = (TextMeasuring) measurerSlot;
               // layoutRef stays empty unless a status text is measured below, and it goes to
               // Extra together with that text and style.
               ValueRef layoutRef = new ValueRef();
               TextStyle style;
               String text;
               // Each of the three branches opens its own replaceable group, so the composer can
               // tell them apart across recompositions. With a bitmap present, text stays null and
               // nothing is measured.
               if (bitmap != null) {
                  composer.startReplaceableGroup(-2136753699);
                  composer.endReplaceGroup();
                  style = TextStyle.Companion.getDefault();
                  text = null;
               // The status is the state's loadOverlayError (inferred: null while the picture loads).
               } else if (((SceneSourceState) sourceState.getValue()).loadOverlayError == null) {
                  composer.startReplaceableGroup(-2136589864);
                  text = StringResources.getString(R.string.layer_loading_text, composer);
                  style = ((Typography) composer.consume(TypographyLocals.TYPOGRAPHY)).getBodyLarge();
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceableGroup(-2136386380);
                  // The state is read a second time here; if it is null by now, text falls back to
                  // an empty string, so the measure step still runs.
                  ProfileEntry status = ((SceneSourceState) sourceState.getValue()).loadOverlayError;
                  if (status == null) {
                     composer.startReplaceableGroup(-2136331046);
                     composer.endReplaceGroup();
                     text = null;
                  } else {
                     composer.startReplaceableGroup(-346008569);
                     text = MiscHelpersKt.resolveText(status, false, composer, 8, 1);
                     composer.endReplaceGroup();
                  }
                  if (text == null) {
                     text = "";
                  }
                  TextStyle baseStyle = ((Typography) composer.consume(TypographyLocals.TYPOGRAPHY)).getBodyLarge();
                  CompositionLocal themeLocal = ThemeTokens.COLORS;
                  // The body-large style is copied with the theme's messageColor and
                  // messageBackground, so error text gets its own colours.
                  style = TextStyleSpec.copy(baseStyle, ((ThemeValues) composer.consume(themeLocal)).messageColor, 0L, null, 0L, ((ThemeValues) composer.consume(themeLocal)).messageBackground, 0, 0L, 16775166);
                  composer.endReplaceGroup();
               }
               // Only non-null text is measured, using the measurer's own layout direction,
               // density and font resolver.
               if (text != null) {
                  long constraints = ConstraintUtils.create(0, 0, 0, 0, 15);
                  LayoutDirection measureDir = measurer.layoutDir;
                  Density measureDensity = measurer.density;
                  FontFamily.Resolver measureResolver = measurer.fontResolver;
                  layoutRef.value = TextMeasuring.measure(measurer, new StyledText(text), style, constraints, measureDir, measureDensity, measureResolver, 32);
               }
               // The preview box takes its alpha from alphaState, is aligned with outerAlignment
               // inside the outer box, fills it, and gets the layer_adjustment_background colour.
               float alpha = ((Number) alphaState.getValue()).floatValue();
               Modifier baseModifier = Modifier.Companion;
               Modifier previewModifier = Backgrounds.background(boxScope.align(SharedUtils.alpha(baseModifier, alpha), outerAlignment).then(fillModifier),
                     ResourceKey.color(R.color.layer_adjustment_background, composer), Backgrounds.DEFAULT_SHAPE);
               Alignment innerAlignment = Alignments.INNER;
               MeasurePolicy innerPolicy = SelectionUtils.boxPolicy(innerAlignment, false);
               int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
               Modifier innerModifier = LayoutNodes.materialize(composer, previewModifier);
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               SlotUpdates.set(setPolicy, composer, innerPolicy);
               SlotUpdates.set(setLocals, composer, innerLocals);
               KeyHashes.setKeyHash(innerKeyHash, composer, setKeyHash, composer);
               SlotUpdates.set(setModifier, composer, innerModifier);
               // The image comes from the bitmap, or from null when there is none, and is placed
               // with the crop model's imageOffset and imageScale.
               SharedUtils.drawImage(ImageSources.wrap(bitmap != null ? new BitmapImage(bitmap) : null), cropModel.imageOffset, cropModel.imageScale, 0.0F, composer, 0, 8);
               // Each gesture callback is remembered and rebuilt only when the cropModel instance
               // changes; each wraps the same model with a different selector byte.
               boolean startChanged = composer.changedInstance(cropModel);
               Object startSlot = composer.rememberedValue();
               if (startChanged || startSlot == empty) {
                  startSlot = new ChangeListenerLambda(cropModel, (byte) 0);
                  composer.updateRememberedValue(startSlot);
               }
               // The first callback feeds a pointer observer on the full-size modifier. The other
               // six go to detectGestures by position, so reordering them would send a gesture to
               // the wrong callback.
               Modifier gestureBase = PointerModifiers.observe(fillModifier, (ValueCallback) startSlot);
               boolean moveChanged = composer.changedInstance(cropModel);
               Object moveSlot = composer.rememberedValue();
               if (moveChanged || moveSlot == empty) {
                  moveSlot = new ChangeListenerLambda(cropModel, (byte) 1);
                  composer.updateRememberedValue(moveSlot);
               }
               ValueCallback moveCallback = (ValueCallback) moveSlot;
               boolean tapChanged = composer.changedInstance(cropModel);
               Object tapSlot = composer.rememberedValue();
               if (tapChanged || tapSlot == empty) {
                  tapSlot = new TapLambda(cropModel, (byte) 1);
                  composer.updateRememberedValue(tapSlot);
               }
               Action tapAction = (Action) tapSlot;
               boolean releaseChanged = composer.changedInstance(cropModel);
               Object releaseSlot = composer.rememberedValue();
               if (releaseChanged || releaseSlot == empty) {
                  releaseSlot = new TapLambda(cropModel, (byte) 2);
                  composer.updateRememberedValue(releaseSlot);
               }
               Action releaseAction = (Action) releaseSlot;
               boolean transformChanged = composer.changedInstance(cropModel);
               Object transformSlot = composer.rememberedValue();
               if (transformChanged || transformSlot == empty) {
                  transformSlot = new ShowLambda(cropModel, (byte) 0);
                  composer.updateRememberedValue(transformSlot);
               }
               PairCallback transformCallback = (PairCallback) transformSlot;
               boolean dragChanged = composer.changedInstance(cropModel);
               Object dragSlot = composer.rememberedValue();
               if (dragChanged || dragSlot == empty) {
                  dragSlot = new ChangeListenerLambda(cropModel, (byte) 2);
                  composer.updateRememberedValue(dragSlot);
               }
               ValueCallback dragCallback = (ValueCallback) dragSlot;
               boolean endChanged = composer.changedInstance(cropModel);
               Object endSlot = composer.rememberedValue();
               if (endChanged || endSlot == empty) {
                  endSlot = new TapLambda(cropModel, (byte) 0);
                  composer.updateRememberedValue(endSlot);
               }
               // Extra receives the bitmap, overlay and selection states, and the measured text
               // parts for the content inside the inner box.
               LayoutNodes.layoutWithContent(GestureModifiers.detectGestures(gestureBase, moveCallback, tapAction, releaseAction, transformCallback, dragCallback, (Action) endSlot, composer, 0),
                     new Extra(bitmap, overlayState, selectedState, layoutRef, text, style, measurer), composer, 0);
               // Closes the inner preview box; the label box below becomes its sibling inside the
               // outer box.
               composer.endNode();
               CodecProfileLabel label = (CodecProfileLabel) labelState.getValue();
               // With no label, an empty group stands in for the label box; otherwise the label
               // text is resolved and shown in labelMedium style in a box aligned with
               // outerAlignment.
               if (label == null) {
                  composer.startReplaceableGroup(-2132886078);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceableGroup(-2132886077);
                  Modifier labelModifier = boxScope.align(baseModifier, outerAlignment);
                  MeasurePolicy labelPolicy = SelectionUtils.boxPolicy(innerAlignment, false);
                  int labelKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                  CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
                  Modifier materializedLabel = LayoutNodes.materialize(composer, labelModifier);
                  composer.startNode();
                  if (composer.getInserting()) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  SlotUpdates.set(setPolicy, composer, labelPolicy);
                  SlotUpdates.set(setLocals, composer, labelLocals);
                  KeyHashes.setKeyHash(labelKeyHash, composer, setKeyHash, composer);
                  SlotUpdates.set(setModifier, composer, materializedLabel);
                  WidgetText.text(MiscHelpersKt.resolveText(label, false, composer, 8, 1), null, ColorPalette.TEXT_COLOR, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((Typography) composer.consume(TypographyLocals.TYPOGRAPHY)).getLabelMedium(), composer, 384, 0, 131066);
                  composer.endNode();
                  composer.endReplaceGroup();
               }
               // Closes the outer full-size box opened at the start of body 0.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            // A new LayerMenuItems is built on every call and invoked with the same receiver,
            // composer and changed mask.
            return new LayerMenuItems((TabList) primary, stateHolder, (Action) secondary, (Action) tertiary, (StreamerViewModel) quaternary, (Context) context, (Action) extra).invoke(receiver, composerArg, changedArg);
         }
         default: {
            TabList tabs = (TabList) primary;
            MutableState itemsState = (MutableState) secondary;
            StreamerViewModel viewModel = (StreamerViewModel) tertiary;
            PairCallback callback = (PairCallback) quaternary;
            MutableState expandedState = (MutableState) context;
            State heightState = (MutableState) extra;
            ColumnScope scope = (ColumnScope) receiver;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            scope.getClass();
            // When the caller's mask does not yet say whether the scope changed, the composer is
            // asked: 4 is OR-ed in if the scope changed, 2 if it did not.
            if ((changed & 6) == 0) {
               changed |= !composer.changed(scope) ? 2 : changedBit;
            }
            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               // The list's modifier comes from the scope and the current expanded flag.
               Modifier listModifier = PaddingModifiers.fromPadding(scope, (Boolean) expandedState.getValue());
               MutableState dropDownState = this.stateHolder;
               // Drop-down mode 0 pads the list by the height plus 16, so a height of 56 gives 72.
               // Any other mode uses zero padding.
               // Inferred: the drop-down mode is the page state's currentPage, the selected count (0: the page's own
               // mode, with its add buttons).
               PaddingValues padding = ((PagerStateValue) dropDownState.getValue()).currentPage == 0 ? UiDefaults.paddingOf(((Dp) heightState.getValue()).getValue() + 16.0F)
                     : LayerListPaddings.NONE;
               // The item callback is rebuilt when tabs, the drop-down state, the items state or
               // the callback changes, or when a different view model instance arrives.
               boolean itemsChanged = composer.changed(tabs) | composer.changed(dropDownState) | composer.changed(itemsState) | composer.changedInstance(viewModel) | composer.changed(callback);
               Object itemsSlot = composer.rememberedValue();
               if (itemsChanged || itemsSlot == empty) {
                  itemsSlot = new ItemClickLambda(tabs, dropDownState, itemsState, viewModel, callback);
                  composer.updateRememberedValue(itemsSlot);
               }
               StreamUtils.itemList(listModifier, null, padding, null, null, null, false, null, (ValueCallback) itemsSlot, composer, 0, 506);
               // While expandedState is true, a back handler is registered with an action that
               // wraps expandedState and is created once; when it is false, an empty group takes
               // its place.
               if ((Boolean) expandedState.getValue()) {
                  composer.startReplaceableGroup(-2120550728);
                  Object resetSlot = composer.rememberedValue();
                  if (resetSlot == empty) {
                     resetSlot = new ResetFlagLambda(expandedState, (byte) 25);
                     composer.updateRememberedValue(resetSlot);
                  }
                  BackHandling.register((Action) resetSlot, composer, 6);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceableGroup(-2120486341);
                  composer.endReplaceGroup();
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
