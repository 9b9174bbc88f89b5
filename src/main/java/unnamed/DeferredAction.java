package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import androidx.compose.ui.text.AnnotatedString;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Bundles one of about twenty small deferred actions into a single class. The kind byte selects
 * the branch in execute, and first and second hold that branch's two captured values. The cast
 * types differ per kind, so the constructor arguments must match the branch, or execute throws
 * ClassCastException.
 */
public final class DeferredAction implements Action {

    public final byte kind;
    public final Object second;
    public final Object first;


    /**
     * Kind 14 keeps the callback in first and the coroutine scope in second, the reverse of the
     * argument order.
     */
    public DeferredAction(CoroutineScope coroutineScope, Function1 callback) {
        this.kind = (byte) 14;
        this.second = coroutineScope;
        this.first = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                Function1 callback = (Function1) first;
                PendingItemsHolder holder = (PendingItemsHolder) second;
                // The item list is taken before the offset is reset to zero, and the callback runs
                // last with that list.
                List items = ListFactory.toList(holder.getItems());
                holder.setOffset(0L);
                callback.invoke(items);
                return unit;
            }
            case 1: {
                ChildListState state = (ChildListState) first;
                Action action = (Action) second;
                // Runs the action once for each item not yet applied. With 5 items and 3 applied
                // it runs twice. If applied is larger, size is negative and the loop does nothing.
                int size = state.items.size() - state.applied.items.size();
                for (int index = 0; index < size; index++) {
                    action.invoke();
                }
                return unit;
            }
            case 2:
                ((ConnectivityManager) first).unregisterNetworkCallback((NetworkStateCallback) second);
                return unit;
            case 3: {
                CanvasHandle handle = (CanvasHandle) first;
                ActionSupplier supplier = (ActionSupplier) second;
                // The supplier runs only while the handle's counter reads zero.
                if (((Counter) handle.counter).get() == 0) {
                    supplier.invoke();
                }
                return unit;
            }
            case 4: {
                StringBuilder sb = new StringBuilder();
                sb.append("Only found ");
                // Builds an error message only. Nothing is thrown here, and the caller decides
                // what to do with the text.
                sb.append(((RetryCounter) first).count);
                sb.append(" digits in a row, but need to parse ");
                TextSegment textSegment = (TextSegment) second;
                sb.append(textSegment.describe());
                return sb.toString();
            }
            case 5: {
                String text = (String) first;
                Rules rules = (Rules) second;
                return TextStyler.style(text, TextStyles.primary, new Style[0], new StyleCallback(rules, (byte) 3));
            }
            case 6: {
                StreamerViewModel viewModel = (StreamerViewModel) first;
                Action action = (Action) second;
                // The view model is stopped before the follow-up action runs.
                viewModel.stop();
                action.invoke();
                return unit;
            }
            case 7: {
                StreamerViewModel streamerViewModel = (StreamerViewModel) first;
                Context context = (Context) second;
                streamerViewModel.dispatch(new AppContextInit(context));
                return unit;
            }
            case 8: {
                ObjectSet objectSet = (ObjectSet) first;
                Visitor visitor = (Visitor) second;
                Object[] elements = objectSet.elements;
                // Each long in metadata holds one control byte per slot, 8 slots per group, and
                // element index is group * 8 + slot.
                long[] metadata = objectSet.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Skip groups whose slots are all empty or deleted.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 for every group before lastGroup. For group == lastGroup, ~0
                            // >>> 31 is 1, so only 7 slots are read.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A control byte below 128 has its high bit clear, which marks an
                                // occupied slot.
                                if ((0xffL & word) < 128L) {
                                    visitor.visit(elements[(group << 3) + slot]);
                                }
                                // Shifts the next slot's control byte into the low 8 bits.
                                word >>= 8;
                            }
                            // Only the final, partial group yields a count other than 8, so the
                            // scan ends after it.
                            if (slots != 8) {
                                return unit;
                            }
                        }
                        if (group == lastGroup) {
                            return unit;
                        }
                        group++;
                    }
                }
                return unit;
            }
            case 9: {
                Regex regex = (Regex) first;
                String input = (String) second;
                Matcher matcher = ((Pattern) regex.nativePattern).matcher(input);
                // Searches from index 0 for the first match anywhere in the input, and returns
                // null when there is none.
                if (matcher.find(0)) {
                    return new MatchResultImpl(matcher, input);
                }
                return null;
            }
            case 10: {
                String text = (String) first;
                FormatRules formatRules = (FormatRules) second;
                return TextStyler.style(text, Modes.primary, new Style[0], new SealedClassBuilder(formatRules, (byte) 0));
            }
            case 11: {
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file belongs to this app
                // only.
                SharedPreferences sharedPreferences = ((Context) first).getSharedPreferences((String) second, 0);
                return sharedPreferences;
            }
            case 12: {
                FadeKey fadeKey = (FadeKey) first;
                FadeHolder fadeHolder = (FadeHolder) second;
                // Nothing changes when the key is the one the holder already shows.
                if (!ObjectEquality.areEqual(fadeKey, fadeHolder.key)) {
                    ArrayList items = fadeHolder.items;
                    // Compact the items that do not belong to this key to the front.
                    int kept = 0;
                    // Order of the kept items is preserved. With items [A(k), B(x), C(k)] and key
                    // k, B moves to index 0 and kept ends at 1.
                    int lastIndex = items.size() - 1;
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            Object item = items.get(index);
                            if (!ObjectEquality.areEqual(((FadeAnimationItem) item).key, fadeKey)) {
                                if (kept != index) {
                                    items.set(kept, item);
                                }
                                kept++;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    if (kept < items.size()) {
                        // Removes the leftover tail from the end backwards, so no elements shift
                        // during removal.
                        int removeIndex = items.size() - 1;
                        if (kept <= removeIndex) {
                            while (true) {
                                items.remove(removeIndex);
                                if (removeIndex == kept) {
                                    break;
                                }
                                removeIndex--;
                            }
                        }
                    }
                    ScopeUpdateScope composerScope = fadeHolder.scope;
                    if (composerScope != null) {
                        Listener listener = composerScope.listener;
                        if (listener != null) {
                            // The listener is told about the scope change only after the list has
                            // been trimmed.
                            listener.onScopeChanged(composerScope, null);
                        }
                    }
                }
                return unit;
            }
            case 13:
                CompatUtils.showTextClassification((Context) first, (TextClassification) second);
                return unit;
            case 14:
                // UNDISPATCHED starts the coroutine on the current thread up to its first
                // suspension.
                ButtonRenderer.launch((CoroutineScope) second, null, CoroutineStart.UNDISPATCHED, new Wrapper((Function1) first, null, (byte) 4), 1);
                return unit;
            case 15: {
                SelectionManager selection = (SelectionManager) first;
                long tagValue = ((InputEventTag) ((MutableState) second).getValue()).packedValue;
                Object handle = selection.getHandlePosition();
                long packed;
                result: {
                    if (handle != null) {
                        long handleValue = FloatPayload.unbox(handle);
                        AnnotatedString text = selection.getText();
                        // Any missing handle, text, layout or empty text falls through to the
                        // fixed packed value below.
                        if (text != null && text.getText().length() != 0) {
                            Mode mode = (Mode) selection.modeState.getValue();
                            int branch;
                            if (mode == null) {
                                branch = -1;
                            } else {
                                branch = SelectionModeMapping.modeOrdinals[mode.ordinal()];
                            }
                            if (branch != -1) {
                                long offsetBits;
                                // Modes mapped to 1 or 2 use the upper 32 bits of the range, mode
                                // 3 uses the lower 32 bits, and any other mapped mode reports an
                                // error and returns null.
                                if (branch != 1 && branch != 2) {
                                    if (branch != 3) {
                                        ErrorReporter2.reportUnexpected();
                                        return null;
                                    }
                                    long range = selection.getFieldValue().range;
                                    int marker = Bits.marker;
                                    offsetBits = range & 0xffffffffL;
                                } else {
                                    long range = selection.getFieldValue().range;
                                    int marker = Bits.marker;
                                    offsetBits = range >> 32;
                                }
                                int offset = (int) offsetBits;
                                ConnectionHolder connectionHolder = selection.layoutHolder;
                                if (connectionHolder != null) {
                                    LayoutResult layout = connectionHolder.getLayout();
                                    if (layout != null) {
                                        ConnectionHolder connectionHolder2 = selection.layoutHolder;
                                        if (connectionHolder2 != null) {
                                            AnnotatedString currentText = (AnnotatedString) connectionHolder2.state.value;
                                            if (currentText != null) {
                                                // The original offset is mapped into transformed
                                                // text and forced into [0, text length] before the
                                                // line lookup.
                                                int transformed = AnimationUtils3.coerceInt(selection.offsetMapping.toTransformed(offset), 0, currentText.getText().length());
                                                float positionX = Float.intBitsToFloat((int) (layout.toLocalPosition(handleValue) >> 32));
                                                Paragraphs paragraphs = layout.paragraphs;
                                                LineMetrics lines = paragraphs.lines;
                                                int line = lines.getLineForOffset(transformed);
                                                float lineLeft = paragraphs.getLineLeft(line);
                                                float lineRight = paragraphs.getLineRight(line);
                                                // Line left can exceed line right in right-to-left
                                                // text, hence the min and max.
                                                float clampedX = AnimationUtils3.coerceFloat(positionX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                // With a zero tag the clamped position is always
                                                // used. Otherwise the pointer may lie at most half
                                                // the tag's upper 32-bit int outside the line. For a
                                                // tag width of 40 that is 20.
                                                if (InputEventTag.areEqual(tagValue, 0L)
                                                        || !(Math.abs(positionX - clampedX) > (int) (tagValue >> 32) / 2)) {
                                                    float lineTop = lines.getLineTop(line);
                                                    // Vertical centre of the line. A line from 10 to 30
                                                    // gives 20.
                                                    float centerY = (lines.getLineBottom(line) - lineTop) / 2.0F + lineTop;
                                                    // X goes in the upper 32 bits and Y in the lower 32
                                                    // bits, both as raw float bits.
                                                    packed = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                    break result;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Packed value used when no position is available.
                    packed = 9205357640488583168L;
                }
                return FloatPayload.box(packed);
            }
            case 16: {
                Range2 range2 = (Range2) first;
                LinkOpener linkOpener = (LinkOpener) second;
                RangeResult rangeResult = (RangeResult) range2.item;
                // Only a successful range is opened. An IllegalArgumentException from the opener
                // is dropped, so a bad link does nothing.
                if (rangeResult instanceof RangeSuccess) {
                    try {
                        linkOpener.open(((RangeSuccess) rangeResult).value);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return unit;
            }
            case 17:
                ((Function1) first).invoke((Context) second);
                return unit;
            case 18: {
                TunerViewModel tunerViewModel = (TunerViewModel) first;
                Context context = (Context) second;
                tunerViewModel.dispatch(new ViewContextInit(context));
                return unit;
            }
            case 19: {
                ArrayList parts = (ArrayList) first;
                UrlRequest urlRequest = (UrlRequest) second;
                String url = urlRequest.url;
                // An empty parts list always yields "" whatever the URL.
                if (!parts.isEmpty()) {
                    // Skip past "scheme://" before looking for the path.
                    int start = StringSearch.indexOf(url, '/', urlRequest.scheme.name.length() + 3, 4);
                    if (start == -1) {
                        return "";
                    }
                    // The path stops at the first '?' or '#'. In the example above the result is
                    // "/a/b". With neither present it runs to the end.
                    int end = StringSearch.indexOfAny(url, new char[]{'?', '#'}, start, false);
                    if (end == -1) {
                        String substring = url.substring(start);
                        return substring;
                    }
                    String path = url.substring(start, end);
                    return path;
                }
                return "";
            }
            default: {
                ItemSource itemSource = (ItemSource) first;
                RenderBlock renderBlock = (RenderBlock) second;
                itemSource.dispatch(new RenderPayload(renderBlock.value));
                return unit;
            }
        }
    }

    /**
     * Kind 16 stores the range in first and the opener in second. The scope argument is not kept.
     */
    public DeferredAction(LinkScope linkScope, Range2 range, LinkOpener linkOpener) {
        this.kind = (byte) 16;
        this.first = range;
        this.second = linkOpener;
    }

    /**
     * The kind must name a branch whose casts match first and second. Kinds outside 0 to 19 take
     * the default branch.
     */
    public DeferredAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
