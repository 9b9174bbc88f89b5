// The app's network callbacks' base under the project name: the served ConnectivityManager.NetworkCallback.
package unnamed;

import android.net.ConnectivityManager;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}
