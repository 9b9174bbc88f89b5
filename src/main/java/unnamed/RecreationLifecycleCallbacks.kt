// Lifecycle watcher of an activity being recreated below API 28: hands every callback on to androidx.core's own
// watcher (ActivityRecreator.LifecycleCheckCallbacks, made through the ActivityRecreator holder), which queues
// the old instance's onStop when the platform would skip it.
package unnamed

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks

class RecreationLifecycleCallbacks private constructor(private val served: ActivityLifecycleCallbacks) :
    ActivityLifecycleCallbacks by served {
    constructor(activity: Activity) : this(ActivityRecreator.newLifecycleCheck(activity) as ActivityLifecycleCallbacks)

    /** The token of the instance being recreated (set by RecreateStepTask kind 1). */
    fun setRecreatingToken(token: Any?) = ActivityRecreator.setRecreatingToken(served, token)
}
