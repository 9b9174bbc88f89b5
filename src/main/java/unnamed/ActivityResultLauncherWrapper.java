/*
 * Launches an input through a registry entry chosen by key. Q looks the key up in the registry's
 * LinkedHashMap to get an int index, appends the key to the registry's list, then hands index,
 * contract and input to registry.b. If that call throws, one occurrence of the key is removed from
 * the list and the exception is rethrown. When the key has no index, Q passes a message, the
 * contract and the input to ed2.p instead. R passes the key to registry.e.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherWrapper extends gj5 {
    /**
     * Selects Q's branch. 0 casts the contract to r4 before passing it, and any other value passes
     * it as stored; the launch steps are otherwise the same.
     */
    public final byte variant;
    public final gc0 registry;
    public final String key;
    public final oi5 contract;

    public ActivityResultLauncherWrapper(gc0 registry, String key, oi5 contract, byte variant) {
        this.variant = variant;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void Q(Object value) {
        switch (variant) {
            case 0: {
                LinkedHashMap keyToIndex = registry.b;
                ArrayList launchedKeys = registry.d;

                // A null result means the key has no entry in the map; otherwise the value is
                // unboxed as the request code.
                Object index = keyToIndex.get(key);

                r4 contract = (r4) this.contract;

                if (index != null) {
                    int requestCode = ((Number) index).intValue();

                    // The key stays in the list for the whole call, and the catch takes it back
                    // out, so a failing launch leaves the list as it was.
                    launchedKeys.add(key);
                    try {
                        registry.b(requestCode, contract, value);
                    } catch (Exception exception) {
                        launchedKeys.remove(key);
                        throw exception;
                    }
                } else {
                    // Reached only when the key has no index; no key is added to the list on this
                    // path.
                    ed2.p("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", value, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                break;
            }
            default: {
                ArrayList launchedKeys = registry.d;
                Object index = registry.b.get(key);

                if (index != null) {
                    int requestCode = ((Number) index).intValue();

                    // Same record-then-undo order as variant 0, but the uncast contract is passed
                    // and success returns at once.
                    launchedKeys.add(key);
                    try {
                        registry.b(requestCode, contract, value);
                        return;
                    } catch (Exception exception) {
                        launchedKeys.remove(key);
                        throw exception;
                    }
                } else {
                    ed2.p("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", value, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }


                break;
            }
        }
    }

    /**
     * Takes no input: the key alone identifies the entry to registry.e.
     */
    public void R() {
        this.registry.e(this.key);
    }
}
