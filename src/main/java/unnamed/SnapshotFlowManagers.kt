package unnamed

// The subscription managers behind ApiClient.runAndWatch (Compose runtime's SnapshotFlowManager, newer than the
// served runtime): state objects read while a channel's block runs are recorded, and once a snapshot applies a
// change to any of them the applied set is sent to that channel. Built on the served Snapshot apply observers.

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.SendChannel

/** A manager of the read subscriptions of one or more channels. */
abstract class cc4 {
    private var handle: ObserverHandle? = null

    /** The read observer that records a read of [channel]'s block. */
    abstract fun t(channel: SendChannel<Set<Any>>): (Any) -> Unit

    /** A new run of [channel]'s block starts: the reads of its last run no longer count. */
    abstract fun d(channel: SendChannel<Set<Any>>)

    /** The channels whose subscriptions hold one of [changed]. */
    protected abstract fun channelsFor(changed: Set<Any>): Collection<SendChannel<Set<Any>>>

    /** The run has ended: from now on applied changes reach the subscribed channels. */
    fun f() {
        synchronized(this) {
            if (handle != null) return
            handle = Snapshot.registerApplyObserver { changed, _ ->
                val channels = synchronized(this) { channelsFor(changed) }
                for (channel in channels) channel.trySend(changed)
            }
        }
    }

    /** Releases the manager: no more changes are sent. */
    fun g() {
        synchronized(this) {
            handle?.dispose()
            handle = null
        }
    }
}

/** The manager of one channel: [i] is the single state read, [k] holds them once more than one was read. */
class g94 : cc4() {
    @JvmField var m: SendChannel<Set<Any>>? = null
    @JvmField var i: Any? = null
    @JvmField var k: ReadSet? = null

    override fun t(channel: SendChannel<Set<Any>>): (Any) -> Unit = { value ->
        synchronized(this) {
            m = channel
            val first = i
            if (first == null) {
                i = value
            } else if (first != value) {
                val set = k ?: ReadSet().also { it.add(first); k = it }
                set.add(value)
            }
        }
    }

    override fun d(channel: SendChannel<Set<Any>>) {
        synchronized(this) {
            m = channel
            i = null
            k = null
        }
    }

    override fun channelsFor(changed: Set<Any>): Collection<SendChannel<Set<Any>>> {
        val channel = m ?: return emptyList()
        val set = k
        val hit = if (set != null) changed.any { set.contains(it) } else i != null && changed.contains(i)
        return if (hit) listOf(channel) else emptyList()
    }
}

/** The manager of several channels: [j] holds a subscription for each state a channel's block read. */
class zo2 : cc4() {
    @JvmField val j: MutableList<wo2> = ArrayList()

    override fun t(channel: SendChannel<Set<Any>>): (Any) -> Unit = { value ->
        synchronized(this) {
            if (j.none { it.element == value && it.channel == channel }) j.add(wo2(value, channel))
        }
    }

    override fun d(channel: SendChannel<Set<Any>>) {
        synchronized(this) { j.removeAll { it.channel == channel } }
    }

    override fun channelsFor(changed: Set<Any>): Collection<SendChannel<Set<Any>>> {
        val channels = LinkedHashSet<SendChannel<Set<Any>>>()
        for (subscription in j) if (changed.contains(subscription.element)) channels.add(subscription.channel)
        return channels
    }
}

/** One subscription: [channel] is told when [element] changes. */
class wo2(@JvmField val element: Any?, @JvmField val channel: SendChannel<Set<Any>>)

/**
 * A small set of read states laid out as the code walks it: [b] holds the elements, [a] one Long of eight one-byte
 * slot states a group (a byte below 128 marks a used slot) plus a last sentinel group; the last group has 7 slots.
 */
class ReadSet {
    @JvmField var a: LongArray = LongArray(2) { EMPTY_GROUP }
    @JvmField var b: Array<Any?> = arrayOfNulls(7)
    private var size = 0

    fun contains(element: Any?): Boolean {
        for (index in 0 until size) if (b[index] == element) return true
        return false
    }

    fun add(element: Any) {
        if (contains(element)) return
        if (size == b.size) {
            val capacity = (b.size + 1) * 2 - 1
            a = LongArray((capacity + 1) / 8 + 1) { EMPTY_GROUP }
            b = b.copyOf(capacity)
            for (index in 0 until size) markUsed(index)
        }
        b[size] = element
        markUsed(size)
        size++
    }

    private fun markUsed(index: Int) {
        val group = index shr 3
        a[group] = a[group] and (0xffL shl ((index and 7) * 8)).inv()
    }

    private companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}
