package unnamed;

import com.dorsara.streamer.entity.Connection;

import io.objectbox.internal.IdGetter;

/**
 * Several small classes merged into one, told apart by kind. Kind 27 is the id getter of the
 * Connection entity (ConnectionDescriptor.optionsDescriptor).
 */
public final class Alignments implements IdGetter {
    public final byte kind;

    public Alignments(byte kind) {
        this.kind = kind;
    }

    @Override
    public long getId(Object entity) {
        switch (this.kind) {
            case 27:
                return ((Connection) entity).getId();
            default:
                throw new IllegalStateException("no id getter for kind " + this.kind);
        }
    }
}
