package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Steps that the code calls under this shrunk name, each handing on to the served function. */
object r71 {
    /** The owner's lifecycleScope: cancelled when the owner is destroyed. */
    @JvmStatic
    fun x(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
