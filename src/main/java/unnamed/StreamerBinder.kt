// The binder that BaseStreamerService.onBind hands out: bound activities reach the service through it.
package unnamed

import android.os.Binder

/** Binder of the streaming service; [service] is the service that returned it from onBind. */
class StreamerBinder(@JvmField val service: BaseStreamerService) : Binder()
