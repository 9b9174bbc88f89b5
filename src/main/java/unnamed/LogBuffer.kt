// The app's on-screen log: the last lines written (each with its time), shown in the quick settings' log tab;
// a listener, while the tab is open, gets each new line.
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogBuffer {
    /** Gets each line as it is written. */
    fun interface LineListener {
        fun onLine(line: String)
    }

    @JvmField
    var listener: LineListener? = null

    private val lines = ArrayDeque<String>()

    @Synchronized
    fun write(text: String) {
        val line = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date()) + " " + text
        lines.addLast(line)
        while (lines.size > MAX_LINES) {
            lines.removeFirst()
        }
        listener?.onLine(line)
    }

    @Synchronized
    override fun toString(): String = lines.joinToString("\n")

    companion object {
        const val MAX_LINES = 500

        @JvmField
        val instance = LogBuffer()
    }
}
