package unnamed

import java.nio.charset.Charset

/** kotlin.text.Charsets under this shrunk name. */
object f70 {
    /** UTF_8 */
    @JvmField
    val a: Charset = Charsets.UTF_8
}
