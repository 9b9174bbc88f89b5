package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** A view-model factory that creates each model with a function of its class and creation extras. */
public abstract class FactoryBase implements ViewModelProvider.Factory {
    public final BiValueCallback creator;

    protected FactoryBase(BiValueCallback creator) {
        this.creator = creator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) creator.invoke(modelClass, extras);
    }
}
