/*
 * Produces an endless stream of 32-character hex tokens mixed from two random sources and emits
 * them in shuffled order to ShuffleConfig.tokenConsumer. Each round fills a byte block from a
 * SHA1PRNG generator, overwrites every stride-th byte with bytes from the stronger generator,
 * hex-encodes the block, splits it into tokens and shuffles them. The loop ends only through an
 * exception, cancellation included, after which the consumer is closed.
 */
package unnamed

import java.security.SecureRandom

suspend fun shuffleTokens() {
            val consumer = ShuffleConfig.tokenConsumer
            val size = ShuffleConfig.tokenCount
            val buffer = arrayOfNulls<String>(size * 2)
            var slowRandom = ShuffleConfig.strongRandom()
            var fastRandom = SecureRandom.getInstance("SHA1PRNG")
            val shuffler = SecureRandomShuffler(fastRandom)
            // slowBytes holds size*16/stride bytes, so the highest position written below stays
            // under size*16. Example: size 4 and stride 4 give 16 slow bytes landing on positions
            // 0, 4, ..., 60 of 64.
            var slowBytes = ByteArray(size * 16 / ShuffleConfig.stride)
            var fastBytes = ByteArray(size * 16)
            fastRandom.setSeed(slowRandom.generateSeed(ShuffleConfig.seedLength))
            // Starting at 0 makes the first round's elapsed time the whole clock value. The
            // generator is therefore reseeded from the strong source on the first pass, unless
            // reseedIntervalMs exceeds that clock value.
            var seedInterval: Long = 0
            try {
                while (true) {
                    slowRandom.nextBytes(slowBytes)
                    fastRandom.nextBytes(fastBytes)
                    for (idx in slowBytes.indices) {
                        fastBytes[ShuffleConfig.stride * idx] = slowBytes[idx]
                    }
                    val now = System.currentTimeMillis()
                    val elapsed = now - seedInterval
                    if (elapsed > ShuffleConfig.reseedIntervalMs) {
                        // SecureRandom.setSeed adds to the existing seed rather than replacing it.
                        // Between full reseeds, each round's strong bytes are mixed in instead.
                        fastRandom.setSeed(seedInterval - now)
                        fastRandom.setSeed(slowRandom.generateSeed(ShuffleConfig.seedLength))
                        seedInterval = now
                    } else {
                        fastRandom.setSeed(slowBytes)
                    }
                    val token = HexCodec.encode(fastBytes)
                    // Each full 32-character slice becomes one token; trailing characters that
                    // make up less than 32 are dropped.
                    val tokenCount = token.length / 32
                    for (i in 0 until tokenCount) {
                        buffer[i] = token.substring(i * 32, (i + 1) * 32)
                    }
                    // Runs a Fisher–Yates shuffle over the whole buffer, including slots not
                    // filled this round, using the separate shuffler instance.
                    var j = buffer.size - 1
                    while (j > 0) {
                        val bound = j + 1
                        val swap = shuffler.nextInt(bound)
                        val tmp = buffer[j]
                        buffer[j] = buffer[swap]
                        buffer[swap] = tmp
                        --j
                    }
                    // Only the first half of the shuffled buffer is emitted, and null or empty
                    // slots are skipped. Example: size 4 gives 8 slots, of which the first 4 are
                    // checked.
                    val emitCount = buffer.size / 2
                    for (j in 0 until emitCount) {
                        val s = buffer[j]
                        if (s != null && s.length > 0) {
                            consumer.emit(s)
                        }
                    }
                }
            } catch (obj: Throwable) {
                consumer.close(obj)
            } finally {
                consumer.close(null)
            }
        }
