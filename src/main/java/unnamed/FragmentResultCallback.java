package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class FragmentResultCallback implements CallbackHolder {
    public final byte opType;
    public final ConfigOwner fragmentManager;

    public FragmentResultCallback(ConfigOwner fragmentManager, byte opType) {
        this.opType = opType;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.opType) {
            case 0:
                final Map map = (Map) obj;
                String[] requests = (String[]) map.keySet().toArray(new String[0]);
                final ArrayList resultValues = new ArrayList(map.values());
                int[] results = new int[resultValues.size()];
                for (int i = 0; i < resultValues.size(); i++) {
                    results[i] = ((Boolean) resultValues.get(i)).booleanValue() ? 0 : -1;
                }
                ConfigOwner container2 = this.fragmentManager;
                final LaunchedRequest request2 = (LaunchedRequest) container2.launchedRequests.pollFirst();
                if (request2 == null) {
                    android.util.Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                String who = request2.who;
                container2.fragmentStore.findActive();
                android.util.Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
                return;
            case 1:
                ActivityResultData result = (ActivityResultData) obj;
                ConfigOwner container3 = this.fragmentManager;
                final LaunchedRequest request3 = (LaunchedRequest) container3.launchedRequests.pollFirst();
                if (request3 == null) {
                    android.util.Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String who2 = request3.who;
                container3.fragmentStore.findActive();
                android.util.Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who2);
                return;
            default:
                ActivityResultData result2 = (ActivityResultData) obj;
                ConfigOwner container4 = this.fragmentManager;
                final LaunchedRequest request4 = (LaunchedRequest) container4.launchedRequests.pollFirst();
                if (request4 == null) {
                    android.util.Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    return;
                }
                String who3 = request4.who;
                container4.fragmentStore.findActive();
                android.util.Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who3);
                return;
        }
    }
}
