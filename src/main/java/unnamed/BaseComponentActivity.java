package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The base of the app's activities: a ComponentActivity whose default view-model factory is the one
 * the subclass gives in getDefaultFactory.
 */
public abstract class BaseComponentActivity extends ComponentActivity {
    /** ComponentActivity's own default factory, made on first use. */
    public final Lazy<ViewModelFactory> defaultFactoryLazy = LazyKt.lazy(() -> new ViewModelFactory(
            (modelClass, extras) -> BaseComponentActivity.super.getDefaultViewModelProviderFactory()
                    .create((Class) modelClass, (CreationExtras) extras)));

    public final void addContextListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public abstract ViewModelFactory getDefaultFactory();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return getDefaultFactory();
    }
}
