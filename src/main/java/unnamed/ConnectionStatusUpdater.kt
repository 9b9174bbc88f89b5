/*
 * Applies one reported state change for connectionId to the ConnectionManager, as a one-shot
 * suspending block that invoke runs on a fresh copy. A key-frame request only resets the main and
 * low video encoders. Any other state is logged and stored in manager.states, then either stamps
 * the transmission start time or, for failures, stops the connection and builds a message. The
 * failure path also schedules a retry, queues an event and bumps counters. The last step,
 * manager.refreshState, may suspend, and the resumed flag makes the re-entry only check for
 * failure and finish.
 */
package unnamed

import com.softvelum.larixbroadcaster.web.R
import com.dorsara.streamer.entity.Connection
import unnamed.ConnectResult as ConnectionResult
import unnamed.StreamerBase as ConnectionState
import unnamed.kh1 as Lambda1
import unnamed.connectionstatusupdater.reset
import unnamed.connectionstatusupdater.main
import unnamed.connectionstatusupdater.write
import unnamed.connectionstatusupdater.displayName
import unnamed.connectionstatusupdater.authMode
import unnamed.connectionstatusupdater.id
import unnamed.connectionstatusupdater.DurationScale
import unnamed.connectionstatusupdater.Durations
import unnamed.connectionstatusupdater.ListUtils
import unnamed.connectionstatusupdater.EmptyItems
import unnamed.connectionstatusupdater.ScopeProvider
import unnamed.connectionstatusupdater.SystemClock as PlatformCompat
import unnamed.connectionstatusupdater.state
import unnamed.connectionstatusupdater.value
import org.json.JSONObject
import java.time.Duration
import java.util.Locale
import java.util.regex.Pattern

