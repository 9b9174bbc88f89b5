/*
 * Runs one collector coroutine per setting, chosen by label: it obtains a state for that
 * AudioSettings entry from the AudioSettingsLoader in scope and collects it into a StateUpdater
 * bound to the same loader. invoke builds a fresh instance through create and starts it, so each
 * call begins with invoked false. On that first entry invokeSuspend starts collection; on any
 * later resumption it ends with the result's exception or with KotlinNothingValueException. Only
 * scope and label carry over from one copy to the next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.proberunner.AsyncLauncher
import unnamed.proberunner.DataSource
import unnamed.proberunner.Decoder
import unnamed.proberunner.ProbeRequest
import unnamed.proberunner.SubscriptionTimeout
import unnamed.proberunner.collect
import unnamed.proberunner.dataStore
import unnamed.proberunner.handler
import unnamed.proberunner.preferences

// Each variant observes one setting and keeps collecting it into the matching state updater.
internal class ProbeRunner(
    val scope: AudioSettingsLoader,
    completion: Continuation<Any?>?,
    val label: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set just before collect is called, so any later resumption of this continuation takes the
     * early branch instead of starting a second collection.
     */
    var invoked = false

    /**
     * The value argument is ignored; the copy carries only scope and label, and its invoked flag
     * starts false.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ProbeRunner(scope, completion as Continuation<Any?>, label)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resumed after collection began: a failed result rethrows its exception, and a successful
        // one ends in KotlinNothingValueException, because the collection is not expected to
        // finish with a value.
        if (invoked) {
            if (invoked) {
                result.getOrThrow()
                throw KotlinNothingValueException()
            }
            error("call to 'resume' before 'invoke' with coroutine")
        }
        // label picks both the setting and the updater index passed to StateUpdater; for example
        // label 3 obtains fourth through trackState and builds StateUpdater(scope, 4), while each
        // entry uses watchState, trackState or readState as written in its branch.
        when (label.toInt()) {
            0 -> {
                result.getOrThrow()
                val state = scope.watchState(AudioSettings.first)
                val updater = StateUpdater(scope, 1)
                invoked = true
                state.handler.collect(updater, this)
            }
            1 -> {
                result.getOrThrow()
                val state = scope.watchState(AudioSettings.second)
                val updater = StateUpdater(scope, 2)
                invoked = true
                state.handler.collect(updater, this)
            }
            2 -> {
                result.getOrThrow()
                val state = scope.watchState(AudioSettings.third)
                val updater = StateUpdater(scope, 3)
                invoked = true
                state.handler.collect(updater, this)
            }
            3 -> {
                result.getOrThrow()
                val state = scope.trackState(AudioSettings.fourth)
                val updater = StateUpdater(scope, 4)
                invoked = true
                state.handler.collect(updater, this)
            }
            4 -> {
                result.getOrThrow()
                val state = scope.watchState(AudioSettings.fifth)
                val updater = StateUpdater(scope, 5)
                invoked = true
                state.handler.collect(updater, this)
            }
            5 -> {
                result.getOrThrow()
                val state = scope.watchState(AudioSettings.sixth)
                val updater = StateUpdater(scope, 0)
                invoked = true
                state.handler.collect(updater, this)
            }
            6 -> {
                result.getOrThrow()
                val state = scope.trackState(AudioSettings.seventh)
                val updater = StateUpdater(scope, 6)
                invoked = true
                state.handler.collect(updater, this)
            }
            7 -> {
                result.getOrThrow()
                val state = scope.trackState(AudioSettings.eighth)
                val updater = StateUpdater(scope, 7)
                invoked = true
                state.handler.collect(updater, this)
            }
            8 -> {
                result.getOrThrow()
                val state = scope.trackState(AudioSettings.ninth)
                val updater = StateUpdater(scope, 8)
                invoked = true
                state.handler.collect(updater, this)
            }
            9 -> {
                result.getOrThrow()
                val state = scope.trackState(AudioSettings.tenth)
                val updater = StateUpdater(scope, 9)
                invoked = true
                state.handler.collect(updater, this)
            }
            10 -> {
                result.getOrThrow()
                val state = scope.trackState(AudioSettings.eleventh)
                val updater = StateUpdater(scope, 10)
                invoked = true
                state.handler.collect(updater, this)
            }
            11 -> {
                result.getOrThrow()
                val state = scope.readState(AudioSettings.twelfth)
                val updater = StateUpdater(scope, 11)
                invoked = true
                state.handler.collect(updater, this)
            }
            12 -> {
                result.getOrThrow()
                val state = scope.watchState(AudioSettings.thirteenth)
                val updater = StateUpdater(scope, 12)
                invoked = true
                state.handler.collect(updater, this)
            }
            else -> {
                // Any label from 13 up, or a negative one since label is a Byte, lands here; the
                // state for fourteenth is built by hand from the preferences data store instead of
                // through a loader accessor.
                result.getOrThrow()
                val entry = AudioSettings.fourteenth
                val preferences = scope.preferences
                val key = entry.key
                val defaultValue = entry.defaultValue
                // The owner's dataStore is cast to DataSource, so a different type there fails
                // with ClassCastException.
                val data = (preferences.owner.dataStore as DataSource).data
                val fallback = ErrorRethrower(3, null, 1)
                val decoded = Decoder(26, data, fallback, false)
                // defaultValue is used twice: it travels with the key inside ProbeRequest and is
                // also the starting value handed to stateIn, which runs in the scope
                // Painter.scopeOf returns for the loader.
                val state = AsyncLauncher.stateIn(ProbeRequest(decoded, key, defaultValue), Painter.scopeOf(scope), SubscriptionTimeout(5000L, Long.MAX_VALUE), defaultValue)
                val updater = StateUpdater(scope, 13)
                invoked = true
                state.handler.collect(updater, this)
            }
        }
        // Every branch ends here, so the caller treats this coroutine as still running.
        return COROUTINE_SUSPENDED
    }

    /**
     * p1 is dropped and p2 is taken as the continuation; the new instance is started at once with
     * a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<*>) as ProbeRunner).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }
}
