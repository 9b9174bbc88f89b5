// One clock sync with an NTP server (SNTP, RFC 4330, over UDP port 123): the server's time is handed to onTime as a Date, a failure's message to onError. The server is the SEI timecode's NTP server setting.
package unnamed

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NtpSync(
    @JvmField val server: String,
    private val onTime: Function1<Any?, Any?>,
    private val onError: Function1<Any?, Any?>
) {

    /** Set once the sync is cancelled: no result is handed on after that. */
    @JvmField
    @Volatile
    var h: Boolean = false

    /** The query job. */
    @JvmField
    var g: Job? = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
        var error: String? = null
        for (attempt in 0 until ATTEMPTS) {
            if (h) {
                return@launch
            }
            try {
                val time = query()
                deliver(onTime, time)
                return@launch
            } catch (e: Exception) {
                error = e.message ?: e.toString()
            }
        }
        deliver(onError, error)
    }

    /** Hands a result on, on the main thread, unless the sync was cancelled meanwhile. */
    private suspend fun deliver(callback: Function1<Any?, Any?>, value: Any?) {
        withContext(Dispatchers.Main) {
            if (!h) {
                callback.invoke(value)
            }
        }
    }

    /** The server's time now, corrected by half the round trip. A "host:port" server names its own port. */
    private fun query(): Date {
        var host = server.trim()
        var port = NTP_PORT
        val colon = host.lastIndexOf(':')
        if (colon > 0 && host.indexOf(':') == colon) {
            port = host.substring(colon + 1).toInt()
            host = host.substring(0, colon)
        }
        val address = InetAddress.getByName(host)
        DatagramSocket().use { socket ->
            socket.soTimeout = TIMEOUT_MS
            val buffer = ByteArray(PACKET_SIZE)
            // LI 0, version 3, mode 3 (client).
            buffer[0] = 0x1B
            val sentAt = System.currentTimeMillis()
            writeTimestamp(buffer, TRANSMIT_OFFSET, sentAt)
            socket.send(DatagramPacket(buffer, buffer.size, address, port))
            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val receivedAt = System.currentTimeMillis()
            val mode = buffer[0].toInt() and 0x7
            val stratum = buffer[1].toInt() and 0xff
            if (mode != 4 && mode != 5) {
                throw IllegalStateException("Unexpected NTP mode $mode")
            }
            if (stratum == 0 || stratum > 15) {
                throw IllegalStateException("Unsynchronized NTP server (stratum $stratum)")
            }
            val serverReceive = readTimestamp(buffer, RECEIVE_OFFSET)
            val serverTransmit = readTimestamp(buffer, TRANSMIT_OFFSET)
            // Clock offset: ((T2 - T1) + (T3 - T4)) / 2.
            val offset = ((serverReceive - sentAt) + (serverTransmit - receivedAt)) / 2
            return Date(receivedAt + offset)
        }
    }

    companion object {
        private const val NTP_PORT = 123
        private const val PACKET_SIZE = 48
        private const val RECEIVE_OFFSET = 32
        private const val TRANSMIT_OFFSET = 40
        private const val TIMEOUT_MS = 5000
        private const val ATTEMPTS = 3

        /** Seconds from 1900 (the NTP era) to 1970. */
        private const val OFFSET_1900_TO_1970 = 2208988800L

        private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
            val seconds = readUnsigned32(buffer, offset)
            val fraction = readUnsigned32(buffer, offset + 4)
            return (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L
        }

        private fun writeTimestamp(buffer: ByteArray, offset: Int, millis: Long) {
            val seconds = millis / 1000L + OFFSET_1900_TO_1970
            val fraction = (millis % 1000L) * 0x100000000L / 1000L
            for (i in 0 until 4) {
                buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
                buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
            }
        }

        private fun readUnsigned32(buffer: ByteArray, offset: Int): Long {
            var value = 0L
            for (i in 0 until 4) {
                value = (value shl 8) or (buffer[offset + i].toLong() and 0xff)
            }
            return value
        }
    }
}
