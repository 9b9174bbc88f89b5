// The IncomingConnection property the licence gate filters on: active (a talkback feed switched on).
package unnamed

import com.dorsara.streamer.entity.IncomingConnection
import io.objectbox.Property

object IncomingConnectionProperties {
    @JvmField
    val filterProperty: Property<IncomingConnection> = IncomingConnection_.active
}
