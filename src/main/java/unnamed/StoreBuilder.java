package unnamed;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

/**
 * ObjectBox's store builder with the Android context as a field that the app sets before build()
 * (App.onCreate passes the application context). With a context, the store lives in the app's files
 * folder, <filesDir>/objectbox/objectbox.
 */
public final class StoreBuilder extends BoxStoreBuilder {
    /**
     * The Android context (an android.content.Context), or null to use ObjectBox's default folder.
     */
    public Object context;

    public StoreBuilder(byte[] model) {
        super(model);
    }

    @Override
    public BoxStore build() {
        if (context != null) {
            androidContext(context);
        }
        return super.build();
    }
}
