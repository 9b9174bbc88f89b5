package unnamed

import java.security.GeneralSecurityException

/** Steps that the code calls under this shrunk name, each handing on to the served function. */
object qc {
    /**
     * The app's decoder of its hidden strings (key, data). It is not written here: every call fails the way a
     * failed decryption does, so the caller's GeneralSecurityException branch runs.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun i(key: String, data: String): String = throw GeneralSecurityException("hidden strings are not decoded")
}
