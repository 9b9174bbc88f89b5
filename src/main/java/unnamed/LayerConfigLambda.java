/*
 * A composable lambda object shared by two call sites, which pick a branch through the kind fixed
 * by each constructor. Kind 0 draws a toggle bound to an image layer's enabled flag and remembers
 * an ImageLayerToggle callback across recompositions. Kind 1 emits a layout node tagged
 * "Container", sets its measure policy, locals, key hash and modifier, and then composes the child
 * content inside it. Both branches follow the Compose skip rule and skip the group when the
 * changed bits show unchanged inputs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import com.dorsara.streamer.entity.ImageLayerConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayerConfigLambda implements Function2 {
    /**
     * 0 comes from the image-layer constructor and 1 from the layout constructor; invoke switches
     * on it.
     */
    public final byte kind;

    /**
     * An ImageLayerConfig for kind 0 and a ComposeLayoutSpec for kind 1.
     */
    public final Object config;

    /**
     * A TabList for kind 0 and a ColumnScopeImpl for kind 1.
     */
    public final Object holder;

    /**
     * A StreamerViewModel for kind 0 and the child content Function2 for kind 1.
     */
    public final Object content;

    public final MutableState owner;

    public LayerConfigLambda(MutableState valueSetter, ComposeLayoutSpec layoutSpec, ColumnScopeImpl columnScope, Function2 contentBlock) {
        this.kind = 1;
        this.owner = valueSetter;
        this.config = layoutSpec;
        this.holder = columnScope;
        this.content = contentBlock;
    }

    public LayerConfigLambda(TabList tabList, MutableState valueSetter, StreamerViewModel streamerViewModel, ImageLayerConfig imageLayerConfig) {
        this.kind = 0;
        this.config = imageLayerConfig;
        this.holder = tabList;
        this.owner = valueSetter;
        this.content = streamerViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result;

        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        Object holder = this.holder;
        Object config = this.config;
        boolean flag = false;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                StreamerViewModel viewModel = (StreamerViewModel) content;
                TabList tabList = (TabList) holder;
                ImageLayerConfig layerConfig = (ImageLayerConfig) config;
                // (changed & 3) == 2 marks the inputs as unchanged, and only then may the body be
                // skipped; flag is always false here, so the ternary just yields the comparison.
                if (composer.shouldExecute((changed & 3) != 2 ? true : flag, changed & 1)) {
                    boolean enabled = layerConfig.isEnabled();
                    // The non-short-circuit | makes every changed() call run on each pass, keeping
                    // the composer's recorded slots in the same order.
                    boolean configChanged = composer.changedInstance(layerConfig) | composer.changed(tabList);
                    MutableState valueSetter = this.owner;
                    boolean viewModelChanged = configChanged | composer.changed(valueSetter) | composer.changedInstance(viewModel);
                    result = composer.rememberedValue();
                    // The callback is rebuilt only when one of its four captured inputs changed or
                    // nothing is remembered yet; otherwise the same instance is reused.
                    if (viewModelChanged || result == ComposerConstants.EMPTY) {
                        result = new ImageLayerToggle(tabList, valueSetter, viewModel, layerConfig);
                        composer.updateRememberedValue(result);
                    }
                    ListFactory.toggleControl(enabled, (ValueCallback) result, null, false, null, composer, 0, 60);
                } else {
                    // Skipping leaves the content emitted earlier in place.
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) p1;
                int changed2 = ((Number) p2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    Modifier mod = SharedHelpers.testTag(AlignmentCenter.INSTANCE, "Container");
                    // A reference to the state's value getter goes into the ResultHandler modifier
                    // element instead of a value read at this point.
                    PropertyRef refProperty = new PropertyRef(this.owner, MutableState.class, "value", "getValue()Ljava/lang/Object;", 0);
                    AmfWriter.observe((ComposeLayoutSpec) config);
                    FloatLaneFn arrangement = Alignments.verticalAlignment;
                    ColumnScopeImpl columnScope = (ColumnScopeImpl) holder;
                    Modifier mod0 = IconResources.chain(mod, new ResultHandler(refProperty, columnScope, arrangement, (byte) 14));
                    Function2 content2 = (Function2) content;
                    ContentPaddingValues policy = SelectionUtils.boxPolicy(Alignments.boxAlignment, true);
                    int hash = StreamerUtils2.compositeKeyHash(composer2);
                    CompositionLocalMap density = composer2.getCurrentCompositionLocalMap();
                    Modifier factory = ComposableRunner.materialize(composer2, mod0);

                    // A new node is created while inserting new content; otherwise the existing
                    // node at this slot is reused.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeConstants.nodeFactory);
                    } else {
                        composer2.useNode();
                    }

                    // The policy, locals, key hash and modifier are applied to the node before any
                    // child is composed.
                    ComposerUpdater.update(CompositionKeys.setPolicy, composer2, policy);
                    ComposerUpdater.update(CompositionKeys.setLocals, composer2, density);
                    Function2 hashKey = CompositionKeys.setKeyHash;
                    // The key hash is written only on insertion or when the remembered hash
                    // differs from the current one.
                    if (composer2.getInserting() || !ObjectEquality.areEqual(composer2.rememberedValue(), hash)) {
                        Errors.applyKeyHash(hash, composer2, hash, hashKey);
                    }

                    ComposerUpdater.update(CompositionKeys.setModifier, composer2, factory);

                    // The children are composed inside the node and before endNode closes it.
                    content2.invoke(composer2, 0);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
