/*
 * View model whose state is a DataSourceState built from the scope of the showLayersOnPreview
 * preference. It applies the value of each incoming DataSourceResult to that same preference.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DataSourceWrapper extends BaseViewModel {
    public DataSourceWrapper(Context context) {
        super(context);
    }

    @Override
    public final Object createInitialState() {
        return new DataSourceState(PreviewOverlayPrefs.showLayersOnPreview.scope);
    }

    @Override
    public final Object handleAction(Object result, Continuation continuation) {
        DataSourceResult dataSourceResult = (DataSourceResult) result;
        // A null result fails this test and reaches reportUnreachable, and the method then returns
        // null.
        if (dataSourceResult instanceof DataSourceResult) {
            Object applyResult = applyResult(PreviewOverlayPrefs.showLayersOnPreview, dataSourceResult.value, continuation);
            // The suspended marker is handed straight back so the caller can resume later; when
            // the call completes, Unit is returned.
            if (applyResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return applyResult;
            }
            return Unit.INSTANCE;
        }
        ErrorReporter2.reportUnreachable();
        return null;
    }
}
