// Holder of the composition's view-model lookup (ViewModels.obtain = viewModel(modelClass, owner, factory, extras)),
// handing on to ViewModelLookup.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public final class ViewModels {
    private ViewModels() {
    }

    public static ViewModel obtain(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer, int changed) {
        return ViewModelLookup.get(modelClass, owner, factory, extras, composer);
    }
}
