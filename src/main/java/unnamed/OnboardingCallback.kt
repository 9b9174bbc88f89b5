// The result of the onboarding screens: nothing to do, the service's state already moved on (OnboardingShownEvent).
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class OnboardingCallback(@JvmField val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
