/*
 * Supplies a value on demand through the Action interface, chosen by a kind byte. Kind 0, which
 * the DataStoreConfig constructor also selects, returns the preferences file. The other kinds
 * return Unit.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.Unit;

public final class DataStoreFileProvider implements Action {
    public final Context context;
    public final byte kind;

    /**
     * Always selects kind 0, whatever config is passed.
     */
    public DataStoreFileProvider(Context context, DataStoreConfig config) {
        this.kind = 0;
        this.context = context;
    }

    public DataStoreFileProvider(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Resolves the file against the application context's files directory, giving
                // filesDir/datastore/ followed by the file name.
                return new File(this.context.getApplicationContext().getFilesDir(), "datastore/".concat("larix_broadcaster.preferences_pb"));
            case 1:
                this.context.getClass();
                return Unit.INSTANCE;
            case 2:
                this.context.getClass();
                return Unit.INSTANCE;
            default:
                this.context.getClass();
                return Unit.INSTANCE;
        }
    }
}
