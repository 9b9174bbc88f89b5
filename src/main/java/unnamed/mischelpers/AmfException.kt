// Thrown by MiscHelpersKt's AMF0 readers (readAmfString, readAmfNumber, ...) when an RTMP message's buffer is too
// short or holds another AMF type than the one asked for.
package unnamed.mischelpers

/** [code] is the reason the reader gives (0: the buffer does not hold the value). */
class AmfException(@JvmField val code: Int) : Exception("AMF0 read failed ($code)")
