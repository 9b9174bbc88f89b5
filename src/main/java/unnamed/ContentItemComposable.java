package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.mischelpers.kb5;

public final class ContentItemComposable implements Function3 {
  public final State itemKey;
  public final long seed;
  public final TextStyle state;
  public final Function2 callback;

  public ContentItemComposable(State itemKey, long seed, TextStyle state, Function2 callback) {
    this.itemKey = itemKey;
    this.seed = seed;
    this.state = state;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    Modifier modifier = (Modifier) o;
    Composer composer = (Composer) o1;
    int changed = ((Number) o2).intValue();
    // When none of the bits in mask 6 are set, the modifier's change state is added: 4 if f
    // reports a change, otherwise 2.
    if ((changed & 6) == 0) {
      changed |= composer.changed(modifier) ? 4 : 2;
    }

    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
      State itemKey = this.itemKey;
      boolean keyChanged = composer.changed(itemKey);
      Object remembered = composer.rememberedValue();
      // The remembered value is rebuilt when f reports itemKey changed, or when L returns the
      // Composer.Empty marker.
      if (keyChanged || remembered == Composer.Companion.getEmpty()) {
        remembered = new iu0(itemKey, (byte) 2);
        composer.updateRememberedValue(remembered);
      }
      Modifier boxModifier = t12.p(modifier, (Function1) remembered);
      MeasurePolicy measurePolicy = px.c(Alignment.Companion.getTopStart(), false);
      int compositeKeyHash = oi5.u(composer);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier materialized = kb5.D(composer, boxModifier);
      be0.c.getClass();
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ComposeConstants.nodeFactory);
      } else {
        composer.useNode();
      }
      s25.p(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
      s25.p(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
      Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The key hash is written only when composer.getInserting() is set or the stored value differs from it.
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
        AnchorType.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
      }
      s25.p(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
      n53.b(seed, state, callback, composer, 0);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
