/*
 * Lazily gets a view model from a ViewModelHolder kept in the owner's ViewModelStore and caches
 * it. Double-checked locking means the lookup runs at most once per ViewModelLazy instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelLazy implements ViewModelSupplier {
    /**
     * volatile makes the value written under the lock visible to the first, unlocked null check.
     */
    public volatile RetainedComponent cached;
    public final Object lock;
    public final ScannerHost owner;
    public final ScannerHost storeOwner;

    public ViewModelLazy(ScannerHost viewModelStoreOwner) {
        owner = viewModelStoreOwner;
        storeOwner = viewModelStoreOwner;
        lock = new Object();
    }

    @Override
    public final Object getViewModel(){
        if (cached == null) synchronized (lock) {
            if (cached == null) {
                ScannerHost owner = this.owner;
                ViewModelProviderFactory factory = new ViewModelProviderFactory(this.storeOwner, (byte)0);
                ViewModelStore store = owner.getViewModelStore();
                CreationExtras e = ComposerUpdater.defaultCreationExtras(owner);
                e.getClass();
                Scheduler x = new Scheduler(store, factory, e);
                KClass kClass = Reflection.getOrCreateKotlinClass(ViewModelHolder.class);
                String canonicalName = kClass.getQualifiedName();
                // getQualifiedName is null for local and anonymous classes, which cannot form a
                // stable key, so they are rejected.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the default provider prefix plus the class name, so every lookup from
                // the same store finds the same stored holder.
                cached = (
                        (ViewModelHolder)x.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName))
                ).viewModel;
            }
        }
        return cached;
    }
}
