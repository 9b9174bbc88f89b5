package unnamed;

import com.dorsara.streamer.entity.ConnectionCursor;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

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
}
