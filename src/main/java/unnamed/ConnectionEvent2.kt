// A stream event posted when a connection failed: the connection, when (epoch milliseconds), and whether the server refused its authentication.
package unnamed

import com.dorsara.streamer.entity.Connection

data class ConnectionEvent2(
    @JvmField val connection: Connection,
    @JvmField val timestamp: Long,
    @JvmField val authFailed: Boolean
) : UiAndUriUtils()
