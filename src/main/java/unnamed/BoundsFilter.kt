/*
 * Queues pointer positions as Bounds from isOutOfBounds and consumes them in layout. Layout feeds
 * both velocity tracker axes, merges the queued backlog into the given bounds, dispatches the
 * result inside drag and sends the resulting velocity. The channel is the only link between the
 * two paths.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Job as CoroutineScopeHolder
import kotlinx.coroutines.channels.Channel as ListFactory
import unnamed.boundsfilter.Bounds

public class BoundsFilter(
    holder: DelayHolder,
    config: Config,
    density: Density
) : BaseFilter(holder, config, density) {

    companion object {
        fun combineAll(s: Channel2<Bounds>) : Bounds? {
            val next = { s.tryReceive().getOrNull() }
            var out: Bounds? = null
            // Stops at the first empty poll and merges left to right: queued A, B, C give (A merge
            // B) merge C, and nothing queued gives null.
            for (k in iterator { while (true) yield(next() ?: break) }) {
                out = out?.merge(k) ?: k
            }
            return out
        }
    }

    /**
     * Int.MAX_VALUE is the unlimited capacity, so trySend fails only once the channel is closed.
     */
    val boundsChannel = ListFactory<Bounds>(Int.MAX_VALUE)

    var lastLayout: CoroutineScopeHolder? = null

    suspend fun layout(o: DelayHolder, h: Bounds) {
        val tracker = tracker
        var details = h

        val b = h.time
        val a = h.position

        // The high 32 bits hold the horizontal float and the low 32 bits the vertical one, read
        // back by bit pattern.
        tracker.horizontal.addPosition(Float.fromBits((a shr 32).toInt()), b)
        tracker.vertical.addPosition(Float.fromBits((a and 0xffffffffL).toInt()), b)

        val k = combineAll(boundsChannel)

        if (k != null) {
            val b = k.time
            val a = k.position

            tracker.horizontal.addPosition(Float.fromBits((a shr 32).toInt()), b)
            tracker.vertical.addPosition(Float.fromBits((a and 0xffffffffL).toInt()), b)

            details = details.merge(k)
        }

        drag {
            dispatch(o, details)
        }

        velocities.send(
            fromBounds(
                tracker.horizontal.calculateVelocity(Float.MAX_VALUE),
                tracker.vertical.calculateVelocity(Float.MAX_VALUE)
            )
        )
    }

    fun isOutOfBounds(se: PointerStateResolver): Boolean {
        val ze = se.pointers.firstOrNull()
        var sent = false

        if (ze != null) {
            for (n in ze.changes()) {
                // Flips the sign bits of both packed floats
                val offset = n.position xor -0x7fffffff80000000L
                if (holder.toFloat(holder.orient(offset)) != 0f) {
                    // Putting trySend before sent keeps every send running after one has
                    // succeeded.
                    sent = boundsChannel.trySend(Bounds(offset, n.uptime, false)).isSuccess || sent
                }
            }

            val offset = ze.position xor -0x7fffffff80000000L
            // Action type 12 queues the position even when its oriented value is zero, and the
            // Bounds is marked true.
            val hasFaked = se.actionType == 12

            if (holder.toFloat(holder.orient(offset)) != 0f || hasFaked) {
                sent = boundsChannel.trySend(Bounds(offset, ze.uptime, hasFaked)).isSuccess || sent
            }
        }

        return sent || isDown
    }
}
