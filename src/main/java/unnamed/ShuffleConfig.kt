// Holder of the token generator's settings (shuffleTokens in SecureRandomShuffler.kt, a copy of Ktor's nonce generator) and of the names it calls, each handing on to kotlinx.coroutines' Channel, Kotlin's Random and Ktor's hex.
package unnamed

import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

object ShuffleConfig {
    /** The tokens go out through this channel; the generator closes it when it stops. */
    @JvmField
    val tokenConsumer: Channel<String> = Channel(1024)

    /** Tokens made a pass: the 16-byte slots of the fast buffer (each 32 hex characters). */
    const val tokenCount = 16

    /** Every stride-th byte of the fast buffer comes from the strong source. */
    const val stride = 4

    /** Bytes of strong seed the fast source is (re)seeded with: as many as the strong bytes of a pass. */
    const val seedLength = tokenCount * 16 / stride

    /** The fast source takes a full reseed from the strong source at most this often. */
    const val reseedIntervalMs = 30_000L

    /**
     * The strong source: the provider the "io.ktor.random.secure.random.provider" property names, else
     * NativePRNGNonBlocking, else the platform's default SecureRandom (inferred from Ktor's nonce generator, which the
     * generator copies).
     */
    @JvmStatic
    fun strongRandom(): SecureRandom {
        val name = System.getProperty("io.ktor.random.secure.random.provider") ?: "NativePRNGNonBlocking"
        return try {
            SecureRandom.getInstance(name)
        } catch (e: NoSuchAlgorithmException) {
            SecureRandom()
        }
    }
}

/** Sends [element] on the channel (the generator's name for send). */
suspend fun <E> SendChannel<E>.emit(element: E) = send(element)

/** The generator's shuffling source: the java.util.Random as a Kotlin Random. */
fun SecureRandomShuffler(random: java.util.Random): Random = random.asKotlinRandom()

/** Lower-case hex of bytes (Ktor's hex). */
object HexCodec {
    @JvmStatic
    fun encode(bytes: ByteArray): String = io.ktor.util.hex(bytes)
}
