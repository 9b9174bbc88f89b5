/*
 * Measures a text layout and publishes the result to shared editing state. measure reads the
 * previous layout result from state and reuses its paragraph when every layout input and the
 * relevant constraints still match; otherwise it lays the text out again from the delegate's
 * intrinsics. When the new result differs from the old one, it stores it in state, may launch a
 * coroutine on scope, and notifies onMeasured and ListFactory. It then records the first line's
 * height and reports the size with the first and last baselines. Both measuring methods need the
 * delegate's intrinsics prepared for the current layout direction.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class MeasureLayoutPolicy implements ContentPaddingValues {

    /**
     * Shared mutable holder: measure reads its delegate and its last result, and writes
     * layoutResultState, layoutStale and lineHeightState.
     */
    public final ConnectionHolder state;
    public final Density measureScope;
    public final FocusController params;
    public final OffsetMapping layoutDirection;
    public final ValueCallback onMeasured;
    public final Scope density;
    /**
     * Only the value 1 makes measure record the first line's bottom as the line height; any other
     * value records 0.
     */
    public final int orientation;
    public final CoroutineScope scope;
    public final WindowStatus scrollState;
    public final ConstraintsHolder constraintsHolder;

    public MeasureLayoutPolicy(ConnectionHolder state, FocusController params, WindowStatus scrollState, CoroutineScope scope, ValueCallback onMeasured, Scope density, OffsetMapping layoutDirection, Density measureScope, ConstraintsHolder constraintsHolder, int n) {
        this.state = state;
        this.params = params;
        this.scrollState = scrollState;
        this.scope = scope;
        this.onMeasured = onMeasured;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.measureScope = measureScope;
        this.constraintsHolder = constraintsHolder;
        this.orientation = n;
    }

    /**
     * Returns the text's intrinsic max width rounded up, so 87.2 becomes 88; the list and height
     * arguments are ignored. If prepareIntrinsics leaves no metrics, it reports the failure and
     * returns 0.
     */
    @Override
    public final int minIntrinsicWidth(NodeProvider2 nodeProvider2, List list, int i) {
        TextLayoutDelegate delegate = this.state.delegate;
        delegate.prepareIntrinsics(nodeProvider2.getLayoutDirection());
        ParagraphMetrics metrics = (ParagraphMetrics) delegate.intrinsics;
        if (metrics != null) {
            return ByteKeyedAction.ceilToInt(metrics.getMaxWidth());
        }
        ErrorReporter.fail("layoutIntrinsics must be called first");
        return 0;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureContext, List list, long j) {
        ConnectionHolder state = this.state;
        // Saves the current snapshot's read observer and reads the previous result inside a
        // substitute snapshot. The finally block restores both, even when getLayoutResult throws.
        StateSnapshot snapshotMutableState = SettingsUtil.getCurrentSnapshot();
        ValueCallback readObserver;
        if (snapshotMutableState != null) {
            readObserver = snapshotMutableState.getReadObserver();
        } else {
            readObserver = null;
        }
        StateSnapshot snapshotMutableState2 = SettingsUtil.reuseTransparentSnapshot(snapshotMutableState);
        LayoutResultHolder layoutInformationReceiver;
        try {
            layoutInformationReceiver = state.getLayoutResult();
        } finally {
            SettingsUtil.restoreSnapshot(snapshotMutableState, snapshotMutableState2, readObserver);
        }
        TreeNode measureLayoutResultWrapper;
        if (layoutInformationReceiver != null) {
            measureLayoutResultWrapper = layoutInformationReceiver.result;
        } else {
            measureLayoutResultWrapper = null;
        }
        TextLayoutDelegate delegate = state.delegate;
        LayoutDirection layoutDirection = measureContext.getLayoutDirection();
        boolean softWrap = delegate.softWrap;
        // Stays unbounded unless soft wrap is on and the constraints bound the width.
        int maxWidth = Integer.MAX_VALUE;
        TreeNode layoutCache2;
        layout: {
            // Reuse the previous layout when nothing that affects it has changed
            if (measureLayoutResultWrapper != null) {
                ParagraphLayout paragraph = measureLayoutResultWrapper.paragraph;
                LayoutInput previousInput = measureLayoutResultWrapper.input;
                AnnotatedText text = (AnnotatedText) delegate.text;
                AnimationSpec style = (AnimationSpec) delegate.style;
                List placeholders = (List) delegate.placeholders;
                Density density = (Density) delegate.density;
                FontResolver fontResolver = (FontResolver) delegate.fontResolver;
                // Reuse needs fonts that are not stale and equal values for text, layout-affecting
                // style, placeholders, density, direction and font resolver. It also needs
                // unlimited maxLines, overflow 1, the same soft wrap and the same min width; max
                // width and max height must match only when soft wrap is on.
                if (!paragraph.intrinsics.hasStaleFonts()) {
                    long previousConstraints = previousInput.constraints;
                    if (ObjectEquality.areEqual(previousInput.text, text) && previousInput.style.hasSameLayout(style) && ObjectEquality.areEqual(previousInput.placeholders, placeholders) && previousInput.maxLines == Integer.MAX_VALUE && previousInput.softWrap == softWrap
                            && previousInput.overflow == 1 && ObjectEquality.areEqual(previousInput.density, density) && previousInput.layoutDirection == layoutDirection && ObjectEquality.areEqual(previousInput.fontResolver, fontResolver)
                            && ConstraintsUtil.getMinWidth(j) == ConstraintsUtil.getMinWidth(previousConstraints) && (!softWrap || ConstraintsUtil.getMaxWidth(j) == ConstraintsUtil.getMaxWidth(previousConstraints) && ConstraintsUtil.getMaxHeight(j) == ConstraintsUtil.getMaxHeight(previousConstraints))) {
                        // The reused result keeps the old inputs but takes the delegate's current
                        // style and the new constraints j, so the next reuse test compares against
                        // them.
                        LayoutInput input = new LayoutInput(previousInput.text, (AnimationSpec) delegate.style, previousInput.placeholders, previousInput.maxLines, previousInput.softWrap, previousInput.overflow, previousInput.density, previousInput.layoutDirection, previousInput.fontResolver, j);
                        int width = ByteKeyedAction.ceilToInt(paragraph.width);
                        // Width goes in the high 32 bits and height in the low 32 bits, and the
                        // pair is then constrained to j. A 120.3 by 40.0 paragraph packs as (121
                        // << 32) | 40.
                        long size = ConstraintsMath.constrain(j, ByteKeyedAction.ceilToInt(paragraph.height) & 0xffffffffL | (long) width << 32);
                        layoutCache2 = new TreeNode(input, paragraph, size);
                        break layout;
                    }
                }
            }
            // Intrinsics must be prepared for the current direction before delegate.intrinsics is
            // read below.
            delegate.prepareIntrinsics(layoutDirection);
            int minWidth = ConstraintsUtil.getMinWidth(j);
            if (softWrap && ConstraintsUtil.hasBoundedWidth(j)) {
                maxWidth = ConstraintsUtil.getMaxWidth(j);
            }
            // When there is a range to choose from, the width becomes the intrinsic max width
            // clamped to [minWidth, maxWidth]. With minWidth 0, maxWidth 300 and an intrinsic
            // width of 120.4, the width is 121; when min equals max, that width is used unchanged.
            if (minWidth != maxWidth) {
                ParagraphMetrics metrics = (ParagraphMetrics) delegate.intrinsics;
                if (metrics == null) {
                    ErrorReporter.fail("layoutIntrinsics must be called first");
                    return null;
                }
                maxWidth = AnimationUtils3.coerceIn(ByteKeyedAction.ceilToInt(metrics.getMaxWidth()), minWidth, maxWidth);
            }
            ParagraphMetrics metrics = (ParagraphMetrics) delegate.intrinsics;
            if (metrics == null) {
                ErrorReporter.fail("layoutIntrinsics must be called first");
                return null;
            }
            // The paragraph may take any size from zero up to the chosen width and the incoming
            // max height; its size is constrained to j afterwards.
            long v = ButtonRenderer.createConstraints(0, maxWidth, 0, ConstraintsUtil.getMaxHeight(j));
            ParagraphLayout paragraph = new ParagraphLayout(metrics, v, Integer.MAX_VALUE, 1);
            long size = ConstraintsMath.constrain(j, (long) ByteKeyedAction.ceilToInt(paragraph.width) << 32 | ByteKeyedAction.ceilToInt(paragraph.height) & 0xffffffffL);
            // Records the inputs actually used, so the next measure can test them for reuse.
            LayoutInput input = new LayoutInput((AnnotatedText) delegate.text, (AnimationSpec) delegate.style, (List) delegate.placeholders, Integer.MAX_VALUE, delegate.softWrap, 1, (Density) delegate.density, layoutDirection, (FontResolver) delegate.fontResolver, j);
            layoutCache2 = new TreeNode(input, paragraph, size);
        }
        long packedValue = layoutCache2.size;
        // Unpacks the constrained size: the high half is the width and the low half is the height.
        int logicalWidth = (int) (packedValue >> 32);
        int logicalHeight = (int) (packedValue & 0xffffffffL);
        ParagraphLayout lineLayout = layoutCache2.paragraph;
        lineLayout.intrinsics.hasStaleFonts();
        // State writes and notifications happen only when ObjectEquality reports that the new
        // result differs from the previous one.
        if (!ObjectEquality.areEqual(measureLayoutResultWrapper, layoutCache2)) {
            // Carries the previous coordinates into the new holder, or uses null when there was no
            // previous result.
            NodeCoordinates coordinates = layoutInformationReceiver != null ? layoutInformationReceiver.coordinates : null;
            LayoutResultHolder cVar = new LayoutResultHolder(layoutCache2, coordinates);
            state.layoutResultState.setValue(cVar);
            state.layoutStale = false;
            FocusController params = this.params;
            // The coroutine is considered only while both focus checks pass, the window is
            // focused, both ranges are collapsed and the state is active. It is launched only when
            // the text differs from the previous layout's text, or when there was no previous
            // layout.
            if (params.isFocused() && params.hasFocus() && ((WindowStatusImpl) this.scrollState).isWindowFocused() && TextSpan.isCollapsed(((TextSpan) state.firstRangeState.getValue()).packed)
                    && TextSpan.isCollapsed(((TextSpan) state.secondRangeState.getValue()).packed) && state.isActive()) {
                AnnotatedText text = null;
                if (measureLayoutResultWrapper != null) {
                    LayoutInput params3 = measureLayoutResultWrapper.input;
                    if (params3 != null) {
                        text = params3.text;
                    }
                }
                if (!ObjectEquality.areEqual(text, layoutCache2.input.text)) {
                    ButtonRenderer.launch(this.scope, null, null, new Continuation(params, this.constraintsHolder, null, (byte) 13), 3);
                }
            }
            this.onMeasured.accept(layoutCache2);
            ListFactory.notifyLayout(state, this.density, this.layoutDirection);
        }
        // Rounds the first line's bottom up, converts it to Dp through measureScope and stores it
        // in state.
        int i2 = this.orientation == 1 ? ByteKeyedAction.ceilToInt(lineLayout.getLineBottom(0)) : 0;
        state.lineHeightState.setValue(new DpValue(this.measureScope.toDp(i2)));
        // Rounds the baselines to whole pixels and hands them to layout as the first and last
        // alignment lines.
        Integer firstBaseline = Math.round(layoutCache2.firstBaseline);
        Integer lastBaseline = Math.round(layoutCache2.lastBaseline);
        MeasureResult result = measureContext.layout(logicalWidth, logicalHeight, CollectionUtils.mapOf(new KeyValue[]{new KeyValue(Baselines.first, firstBaseline), new KeyValue(Baselines.last, lastBaseline)}), new PlacementBlock((byte) 15));
        return result;
    }
}
