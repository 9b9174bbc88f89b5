package unnamed

import androidx.compose.runtime.Composer

/** String and Compose node steps that the code calls under this shrunk name. */
object r61 {
    /** The three parts joined, each as its string form. */
    @JvmStatic
    fun m(first: String?, middle: Any?, last: String?): String = first + middle + last

    /** Stores the node's key hash in the slot table and hands it to the node's setter (Updater.set of the hash). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(hash: Int, composer: Composer, key: Any?, setter: Any?) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter as Any?.(Any?) -> Unit)
    }

    /** A new vector path builder that starts with moveTo(x, y) (ButtonLambda's icon path). */
    @JvmStatic
    fun h(x: Float, y: Float): co = co().also { it.m(x, y) }
}
