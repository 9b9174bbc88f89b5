package unnamed;

import android.view.Choreographer;
import kotlin.Unit;

/**
 * One class serves three task kinds, chosen by type. D always builds a new instance of the same
 * kind with arity 2.
 */
public final class ChoreographerTask extends oq4 implements oh1 {
    public final byte type;

    public ChoreographerTask(int i, sk0 continuation, byte b) {
        super(i, continuation);
        this.type = b;
    }

    @Override
    public final sk0 D(sk0 continuation, Object obj) {
        switch (type) {
            case 0:
                return new ChoreographerTask(2, continuation, (byte) 0);
            case 1:
                return new ChoreographerTask(2, continuation, (byte) 1);
            default:
                return new ChoreographerTask(2, continuation, (byte) 2);
        }
    }

    @Override
    public final Object H(Object obj) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                m53.G(obj);
                return Choreographer.getInstance();
            case 1:
                m53.G(obj);
                return unit;
            default:
                m53.G(obj);
                return unit;
        }
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                {
                    cm0 scope = (cm0) obj;
                    return ((ChoreographerTask) D((sk0) obj2, scope)).H(unit);
                }
            case 1:
                {
                    FrameRequest request = (FrameRequest) obj;
                    ((ChoreographerTask) D((sk0) obj2, request)).H(unit);
                    return unit;
                }
            default:
                {
                    FrameDispatchRequest request = (FrameDispatchRequest) obj;
                    ((ChoreographerTask) D((sk0) obj2, request)).H(unit);
                    return unit;
                }
        }
    }
}