class ConnectionStatusUpdater(
    val manager: ConnectionManager,
    val id: ConnectionState2,
    val connectionId: Int,
    val state: ConnectionResult?,
    val response: JSONObject?,
    sk: Resumable?
) : SuspendBlock(1, sk),
    Lambda1 {

    /**
     * Set before any suspending call, so a resume after refreshState skips straight to completion.
     */
    var resumed: Boolean = false

    override fun create(sk: Resumable?): Resumable {
        return ConnectionStatusUpdater(manager, id, connectionId, state, response, sk)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val done: Any = Unit
        if (resumed) {
            CoroutineUtils.throwOnFailure(obj)
            return done
        }
        CoroutineUtils.throwOnFailure(obj)
        // Nothing happens while the manager has no streamer: no logging and no state recording.
        val y: ConnectionState? = manager.streamer
        if (y != null) {
            if (id == ConnectionState2.KEY_FRAME_REQUIRED) {
                val hVar = y.videoCodecs
                // Each encoder is reset only if one exists for that thread role; this path never
                // touches states, messages or counters.
                val ed = hVar.get(ThreadRole.MAIN) as VideoEncoder?
                if (ed != null) {
                    ed.reset()
                }
                val ed2 = hVar.get(ThreadRole.LOW) as VideoEncoder?
                if (ed2 != null) {
                    ed2.reset()
                    return done
                }
            } else {
                resumed = true
                val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
                val connection7 = manager.connections.get(connectionId) as Connection?
                if (connection7 != null) {
                    AppLog.main.write(
                        manager.getString(R.string.log_connection_state, connection7.displayName().toString(), id.toString())
                    )
                    manager.states.put(connectionId, id)
                    // Ordinals 0 and 1 stamp the start time, 2 and 3 only record the state, and
                    // every higher ordinal is handled as a failure.
                    val ordinal = id.ordinal
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2 && ordinal != 3) {
                            manager.stopConnection(connectionId)
                            // retryDelay only drives the countdown text; the retry launch below
                            // checks manager.retryTimeout directly.
                            val retryDelay: Long = Durations.of(manager.retryTimeout, DurationScale.SECONDS)
                            var format: String
                            // The base message follows state: failure, auth failure, timeout, and
                            // then, for any other result, the response text, or a generic text
                            // when the response JSON has no keys. response must be non-null on the
                            // AUTH_FAIL and fallback paths because of the !!.
                            if (state == ConnectionResult.CONN_FAIL) {
                                format = manager.getString(R.string.connection_status_fail, connection7.displayName())
                            } else if (state == ConnectionResult.AUTH_FAIL) {
                                // In the check below, && binds tighter than ||. The scheme is
                                // unsupported when the response names the adobe scheme and
                                // authMode is neither 3 nor 4, or when it names llnw and authMode
                                // is not 1.
                                val string = response!!.toString()
                                // the server asked for an auth scheme this connection is not set up for
                                if (string.contains("authmod=adobe") && connection7.authMode() != 3
                                    && connection7.authMode() != 4
                                    || string.contains("authmod=llnw") && connection7.authMode() != 1
                                ) {
                                    format = manager.getString(
                                        R.string.connection_status, connection7.displayName(),
                                        manager.getString(R.string.unsupported_auth)
                                    )
                                } else {
                                    format = manager.getString(R.string.connection_status_auth_fail, connection7.displayName())
                                }
                            } else if (state == ConnectionResult.TIMEOUT) {
                                format = manager.getString(R.string.connection_status_timeout, connection7.displayName())
                            } else if (response!!.length() == 0) {
                                format = manager.getString(R.string.connection_status_unknown_fail, connection7.displayName())
                            } else {
                                format = manager.getString(
                                    R.string.connection_status_fail_with_info, connection7.displayName(), response.toString()
                                )
                            }
                            // Auth failures never get a countdown. Example: 65 seconds gives
                            // minutes part 1 and seconds part 5, shown as "01:05". toMinutesPart
                            // drops whole hours, so 3725 seconds shows "02:05".
                            if (state != ConnectionResult.AUTH_FAIL && retryDelay > 0L) {
                                val duration = Duration.ofSeconds(retryDelay)
                                val string5 = String.format(
                                    Locale.ROOT, "%02d:%02d", duration.toMinutesPart(), duration.toSecondsPart()
                                )
                                format = manager.getString(R.string.connection_status_retrying, format, string5)
                            }
                            // The message is stored by connection id even when empty; display and
                            // per-name storage below happen only for a non-empty message.
                            manager.statusMessages.put(connection7.id(), format)
                            if (format.length > 0) {
                                manager.showMessage(-1, format)
                                // Splits on every colon and keeps empty pieces in the middle. For
                                // "Cam: timed out" this yields "Cam" and " timed out".
                                val matcher = Pattern.compile(":").matcher(format)
                                val parts: List<*>
                                if (!matcher.find()) {
                                    parts = ListFactory.listOfOne(format.toString())
                                } else {
                                    val arrayList = ArrayList<String>(10)
                                    var start = 0
                                    do {
                                        arrayList.add(format.subSequence(start, matcher.start()).toString())
                                        start = matcher.end()
                                    } while (matcher.find())
                                    arrayList.add(format.subSequence(start, format.length).toString())
                                    parts = arrayList
                                }
                                // drop trailing empty pieces
                                val kept: Collection<*> = run {
                                    // Scans from the end for the last non-empty piece and keeps
                                    // everything up to it, so "a:b:" becomes [a, b]. If every
                                    // piece is empty, the result is empty.
                                    if (!parts.isEmpty()) {
                                        val listIterator = parts.listIterator(parts.size)
                                        while (listIterator.hasPrevious()) {
                                            if ((listIterator.previous() as String).length != 0) {
                                                return@run ListUtils.firstN(listIterator.nextIndex() + 1, parts)
                                            }
                                        }
                                    }
                                    EmptyItems.instance
                                }
                                val array = kept.toTypedArray()
                                // Exactly two remaining pieces are rebuilt through
                                // notification_error; one piece, or three or more, leave the
                                // message as built.
                                if (array.size == 2) {
                                    format = manager.getString(R.string.notification_error, array[0], array[1])
                                }
                                val s4: String? = connection7.displayName()
                                if (s4 != null) {
                                    // Keyed by display name, so a later failure of a connection
                                    // with the same name replaces this entry.
                                    manager.errorsByName.put(s4, format)
                                }
                            }
                            if (state != ConnectionResult.AUTH_FAIL && manager.retryTimeout > 0L) {
                                // Retries are scheduled only for non-auth failures with a positive
                                // manager.retryTimeout. retryCount counts scheduled retries, not
                                // completed ones.
                                CoroutineLauncher.launch(
                                    ScopeProvider.scopeOf(manager), null, null,
                                    ConnectionStatusUpdater2(manager, connection7, null, 9.toByte()), 3
                                )
                                manager.retryCount.incrementAndGet()
                            }
                            // The event carries the connection, the current value from the
                            // PlatformCompat state and whether this was an auth failure.
                            manager.events.offer(
                                ConnectionEvent2(
                                    connection7,
                                    PlatformCompat.instance.state().value,
                                    state == ConnectionResult.AUTH_FAIL
                                )
                            )
                            manager.failureCount += 1L
                            if (state == ConnectionResult.AUTH_FAIL) {
                                manager.authFailureCount += 1L
                            }
                            // resumed is already true at this point, so a suspended refreshState
                            // resumes into the early return.
                            if (manager.refreshState(this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        // For ordinals 0 and 1, the start time is set only if stats already exist
                        // for this id; missing stats are not created.
                        val fh = manager.startTimes.get(connectionId) as TransmissionStats?
                        if (fh != null) {
                            fh.startTime = System.currentTimeMillis()
                        }
                    }
                }
            }
        }
        return done
    }

    override fun invoke(obj: Any?): Any? {
        // A new instance is created for each invoke, so every run starts with resumed false and
        // its own continuation.
        return (create(obj as Resumable?) as ConnectionStatusUpdater).invokeSuspend(Unit)
    }

}
