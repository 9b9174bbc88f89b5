// Per-connection statistics that BaseStreamerService keeps for each live connection (TransmissionStats, the same record ConnectionStatusUpdater stamps at connect), with its fields under the short names BaseStreamerService.kt uses.
package unnamed.basestreamerservice

import unnamed.TransmissionStats

/** The per-connection statistics under the short name BaseStreamerService.kt uses. */
typealias fh0 = TransmissionStats

/** When the counters were last taken (System.currentTimeMillis); the connect time stamps it first. */
var TransmissionStats.a: Long by TransmissionStats::startTime

/** Bytes sent up to the last update. */
var TransmissionStats.b: Long by TransmissionStats::endTime

/** Bitrate since the update before, in bits per second. */
var TransmissionStats.c: Long by TransmissionStats::bitrate

/** A tracked loss counter changed in the last update (the connection has trouble). */
var TransmissionStats.d: Boolean by TransmissionStats::active

/** Listeners of an SRT listener-mode sender; below 0 when the sender has none. */
var TransmissionStats.e: Int by TransmissionStats::retryCount

/** RTMP: the third counter the sender reports. */
var TransmissionStats.f: Long by TransmissionStats::lostBytes

/** RTMP: the second counter the sender reports. */
var TransmissionStats.g: Long by TransmissionStats::sentBytes

/** SRT: packets dropped by the sender. */
var TransmissionStats.h: Int
    get() = receivedBytes.toInt()
    set(value) {
        receivedBytes = value.toLong()
    }

/** Audio-only output: the second packet counter. */
var TransmissionStats.i: Long by TransmissionStats::packetCount

/** Audio-only output: the first packet counter. */
var TransmissionStats.j: Long by TransmissionStats::errorCount
