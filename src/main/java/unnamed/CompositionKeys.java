package unnamed;

import com.dorsara.streamer.entity.ConnectionCursor;

import androidx.compose.ui.node.ComposeUiNode;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import kotlin.jvm.functions.Function2;

/**
 * Several small classes merged into one, told apart by kind. Kind 27 is the cursor factory of the
 * Connection entity (ConnectionDescriptor.protocolDescriptor).
 */
public final class CompositionKeys implements DescriptorType {
    public final byte kind;

    public CompositionKeys(byte kind) {
        this.kind = kind;
    }

    @Override
    public Cursor createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        switch (this.kind) {
            case 27:
                return new ConnectionCursor(transaction, cursorHandle, boxStore);
            default:
                throw new IllegalStateException("no cursor factory for kind " + this.kind);
        }
    }

    // The ComposeUiNode setters that the inlined Layout bodies apply to their node, under the names
    // the screens give them.
    public static final Function2 p = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 MEASURE_POLICY = p;
    public static final Function2 setMeasurePolicy = p;
    public static final Function2 measurePolicy = p;
    public static final Function2 LAYOUT_POLICY_KEY = p;
    public static final Function2 setPolicy = p;
    public static final Function2 setKind = p;
    public static final Function2 o = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 COMPOSER_STATE = o;
    public static final Function2 setLocals = o;
    public static final Function2 localMap = o;
    public static final Function2 STATE_KEY = o;
    public static final Function2 LOCAL_MAP = o;
    public static final Function2 setCompositionState = o;
    public static final Function2 q = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 COMPOSITE_HASH = q;
    public static final Function2 setKeyHash = q;
    public static final Function2 keyHash = q;
    public static final Function2 HASH_KEY = q;
    public static final Function2 SET_KEY_HASH = q;
    public static final Function2 KEY_HASH = q;
    public static final Function2 n = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 MODIFIER = n;
    public static final Function2 setModifier = n;
    public static final Function2 modifier = n;
    public static final Function2 OPERATION_KEY = n;
    public static final Function2 SET_MODIFIER = n;
    public static final kotlin.coroutines.CoroutineContext.Key EXCEPTION_HANDLER_KEY = kotlinx.coroutines.CoroutineExceptionHandler.Key;
    // The "not yet computed" marker of a lazy value: Kotlin's own UNINITIALIZED_VALUE.
    public static final Object UNINITIALIZED = kotlin.UNINITIALIZED_VALUE.INSTANCE;
    // The recorder ResultReducer kind 13 hands its values to.
    public static final qx r = new qx();
    // PointerIcon's companion object as DefaultHolder2 (the PointerIcon interface of PointerIconType) holds it; no
    // member is called on it.
    public static final CompositionKeys DEFAULT = new CompositionKeys((byte) 0);

    // The kind-less instance that DefaultValues makes once when it loads and drops; nothing is called on it.
    public CompositionKeys() {
        this((byte) 0);
    }
}
