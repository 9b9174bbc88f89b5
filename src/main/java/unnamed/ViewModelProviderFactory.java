/*
 * A ModelFactory with three strategies, chosen by the kind byte; each one reads source as a
 * different type. Kind 0 finds the Application behind a ScannerHost's context and returns a
 * retained-component model built from the app component. Kind 1 builds a model component with
 * twenty-one assisted factory providers. It then creates the requested class either from a plain
 * provider or from an assisted factory plus a creation callback taken from the extras, and it
 * registers a closeable on the result. Any other kind picks the first matching entry from an array
 * of ModelInitializer.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class ViewModelProviderFactory implements ModelFactory {
    /**
     * 0, 1 or any other value selects the branch in create; source must then be a ScannerHost, a
     * ScanHolder or a ModelInitializer[] respectively, or the cast fails.
     */
    public final byte kind;
    public final Object source;

    public ViewModelProviderFactory(Object source, byte b) {
        this.kind = b;
        this.source = source;
    }

    @Override
    public final CloseableStore create(Class modelClass, OrderedParamMap extras) {
        CloseableStore closeableStore = null;

        switch (this.kind) {
            case 0:
                RetainedComponentModel retainedModel;
                // Lock wraps the creation extras and is passed to the retained model.
                Lock lock = new Lock(extras);
                Context applicationContext = ((ScannerHost) this.source).getApplicationContext();
                // Fast path for when the application context is itself an Application.
                Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
                if (application == null) {
                    Context baseContext = applicationContext;
                    // Otherwise ContextWrapper layers are unwrapped until an Application turns up
                    // or a context that is not a wrapper ends the walk, with application still
                    // null.
                    while (true) {
                        if (!(baseContext instanceof ContextWrapper)) {
                            break;
                        }
                        baseContext = ((ContextWrapper) baseContext).getBaseContext();
                        if (baseContext instanceof Application) {
                            application = (Application) baseContext;
                            break;
                        }
                    }
                }
                if (application != null) {
                    // The app component is reached through the Application's entry point, and a
                    // fresh RetainedComponentBuilder is wrapped around it on each call.
                    AppComponentImpl component = ((AppComponentImpl) (RetainedBuilderEntryPoint) ClipSizeUtils.entryPoint(application, RetainedBuilderEntryPoint.class)).appComponent;
                    RetainedComponentBuilder activityRetainedComponentBuilder = new RetainedComponentBuilder(component);
                    retainedModel = new RetainedComponentModel(activityRetainedComponentBuilder, lock);
                    return retainedModel;
                }
                // Reached only when no Application was found; it reports the context with the
                // message, and the method returns null if that call returns.
                ErrorReporter.fail(applicationContext, "Could not find an Application in the given context: ");
                return closeableStore;
            case 1:
                // The collector is closed through the Closeable that is registered on the created
                // model at the end of this branch.
                CloseableCollector collector = new CloseableCollector();
                ScanHolder holder = (ScanHolder) this.source;
                SharedHelpers.prepareSavedState(extras);
                AppComponentImpl component2 = (AppComponentImpl) holder.component;
                ModelComponentImpl modelComponent = new ModelComponentImpl();
                // Index 0 is the plain view-model provider; indices 1 to 21 become the assisted
                // providers, in the same order as the map entries added below.
                modelComponent.viewModelProvider = new SwitchingProvider(component2, 0);
                modelComponent.assistedFactory1 = HashUtils.provider(component2, 1);
                modelComponent.assistedFactory2 = HashUtils.provider(component2, 2);
                modelComponent.assistedFactory3 = HashUtils.provider(component2, 3);
                modelComponent.assistedFactory4 = HashUtils.provider(component2, 4);
                modelComponent.assistedFactory5 = HashUtils.provider(component2, 5);
                modelComponent.assistedFactory6 = HashUtils.provider(component2, 6);
                modelComponent.assistedFactory7 = HashUtils.provider(component2, 7);
                modelComponent.assistedFactory8 = HashUtils.provider(component2, 8);
                modelComponent.assistedFactory9 = HashUtils.provider(component2, 9);
                modelComponent.assistedFactory10 = HashUtils.provider(component2, 10);
                modelComponent.assistedFactory11 = HashUtils.provider(component2, 11);
                modelComponent.assistedFactory12 = HashUtils.provider(component2, 12);
                modelComponent.assistedFactory13 = HashUtils.provider(component2, 13);
                modelComponent.assistedFactory14 = HashUtils.provider(component2, 14);
                modelComponent.assistedFactory15 = HashUtils.provider(component2, 15);
                modelComponent.assistedFactory16 = HashUtils.provider(component2, 16);
                modelComponent.assistedFactory17 = HashUtils.provider(component2, 17);
                modelComponent.assistedFactory18 = HashUtils.provider(component2, 18);
                modelComponent.assistedFactory19 = HashUtils.provider(component2, 19);
                modelComponent.assistedFactory20 = HashUtils.provider(component2, 20);
                modelComponent.assistedFactory21 = HashUtils.provider(component2, 21);
                ModelComponentImpl modelComponent2 = (ModelComponentImpl) (ModelComponentEntryPoint) ClipSizeUtils.entryPoint(modelComponent, ModelComponentEntryPoint.class);
                modelComponent2.getClass();
                // The plain provider map has a single entry, so a provider is found only when the
                // requested class name equals its key.
                InstanceProvider provider = (InstanceProvider) Collections.singletonMap("zn", modelComponent2.viewModelProvider).get(modelClass.getName());
                // The creation callback is read from the extras and may be absent.
                ValueCallback valueCallback = (ValueCallback) extras.values.get(CallbackKeys.creationCallback);
                // The entry point is looked up again, and each assisted provider's get() runs here
                // on every create call.
                ModelComponentImpl modelComponent3 = (ModelComponentImpl) (ModelComponentEntryPoint) ClipSizeUtils.entryPoint(modelComponent, ModelComponentEntryPoint.class);
                modelComponent3.getClass();
                // The map is sized for the 21 assisted factories below, each keyed by a class
                // name.
                ProviderMapBuilder mapBuilder = new ProviderMapBuilder(21);
                mapBuilder.add(modelComponent3.assistedFactory1.get(), "t8");
                mapBuilder.add(modelComponent3.assistedFactory2.get(), "ds");
                mapBuilder.add(modelComponent3.assistedFactory3.get(), "l40");
                mapBuilder.add(modelComponent3.assistedFactory4.get(), "lg0");
                mapBuilder.add(modelComponent3.assistedFactory5.get(), "th0");
                mapBuilder.add(modelComponent3.assistedFactory6.get(), "gy0");
                mapBuilder.add(modelComponent3.assistedFactory7.get(), "em1");
                mapBuilder.add(modelComponent3.assistedFactory8.get(), "h72");
                mapBuilder.add(modelComponent3.assistedFactory9.get(), "gi2");
                mapBuilder.add(modelComponent3.assistedFactory10.get(), "l43");
                mapBuilder.add(modelComponent3.assistedFactory11.get(), "l53");
                mapBuilder.add(modelComponent3.assistedFactory12.get(), "t53");
                mapBuilder.add(modelComponent3.assistedFactory13.get(), "pa3");
                mapBuilder.add(modelComponent3.assistedFactory14.get(), "qm3");
                mapBuilder.add(modelComponent3.assistedFactory15.get(), "lv3");
                mapBuilder.add(modelComponent3.assistedFactory16.get(), "vo4");
                mapBuilder.add(modelComponent3.assistedFactory17.get(), "bq4");
                mapBuilder.add(modelComponent3.assistedFactory18.get(), "kt4");
                mapBuilder.add(modelComponent3.assistedFactory19.get(), "fe5");
                mapBuilder.add(modelComponent3.assistedFactory20.get(), "pe5");
                mapBuilder.add(modelComponent3.assistedFactory21.get(), "hf5");
                Map map = mapBuilder.map;
                // An empty builder map becomes the shared empty map, otherwise a read-only view;
                // the lookup uses the requested class name.
                Object obj = (map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map)).get(modelClass.getName());
                // Without an assisted factory, a callback is an error and the plain provider is
                // required; with one, the callback is required and receives the factory to build
                // the model.
                if (obj == null) {
                    if (valueCallback != null) {
                        throw new IllegalStateException("Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    closeableStore = (CloseableStore) provider.get();
                } else {
                    if (provider != null) {
                        // A class found in both maps counts as an inconsistent binding setup,
                        // hence AssertionError instead of IllegalStateException.
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (valueCallback == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    closeableStore = (CloseableStore) valueCallback.invoke(obj);
                }
                // When the model's registry is closed, this closeable closes everything the
                // collector gathered.
                Closeable closeable = new Closeable() {
                    @Override
                    public final void close() {
                        collector.closeAll();
                    }
                };
                closeableStore.getClass();
                CloseableRegistry registry = closeableStore.registry;
                // A registry that is already cleared closes the closeable at once; otherwise it is
                // added under the registry lock so a concurrent clear sees it.
                if (registry.cleared) {
                    CloseableRegistry.closeNow(closeable);
                } else {
                    synchronized (registry.lock) {
                        registry.closeables.add(closeable);
                    }
                }
                return closeableStore;
            default:
                ClassRef modelType = ClassRefs.of(modelClass);
                ModelInitializer[] initializers = (ModelInitializer[]) this.source;
                // The loop works on a copy of the source array.
                ModelInitializer[] inits = Arrays.copyOf(initializers, initializers.length);

                // the first initializer registered for the requested class wins
                ModelInitializer match = null;
                int length = inits.length;
                for (int i = 0; i < length; i++) {
                    // Each entry's class reference is compared with the requested class, which was
                    // wrapped once above.
                    if (inits[i].modelClass.equals(modelType)) {
                        match = inits[i];
                        break;
                    }
                }
                if (match != null) {
                    closeableStore = (CloseableStore) match.initializer.invoke(extras);
                }
                // A matched initializer that returns null is treated the same as no match.
                if (closeableStore != null) {
                    return closeableStore;
                }
                String c = modelType.qualifiedName();
                // Fails with the class's qualified name; the return below runs only if that call
                // returns.
                ThrowUtils.throwIllegalArgumentException(c, "No initializer set for given class ");
                return closeableStore;
        }
    }
}
