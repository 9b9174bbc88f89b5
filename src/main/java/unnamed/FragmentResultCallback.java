/*
 * Routes the result of a permission request, an activity launch or an IntentSender launch back to
 * the Fragment that started it, with opType choosing which of the three result kinds accept
 * handles. Each path removes the oldest entry from the FragmentManager's queue of launched
 * requests and reads the requesting fragment's identifier and request code from it. It then looks
 * up that fragment among the active ones and calls its result callback. When the queue is empty or
 * the fragment is gone, it only logs a warning, and the entry stays consumed.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragments;

import java.util.ArrayList;
import java.util.Map;

public final class FragmentResultCallback implements CallbackHolder {
    public final byte opType;
    public final FragmentManager fragmentManager;

    public FragmentResultCallback(FragmentManager fragmentManager, byte opType) {
        this.opType = opType;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.opType) {
            case 0:
                final Map map = (Map) obj;
                // Names and results are copied in two separate passes over the map, so index i
                // lines up only if keySet and values iterate in the same order.
                String[] requests = (String[]) map.keySet().toArray(new String[0]);
                final ArrayList resultValues = new ArrayList(map.values());
                int[] results = new int[resultValues.size()];
                for (int i = 0; i < resultValues.size(); i++) {
                    // Granted becomes 0 and denied -1, e.g. a map of {A=true, B=false} gives
                    // results [0, -1].
                    results[i] = ((Boolean) resultValues.get(i)).booleanValue() ? 0 : -1;
                }
                FragmentManager container2 = this.fragmentManager;
                // pollFirst removes the entry even if delivery fails below, so each result
                // consumes exactly one pending request, in launch order.
                final Object request2 = LaunchedFragments.of(container2).pollFirst();
                if (request2 == null) {
                    android.util.Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                String who = LaunchedFragments.who(request2);
                Fragment fragment = LaunchedFragments.findActive(container2, who);
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(LaunchedFragments.requestCode(request2), requests, results);
                    return;
                }
                android.util.Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
                return;
            case 1:
                ActivityResult result = (ActivityResult) obj;
                FragmentManager container3 = this.fragmentManager;
                final Object request3 = LaunchedFragments.of(container3).pollFirst();
                if (request3 == null) {
                    android.util.Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String who2 = LaunchedFragments.who(request3);
                Fragment fragment2 = LaunchedFragments.findActive(container3, who2);
                if (fragment2 != null) {
                    fragment2.onActivityResult(LaunchedFragments.requestCode(request3), result.getResultCode(), result.getData());
                    return;
                }
                android.util.Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who2);
                return;
            // Any opType other than 0 or 1 treats the result as coming from an IntentSender;
            // delivery is the same as for activity results.
            default:
                ActivityResult result2 = (ActivityResult) obj;
                FragmentManager container4 = this.fragmentManager;
                final Object request4 = LaunchedFragments.of(container4).pollFirst();
                if (request4 == null) {
                    android.util.Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    return;
                }
                String who3 = LaunchedFragments.who(request4);
                Fragment fragment3 = LaunchedFragments.findActive(container4, who3);
                if (fragment3 != null) {
                    fragment3.onActivityResult(LaunchedFragments.requestCode(request4), result2.getResultCode(), result2.getData());
                    return;
                }
                android.util.Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who3);
                return;
        }
    }
}
