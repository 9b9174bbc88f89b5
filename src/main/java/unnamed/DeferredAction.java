/*
 * Packs many unrelated deferred tasks into one Action. The kind byte picks the branch in invoke,
 * and the two slots first and second carry that branch's inputs, whose types are fixed by the
 * casts in each case. Kinds 0 to 19 each have their own branch, and any other kind runs the
 * default, which dispatches a RenderPayload. Side-effect branches return Unit, while others return
 * a computed value: a message string, a serial descriptor, SharedPreferences, a regex match, a
 * boxed offset or a URL path. The general constructor takes the kind explicitly; the other two fix
 * kind 14 or 16.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.collection.ScatterSet;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.text.LinkAnnotation;
import kotlin.text.Regex;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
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
import unnamed.lifecycleutils.TextSegment;

public final class DeferredAction implements Action {

    public final byte kind;
    /**
     * The slot types for each kind are set only by the casts in invoke. A caller must pair a kind
     * with matching objects, or invoke fails with ClassCastException.
     */
    public final Object second;
    public final Object first;


    /**
     * Kind 14 stores the scope in second and the callback in first, the reverse of the argument
     * order. Case 14 reads them back the same way.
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
                List items = ListFactory.toList(holder.getItems());
                holder.setOffset(0L);
                callback.invoke(items);
                return unit;
            }
            case 1: {
                ChildListState state = (ChildListState) first;
                Action action = (Action) second;
                // Runs the action once for each item not yet applied. For example, 7 items with 4
                // applied invokes it 3 times. If applied outnumbers items, size is negative and
                // the loop does nothing.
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
                CountedHandle handle = (CountedHandle) first;
                ActionSupplier supplier = (ActionSupplier) second;
                if (((Counter) handle.counter).get() == 0) {
                    supplier.invoke();
                }
                return unit;
            }
            case 4: {
                // The message is built and returned as the result rather than thrown, so the
                // caller decides how to report it.
                StringBuilder sb = new StringBuilder();
                sb.append("Only found ");
                sb.append(((RetryCounter) first).count);
                sb.append(" digits in a row, but need to parse ");
                TextSegment textSegment = (TextSegment) second;
                sb.append(textSegment.describe());
                return sb.toString();
            }
            case 5: {
                String text = (String) first;
                Rules rules = (Rules) second;
                // Case 10 differs from this case only in building a sealed rather than an open
                // polymorphic descriptor. Both pass an empty element-descriptor array.
                return TextStyler.createDescriptor(text, PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new StyleCallback(rules, (byte) 3));
            }
            case 6: {
                StreamerViewModel viewModel = (StreamerViewModel) first;
                Action action = (Action) second;
                // The follow-up action runs only after stop() has returned.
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
                ScatterSet objectSet = (ScatterSet) first;
                Visitor visitor = (Visitor) second;
                Object[] elements = objectSet.elements;
                long[] metadata = objectSet.metadata;
                // Metadata words are scanned from index 0 through length - 2. With fewer than two
                // words, lastGroup is negative and nothing is visited.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Skip groups whose slots are all empty or deleted.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Each group before lastGroup scans 8 slots, because ~(negative) >>>
                            // 31 is 0. For the last group, ~0 >>> 31 is 1, so it scans 7 slots,
                            // and the check below then ends the walk. For example, with lastGroup
                            // 3, group 1 gives ~(-2) = 1, which yields 8 slots, while group 3
                            // yields 7.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A low byte under 128 has its high bit clear and marks an
                                // occupied slot. Its element sits at group * 8 + slot, and
                                // shifting by 8 brings the next slot's byte down.
                                if ((0xffL & word) < 128L) {
                                    visitor.visit(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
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
                // A java.util.regex matcher tests for a hit first, so a miss returns null. On a
                // hit, Kotlin's regex.find from index 0 supplies the match result.
                Matcher matcher = regex.toPattern().matcher(input);
                if (matcher.find(0)) {
                    return regex.find(input, 0);
                }
                return null;
            }
            case 10: {
                String text = (String) first;
                SealedClassDescriptor formatRules = (SealedClassDescriptor) second;
                return TextStyler.createDescriptor(text, PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], new SealedClassBuilder(formatRules, (byte) 0));
            }
            case 11: {
                // Mode 0 is Context.MODE_PRIVATE. The preferences file is named by the string in
                // second.
                SharedPreferences sharedPreferences = ((Context) first).getSharedPreferences((String) second, 0);
                return sharedPreferences;
            }
            case 12: {
                Object fadeKey = first;
                FadeHolder fadeHolder = (FadeHolder) second;
                // When the key equals the holder's own key, nothing is trimmed and the scope is
                // not invalidated.
                if (!ObjectEquality.areEqual(fadeKey, fadeHolder.key)) {
                    ArrayList items = fadeHolder.items;
                    // Compact the items that do not belong to this key to the front.
                    int kept = 0;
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
                    // Items past kept are removed from the end backwards, so ArrayList never
                    // shifts the survivors. For example, 5 items with 2 kept removes indexes 4, 3
                    // and 2.
                    if (kept < items.size()) {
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
                    RecomposeScope composerScope = fadeHolder.scope;
                    if (composerScope != null) {
                        // The scope is invalidated only after the list has been trimmed.
                        composerScope.invalidate();
                    }
                }
                return unit;
            }
            case 13:
                CompatUtils.showTextClassification((Context) first, (TextClassification) second);
                return unit;
            case 14:
                ButtonRenderer.launch((CoroutineScope) second, null, CoroutineStart.UNDISPATCHED, new Wrapper((Function1) first, null, (byte) 4), 1);
                return unit;
            case 15: {
                TextFieldSelectionManager selection = (TextFieldSelectionManager) first;
                long tagValue = IntPayload.unboxSize(((MutableState) second).getValue());
                // The served magnifier position: the dragged handle's offset on its line, clamped to the line and
                // centred vertically on it, or Offset.Unspecified when there is none.
                long packed = SelectionMagnifier.center(selection, tagValue);
                return FloatPayload.box(packed);
            }
            case 16: {
                Range2 range2 = (Range2) first;
                LinkOpener linkOpener = (LinkOpener) second;
                LinkAnnotation rangeResult = (LinkAnnotation) range2.item;
                // Only URL annotations are opened. A URL that the opener rejects with
                // IllegalArgumentException is dropped without a result.
                if (rangeResult instanceof LinkAnnotation.Url) {
                    try {
                        linkOpener.open(((LinkAnnotation.Url) rangeResult).getUrl());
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
                // Inferred: the tuner event built from the screen's context alone is Connect (the map named it ViewContextInit).
                tunerViewModel.dispatch(new TunerIntent.Connect(context));
                return unit;
            }
            case 19: {
                ArrayList parts = (ArrayList) first;
                UrlRequest urlRequest = (UrlRequest) second;
                String url = urlRequest.url;
                if (!parts.isEmpty()) {
                    // Skip past "scheme://" before looking for the path.
                    int start = StringSearch.indexOf(url, '/', urlRequest.scheme.getName().length() + 3, 4);
                    if (start == -1) {
                        return "";
                    }
                    // The path ends at the first '?' or '#' after its start. With neither present,
                    // it runs to the end of the URL.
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
                SourceListViewModel itemSource = (SourceListViewModel) first;
                RenderBlock renderBlock = (RenderBlock) second;
                itemSource.dispatch(new RenderPayload(renderBlock.value));
                return unit;
            }
        }
    }

    public DeferredAction(Object linkScope, Range2 range, LinkOpener linkOpener) {
        this.kind = (byte) 16;
        this.first = range;
        this.second = linkOpener;
    }

    public DeferredAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Runs the action as a posted task does (TaskRunnable kind 0), dropping its result. */
    public final void execute() {
        invoke();
    }
}
