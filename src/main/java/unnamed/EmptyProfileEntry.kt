// The "no error" entry of a scene source's saveError and urlError: a ProfileEntry that shows no text.
package unnamed

object EmptyProfileEntry : ProfileEntry {
    override fun toString(): String = ""
}
