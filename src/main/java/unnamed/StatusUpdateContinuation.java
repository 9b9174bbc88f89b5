/*
 * Suspend lambda that fetches a status string for a URI through ByteKeyedAction.fetchStatus and
 * passes it to the service's updateStatus. invoke makes a fresh instance bound to the given
 * continuation through create and runs its invokeSuspend once with Unit. Both mode values follow
 * identical code paths and differ only in the mode byte copied into the new instance. If the fetch
 * throws, the failure is logged and updateStatus is still called with the initial string.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StatusUpdateContinuation extends ContinuationImpl2 implements ValueCallback {
    public final byte mode;
    public final BaseStreamerService target;
    public final Uri uri;

    @Override
    public final Object invoke(Object params) {
        switch (this.mode) {
            case 0:
                // The value returned by invokeSuspend is discarded, and invoke always returns
                // Unit.
                StatusUpdateContinuation lambdaImpl = (StatusUpdateContinuation) create((Continuation) params);
                Unit unit = Unit.INSTANCE;
                lambdaImpl.invokeSuspend(unit);
                return unit;
            default:
                StatusUpdateContinuation lambdaImpl2 = (StatusUpdateContinuation) create((Continuation) params);
                Unit unit2 = Unit.INSTANCE;
                lambdaImpl2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies target and uri into the new instance and keeps the mode byte, which selects
        // nothing else in this class because both branches do the same work.
        byte b = this.mode;
        Uri uri = this.uri;
        BaseStreamerService baseStreamerService = this.target;
        switch (b) {
            case 0:
                return new StatusUpdateContinuation(baseStreamerService, uri, continuation, (byte) 0);
            default:
                return new StatusUpdateContinuation(baseStreamerService, uri, continuation, (byte) 1);
        }
    }

    public StatusUpdateContinuation(BaseStreamerService baseStreamerService, Uri uri, Continuation continuation, byte b) {
        super(1, continuation);
        this.mode = b;
        this.target = baseStreamerService;
        this.uri = uri;
    }

    @Override
    public final Object invokeSuspend(Object v) {
        switch (this.mode) {
            case 0:
                // Runs on the resume value before any fetch, so it comes ahead of the network
                // call.
                ThrowOnFailure.throwOnFailure(v);
                // This initial value is what updateStatus receives when fetchStatus throws, so the
                // update is never skipped.
                String object = "";
                try {
                    object = ByteKeyedAction.fetchStatus(this.target, this.uri);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    Object[] args = new Object[0];
                    LoggerHolder.logger.getClass();
                    ErrorLog.error(args);
                }
                object.getClass();
                int i = BaseStreamerService.DEFAULT_FLAG;
                this.target.updateStatus(object);
                return Unit.INSTANCE;
            default:
                ThrowOnFailure.throwOnFailure(v);
                String string = "";
                try {
                    string = ByteKeyedAction.fetchStatus(this.target, this.uri);
                } catch (Exception exception) {
                    Log.getStackTraceString(exception);
                    Object[] args2 = new Object[0];
                    LoggerHolder.logger.getClass();
                    ErrorLog.error(args2);
                }
                string.getClass();
                int i2 = BaseStreamerService.DEFAULT_FLAG;
                this.target.updateStatus(string);
                return Unit.INSTANCE;
        }
    }
}
