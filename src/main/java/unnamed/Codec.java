package unnamed;

import com.dorsara.streamer.entity.TunerEvent;

/**
 * Several small classes merged into one, told apart by kind. Kind 27 is the id getter of the
 * TunerEvent entity (TunerEventSchema.CODEC).
 */
public final class Codec implements TunerEventIdGetter {
    public final byte kind;

    public Codec(byte kind) {
        this.kind = kind;
    }

    @Override
    public long getId(Object entity) {
        switch (this.kind) {
            case 27:
                return ((TunerEvent) entity).getId();
            default:
                throw new IllegalStateException("no id getter for kind " + this.kind);
        }
    }
}
