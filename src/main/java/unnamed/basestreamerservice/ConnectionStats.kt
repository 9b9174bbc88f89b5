// Per-connection statistics that BaseStreamerService keeps for each live connection (TransmissionStats, the same record ConnectionStatusUpdater stamps at connect), with its fields under the short names BaseStreamerService.kt uses.
package unnamed.basestreamerservice

import unnamed.TransmissionStats

/** The per-connection statistics under the short name BaseStreamerService.kt uses. */
typealias fh0 = TransmissionStats

/** When the counters were last taken (System.currentTimeMillis); the connect time stamps it first. */
var TransmissionStats.a: Long
    get() = startTime
    set(value) {
        startTime = value
    }

/** Bytes sent up to the last update. */
var TransmissionStats.b: Long
    get() = endTime
    set(value) {
        endTime = value
    }

/** Bitrate since the update before, in bits per second. */
var TransmissionStats.c: Long
    get() = bitrate
    set(value) {
        bitrate = value
    }

/** A tracked loss counter changed in the last update (the connection has trouble). */
var TransmissionStats.d: Boolean
    get() = active
    set(value) {
        active = value
    }

/** Listeners of an SRT listener-mode sender; below 0 when the sender has none. */
var TransmissionStats.e: Int
    get() = retryCount
    set(value) {
        retryCount = value
    }

/** RTMP: the third counter the sender reports. */
var TransmissionStats.f: Long
    get() = lostBytes
    set(value) {
        lostBytes = value
    }

/** RTMP: the second counter the sender reports. */
var TransmissionStats.g: Long
    get() = sentBytes
    set(value) {
        sentBytes = value
    }

/** SRT: packets dropped by the sender. */
var TransmissionStats.h: Int
    get() = receivedBytes.toInt()
    set(value) {
        receivedBytes = value.toLong()
    }

/** Audio-only output: the second packet counter. */
var TransmissionStats.i: Long
    get() = packetCount
    set(value) {
        packetCount = value
    }

/** Audio-only output: the first packet counter. */
var TransmissionStats.j: Long
    get() = errorCount
    set(value) {
        errorCount = value
    }
