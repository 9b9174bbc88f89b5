// The view model that LifecycleUtils.createViewModel gets from its owner under the default key.
package unnamed

import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel()
