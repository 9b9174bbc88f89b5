/*
 * Property reference for HandlerChannel's writeHandlerReference. get and set delegate to
 * HandlerChannel's static accessors, casting the receiver to HandlerChannel and the value to
 * CancellableContinuation, so other types throw ClassCastException. One shared instance is kept in
 * the static field.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class WriteHandlerProperty extends MutablePropertyAccessor {

    public static final WriteHandlerProperty instance = new WriteHandlerProperty(HandlerChannel.class, "writeHandlerReference", "getWriteHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);

    @Override
    public final Object get(Object receiver) {
        return HandlerChannel.getWriteHandlerReference((HandlerChannel) receiver);
    }

    @Override
    public final void set(Object receiver, Object value) {
        HandlerChannel.setWriteHandlerReference((HandlerChannel) receiver, (CancellableContinuation) value);
    }

    public WriteHandlerProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
