// The view-model lookup of a composition (what lifecycle-viewmodel-compose's LocalViewModelStoreOwner and viewModel()
// do, with Hilt's creation callback), on the served androidx.lifecycle classes; the screens' holders (StoreOwners,
// ViewModels, ComposeSupport.storeOf, FormWidgets.withCreationCallback, LayerWidgets.rememberFactory) hand on to it.
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ViewModelLookup {
    /** Where a screen's creation callback travels in the extras (Hilt's CREATION_CALLBACK_KEY). */
    public static final CreationExtras.Key<Function1> CREATION_CALLBACK_KEY = new CreationExtras.Key<Function1>() {
    };

    private ViewModelLookup() {
    }

    /**
     * LocalViewModelStoreOwner.current: the view tree's owner of the composition's view, else the context when it is
     * one (an activity); null when there is none.
     */
    public static ViewModelStoreOwner currentOwner(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get(view);
        if (owner != null) {
            return owner;
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof ViewModelStoreOwner) {
                return (ViewModelStoreOwner) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The owner's default factory (an activity's), else the plain no-argument factory. */
    public static ViewModelProvider.Factory defaultFactory(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : new ViewModelProvider.NewInstanceFactory();
    }

    /** The owner's default creation extras, else none. */
    public static CreationExtras defaultExtras(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    /** extras with the creation callback added. */
    public static CreationExtras withCreationCallback(CreationExtras extras, Function1 callback) {
        MutableCreationExtras result = new MutableCreationExtras(extras);
        result.set(CREATION_CALLBACK_KEY, callback);
        return result;
    }

    /**
     * The factory a screen's model is made by, remembered in the composition: a model whose extras carry a creation
     * callback is what the callback gives for the application context (the screen's assisted factory; there is no
     * DI container here), any other one comes from delegate.
     */
    public static ViewModelFactory rememberFactory(ViewModelProvider.Factory delegate, Composer composer) {
        Context context = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()))
                .getApplicationContext();
        boolean changed = composer.changed(delegate);
        Object factory = composer.rememberedValue();
        if (changed || factory == Composer.Companion.getEmpty()) {
            factory = new ViewModelFactory((modelClass, extras) -> {
                Function1 callback = ((CreationExtras) extras).get(CREATION_CALLBACK_KEY);
                if (callback != null) {
                    return callback.invoke(context);
                }
                return delegate.create((Class) modelClass, (CreationExtras) extras);
            });
            composer.updateRememberedValue(factory);
        }
        return (ViewModelFactory) factory;
    }

    /**
     * A screen's view model of the given class made by its creation callback, as a screen asks for it: the callback
     * given first is remembered (so the model lives as long as the screen), then get with the composition's owner,
     * its remembered default factory and the callback in its default extras. No owner is a failed state check.
     */
    public static ViewModel screenModel(Class<? extends ViewModel> modelClass, Function1 creation, Composer composer) {
        Object callback = composer.rememberedValue();
        if (callback == Composer.Companion.getEmpty()) {
            callback = creation;
            composer.updateRememberedValue(callback);
        }
        ViewModelStoreOwner owner = currentOwner(composer);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        return get(ClassRefs.of(modelClass), owner,
                rememberFactory(defaultFactory(owner), composer),
                withCreationCallback(defaultExtras(owner), (Function1) callback), composer);
    }

    /**
     * viewModel(modelClass, owner, factory, extras): the owner's store keeps one model of the class. A model made by
     * a creation callback belongs to its screen (a navigation entry had its own store): it is kept in a store of the
     * screen's place in the composition, cleared when the screen leaves it or its callback (route) changes.
     */
    public static ViewModel get(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        Function1 callback = extras.get(CREATION_CALLBACK_KEY);
        ViewModelStore store;
        if (callback == null) {
            store = owner.getViewModelStore();
        } else {
            boolean changed = composer.changed(callback);
            Object scoped = composer.rememberedValue();
            if (changed || scoped == Composer.Companion.getEmpty()) {
                scoped = new ScreenStore();
                composer.updateRememberedValue(scoped);
            }
            store = ((ScreenStore) scoped).store;
        }
        return ViewModelProvider.Companion.create(store, factory, extras).get(modelClass);
    }

    /** A screen's own model store, cleared (its models' onCleared run) when the composition forgets it. */
    private static final class ScreenStore implements RememberObserver {
        final ViewModelStore store = new ViewModelStore();

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            store.clear();
        }

        @Override
        public void onAbandoned() {
            store.clear();
        }
    }
}
