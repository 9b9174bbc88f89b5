/*
 * Implements one collector type whose behaviour is picked by a tag byte. It has three untyped
 * slots (input, scope, handler) whose meaning changes per tag. Each emit goes through emitWith,
 * which either finishes with Unit or returns the suspend marker. Before suspending, it stores its
 * progress in a per-tag continuation object that holds a label and a saved value. Several tags
 * forward to another Mapper held in input or scope, so instances chain into a pipeline. Others
 * update shared state such as a job holder, a flag, an event list or a key map, and tags 0, 4 and
 * 8 hand work to the launcher.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.connectionflow.BooleanFlag
import unnamed.connectionflow.CancelSignal
import unnamed.connectionflow.ConnectionAdded
import unnamed.connectionflow.ConnectionRemoved
import unnamed.connectionflow.DownstreamEmit as ConnectionStatusUpdater2
import unnamed.connectionflow.ElevationAnimation as Continuation2
import unnamed.connectionflow.Event
import unnamed.connectionflow.ExecutionContext
import unnamed.connectionflow.FlagRef
import unnamed.connectionflow.FlowLauncher as CoroutineLauncher
import unnamed.connectionflow.FlowLimits
import unnamed.connectionflow.KeyFloatMap
import unnamed.connectionflow.LatestBlock as ScopeLauncher
import unnamed.connectionflow.ListUtils
import unnamed.connectionflow.ListenerAdded
import unnamed.connectionflow.ListenerDetached
import unnamed.connectionflow.ListenerRemoved
import unnamed.connectionflow.Mapper
import unnamed.connectionflow.ResourceKey
import unnamed.connectionflow.ResourceList
import unnamed.connectionflow.SettingsHolder
import unnamed.connectionflow.Snapshot
import unnamed.connectionflow.StreamAdded
import unnamed.connectionflow.StreamRemoved
import unnamed.connectionflow.StringWrapper
import unnamed.connectionflow.Task
import unnamed.connectionflow.ThreadContextSupport
import unnamed.connectionflow.ThresholdTracker
import unnamed.connectionflow.ValueProvider
import unnamed.connectionflow.WritableValue
import unnamed.connectionflow.emit
import unnamed.connectionflow.get
import unnamed.connectionflow.getValue
import unnamed.connectionflow.join
import unnamed.connectionflow.origin
import unnamed.connectionflow.setValue

class ConnectionFlow : Mapper {

    /**
     * Selects the branch in emitWith: 0 restarts a job per value, 1 sets a flag, 2 and 3 emit a
     * stored value or a default, 4 tracks events, 5 drops values until a predicate fails, 6 counts
     * emissions, and 7 prunes by key. Every other tag, including the 8 set by the first
     * constructor, emits inside an execution context.
     */
    val tag: Byte
    /**
     * What input, scope and handler hold depends on tag, and each branch casts them to what it
     * expects, so a tag paired with the wrong slot types fails with a ClassCastException.
     */
    val input: Any?
    val scope: Any?
    val handler: Any?

    constructor(downstream: Mapper?, context: ExecutionContext?) {
        tag = 8
        input = context
        // For tag 8, scope holds the element count of the context, which is later passed to
        // CoroutineLauncher.emitInContext together with the context itself.
        scope = ThreadContextSupport.countElements(context)
        handler = ConnectionStatusUpdater2(downstream, null, 20.toByte())
    }

    constructor(input: Any?, scope: Any?, handler: Any?, tag: Byte) {
        this.tag = tag
        this.input = input
        this.scope = scope
        this.handler = handler
    }

    /**
     * Passes the caller's continuation straight to emitWith, so whatever emitWith returns (the
     * suspend marker or Unit) becomes the outcome of this call.
     */
    override suspend fun emit(value: Any?): Unit = suspendCoroutineUninterceptedOrReturn { sk -> emitWith(value, sk as Resumable?) }

    /**
     * Returns Unit when the value was fully handled and the suspend marker when a nested call
     * suspended. After reporting a resume with an unknown label through ErrorReporter.fail, it
     * returns null.
     */
    fun emitWith(value: Any?, sk: Resumable?): Any? {
        var item: Any? = value
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        val done: Any = Unit
        when (tag.toInt()) {
            0 -> {
                val holder = input as JobHolder
                val cont: LatestEmitContinuation
                // A continuation whose label has the sign bit set is this same call being resumed.
                // Clearing the bit restores the real label and reuses the saved state; otherwise a
                // fresh continuation wraps the caller's. Every suspending tag below follows this
                // pattern.
                if (sk is LatestEmitContinuation && (sk.label and Int.MIN_VALUE) != 0) {
                    sk.label -= Int.MIN_VALUE
                    cont = sk
                } else {
                    cont = LatestEmitContinuation(this, sk)
                }
                val result = cont.result
                // Label 0 is a first entry and label 1 a resume after the previous job's join
                // finished. The value is saved in the continuation so it survives that suspension.
                when (cont.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // cancel the running job and wait for it before starting the next one
                        val previous = holder.job as Task?
                        if (previous != null) {
                            previous.cancel(CancelSignal())
                            cont.value = value
                            cont.label = 1
                            if (previous.join(cont) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        item = cont.value
                        CoroutineUtils.throwOnFailure(result)
                    }
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This point is reached only after any previous job has been cancelled and joined,
                // so holder.job is replaced only once the old job has ended.
                val launchScope = scope as LaunchScope?
                val block = ScopeLauncher(handler as Lambda2?, item, launchScope, null, 1.toByte())
                holder.job = CoroutineLauncher.launch(launchScope, null, StartMode.UNDISPATCHED, block, 1)
                return done
            }
            1 -> {
                // Writes false whenever the value is false. When true, the flag becomes the
                // Boolean that the handler's current lambda returns for the settings source
                // reading and the state value.
                val enabled: Boolean = value as Boolean
                val settings = scope as SettingsHolder
                (input as BooleanFlag).setValue(
                    if (enabled)
                        (((handler as WritableValue).getValue() as Lambda2)
                            .invoke(settings.source.read(), settings.state.getValue()) as Boolean)
                    else
                        false
                )
                return done
            }
            2 -> {
                val cont: StringEmitContinuation
                if (sk is StringEmitContinuation && (sk.label and Int.MIN_VALUE) != 0) {
                    sk.label -= Int.MIN_VALUE
                    cont = sk
                } else {
                    cont = StringEmitContinuation(this, sk)
                }
                val result = cont.result
                when (cont.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val next = input as Mapper
                        // A null stored value falls back to handler as the default; a non-null
                        // stored value is always emitted instead of the default.
                        val stored = (value as ValueProvider).get(scope as StringWrapper?) as String?
                        val text: String? = if (stored == null) handler as String? else stored
                        cont.label = 1
                        if (next.emit(text, cont) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            // Same steps as tag 2, but the stored value and the default are Sets.
            3 -> {
                val cont: SetEmitContinuation
                if (sk is SetEmitContinuation && (sk.label and Int.MIN_VALUE) != 0) {
                    sk.label -= Int.MIN_VALUE
                    cont = sk
                } else {
                    cont = SetEmitContinuation(this, sk)
                }
                val result = cont.result
                when (cont.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val next = input as Mapper
                        val stored = (value as ValueProvider).get(scope as StringWrapper?) as Set<*>?
                        val set: Set<*>? = if (stored == null) handler as Set<*>? else stored
                        cont.label = 1
                        if (next.emit(set, cont) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            // Added events are appended, and removal or detach events take their origin out of the
            // list. Any other event type leaves the list unchanged but still leads to a launch
            // below.
            4 -> {
                val event = value as Event?
                @Suppress("UNCHECKED_CAST")
                val list = input as ArrayList<Any?>
                if (event is ConnectionAdded) {
                    list.add(event)
                } else if (event is ConnectionRemoved) {
                    list.remove(event.origin)
                } else if (event is StreamAdded) {
                    list.add(event)
                } else if (event is StreamRemoved) {
                    list.remove(event.origin)
                } else if (event is ListenerAdded) {
                    list.add(event)
                } else if (event is ListenerRemoved) {
                    list.remove(event.origin)
                } else if (event is ListenerDetached) {
                    list.remove(event.origin)
                }
                // The last element, or null when the list is empty, goes to a newly launched task
                // along with the tracker. One task is launched for every event received, whatever
                // its type.
                val last = ListUtils.lastOrNull(list) as Event?
                CoroutineLauncher.launch(
                    scope as LaunchScope?, null, null, Continuation2(handler as ThresholdTracker?, last, null, 20.toByte()), 3
                )
                return done
            }
            // Tag 5 forwards nothing while the predicate holds, and flagRef.flag records that it
            // has failed once. Labels 1 and 3 resume after a downstream emit; label 2 resumes
            // after the suspending predicate, with item restored from cont.value.
            5 -> {
                val next = scope as Mapper
                val flagRef = input as FlagRef
                val cont: FilterEmitContinuation
                if (sk is FilterEmitContinuation && (sk.label and Int.MIN_VALUE) != 0) {
                    sk.label -= Int.MIN_VALUE
                    cont = sk
                } else {
                    cont = FilterEmitContinuation(this, sk)
                }
                var result = cont.result
                when (cont.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Once the flag is set, the predicate is no longer called and each value
                        // goes straight to the Mapper in scope. Example: a predicate x < 3 on 1,
                        // 2, 5, 1 forwards 5 and then 1.
                        if (flagRef.flag) {
                            cont.value = null
                            cont.label = 1
                            if (next.emit(value, cont) === suspended) {
                                return suspended
                            }
                            return done
                        }
                        val predicate = handler as Lambda2
                        cont.value = value
                        cont.label = 2
                        // The predicate may itself suspend; its Boolean then arrives as result on
                        // the resume with label 2.
                        result = predicate.invoke(value, cont)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return done
                    }
                    2 -> {
                        item = cont.value
                        CoroutineUtils.throwOnFailure(result)
                    }
                    3 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return done
                    }
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // once the predicate fails, every later value is passed on
                if (!(result as Boolean)) {
                    // The flag is set before emitting, so later values skip the predicate even if
                    // this emit suspends.
                    flagRef.flag = true
                    cont.value = null
                    cont.label = 3
                    if (next.emit(item, cont) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            6 -> {
                val cont: CountedEmitContinuation
                if (sk is CountedEmitContinuation && (sk.label and Int.MIN_VALUE) != 0) {
                    sk.label -= Int.MIN_VALUE
                    cont = sk
                } else {
                    cont = CountedEmitContinuation(this, sk)
                }
                val result = cont.result
                when (cont.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // The shared counter is incremented before anything else. The first value
                        // is emitted normally; from the second on, FlowLimits.emitThenAbort
                        // receives downstream, value and handler.
                        val count = ++(input as RetryCounter).count
                        val next = scope as Mapper?
                        if (count >= 2) {
                            cont.label = 2
                            FlowLimits.emitThenAbort(next, value, handler, cont)
                            // This branch returns the suspend marker regardless of what
                            // emitThenAbort did. On resume, label 2 only rethrows a failure.
                            return suspended
                        }
                        cont.label = 1
                        if (next!!.emit(value, cont) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            7 -> {
                // Tag 7 keeps, both in the resource list and in the map, only what equals the key
                // built from the current settings snapshot.
                val key = ResourceKey((input as SettingsHolder).state.getValue() as Snapshot?)
                val resources = scope as ResourceList
                @Suppress("UNCHECKED_CAST")
                for (existing in ListUtils.toList(resources.items) as List<ResourceKey>) {
                    // Every resource unequal to key is removed; equal ones stay, so duplicates of
                    // the key survive.
                    if (!ObjectEquality.areEqual(existing, key)) {
                        resources.remove(existing)
                    }
                }
                // walk the map's control bytes and delete every entry whose key differs
                val map = handler as KeyFloatMap
                val metadata = map.metadata
                // metadata holds one Long per group of eight slots, one byte each. lastGroup is
                // size minus 2, so the final word is never scanned, and fewer than two words means
                // nothing is scanned.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Groups for which this mask comparison comes out equal are skipped
                        // without looking at their bytes.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Example: with lastGroup 3, group 1 gives (1 - 3).inv() = 1, whose
                            // ushr 31 is 0, so 8 slots are scanned. Group 3 gives (0).inv() = -1,
                            // whose ushr 31 is 1, so 7 slots are scanned.
                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                // Only slots whose low control byte is below 128 have their key
                                // compared with key.
                                if ((word and 0xffL) < 128L) {
                                    // Example: group 1, slot 2 gives index 8 + 2 = 10.
                                    val index = (group shl 3) + slot
                                    val entryKey = map.keys[index]
                                    if (!ObjectEquality.areEqual(entryKey as ResourceKey?, key)) {
                                        map.size--
                                        val meta = map.metadata
                                        val capacity = map.capacity
                                        val wordIndex = index shr 3
                                        // For index 10, wordIndex is 1 and shift is 16, so bits 16
                                        // to 23 of the second metadata word are cleared and set to
                                        // 254.
                                        val shift = (index and 7) shl 3
                                        meta[wordIndex] = (meta[wordIndex] and (255L shl shift).inv()) or (254L shl shift)
                                        // The updated word is also copied to the word at (((index
                                        // - 7) and capacity) + (capacity and 7)) shr 3, so both
                                        // positions hold the same bytes.
                                        meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = meta[wordIndex]
                                        map.keys[index] = null
                                    }
                                }
                                // Shifting by 8 brings the next slot's control byte into the low
                                // bits.
                                word = word shr 8
                            }
                            // Only the last group scans fewer than 8 slots, so this ends the walk
                            // after a scanned last group. A skipped last group ends at the group
                            // == lastGroup check instead.
                            if (slots != 8) {
                                return done
                            }
                        }
                        if (group == lastGroup) {
                            return done
                        }
                        group++
                    }
                }
                return done
            }
            else -> {
                // Tags outside 0 to 7, such as 8, delegate to emitInContext with the stored
                // context, element count and handler.
                val outcome = CoroutineLauncher.emitInContext(
                    input as ExecutionContext?, value, scope, handler as ConnectionStatusUpdater2?, sk
                )
                // A suspend marker is passed through unchanged; any other outcome becomes Unit.
                return if (outcome === suspended) outcome else done
            }
        }
    }
}
