// One-argument callbacks chosen by kind. Kind 5: the "show layers on preview" switch's onCheckedChange, posting the new
// value to DataSourceWrapper as a DataSourceResult (the event that view model stores).
package unnamed;

import kotlin.Unit;

public final class SourceLambda implements ValueCallback {
    public final Object first;
    public final byte kind;

    public SourceLambda(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            default:
                ((DataSourceWrapper) first).post(new DataSourceResult((Boolean) value));
                return Unit.INSTANCE;
        }
    }
}
