/*
 * Builds, during composition, a modifier that sends key events to a KeyInputHandler made from the
 * captured constructor values. A KeyState and a KeyBuffer live in composer slots, so they survive
 * recomposition. A bound reference to the handler's process method is cached in a third slot and
 * is rebuilt only when the handler compares as changed.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class KeyEventProcessor implements Function3 {

    public final ConnectionHolder context;

    public final InputSource source;

    public final Scope handler;

    public final boolean ignoreRepeat;

    public final boolean consumeUnhandled;

    public final OffsetTranslator scope;

    public final EditState state;

    public final ValueListener dispatcher;

    public final int keyFlags;

    /**
     * Keeps each argument as given; every invoke passes all of them on to a fresh KeyInputHandler.
     */
    public KeyEventProcessor(ConnectionHolder context, InputSource source, Scope handler, boolean ignoreRepeat,
                             boolean consumeUnhandled, OffsetTranslator scope, EditState state,
                             ValueListener dispatcher, int keyFlags) {

        this.context = context;
        this.source = source;
        this.handler = handler;
        this.ignoreRepeat = ignoreRepeat;
        this.consumeUnhandled = consumeUnhandled;
        this.scope = scope;
        this.state = state;
        this.dispatcher = dispatcher;
        this.keyFlags = keyFlags;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        SlotComposer composer2 = (SlotComposer) composer;
        // The group opened here is closed by endGroup before returning. The three nextSlot reads
        // in between must run in the same order on every call, or a slot would be cast to the
        // wrong type.
        composer2.startGroup(851809892);


        Object keyStateSlot = composer2.nextSlot();
        EmptyMarker empty = ComposerConstants.EMPTY;
        // EMPTY marks a slot that was never written, so the state object is created on the first
        // composition and reused after that.
        if (keyStateSlot == empty) {
            keyStateSlot = new KeyState();
            composer2.updateSlot(keyStateSlot);
        }
        KeyState keyState = (KeyState) keyStateSlot;


        Object stackSlot = composer2.nextSlot();
        if (stackSlot == empty) {
            stackSlot = new KeyBuffer();
            composer2.updateSlot(stackSlot);
        }
        KeyBuffer stack = (KeyBuffer) stackSlot;


        // A new handler is built on each call, but it receives the remembered keyState and stack,
        // so their contents carry across recompositions.
        final KeyInputHandler processingKey = new KeyInputHandler(context, source, handler, ignoreRepeat, consumeUnhandled, keyState, scope, state, stack, dispatcher, keyFlags);


        // When changed reports the handler as equal to the previous one and the slot is filled,
        // the earlier method reference is reused, which keeps the callback object stable.
        boolean handlerChanged = composer2.changed(processingKey);
        Object callbackSlot = composer2.nextSlot();
        if (handlerChanged || callbackSlot == empty) {
            BoundMethodReference reference = new BoundMethodReference(1, processingKey, KeyInputHandler.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0,
                    (byte) 4);
            composer2.updateSlot(reference);
            callbackSlot = reference;
        }
        final ValueListener keyCallback = (ValueListener) (FunctionReferenceBase) callbackSlot;

        final Modifier CENTER = AlignmentCenter.CENTER;

        Modifier result = BackgroundModifier.withKeyHandler(CENTER, keyCallback);


        composer2.endGroup(false);
        return result;
    }


}
