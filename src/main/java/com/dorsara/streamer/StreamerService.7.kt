package com.dorsara.streamer

import android.content.Intent
import android.hardware.SensorEventListener
import android.util.Log
import io.objectbox.query.PropertyQuery
import java.util.Collections
import kotlinx.coroutines.flow.update
import unnamed.AppLog
import unnamed.AudioSettings
import unnamed.CacheOwner
import unnamed.CameraInfo
import unnamed.ConnectionManager
import unnamed.EncoderState
import unnamed.GeoPlaceTracker
import unnamed.IdInCondition
import unnamed.ImageLayerConfig_
import unnamed.ModeCategory
import unnamed.RecordingMode
import unnamed.SettingsKeys
import unnamed.SettingsUtil
import unnamed.VideoStreamer
import unnamed.WebLayerConfig_
import unnamed.collectWebLayerSettings
import unnamed.showIdleState
import unnamed.validateTimestamp

class StreamerService : ConnectionManager(), SensorEventListener {

    var dataSource: GeoPlaceTracker? = null
    var cameraController: CacheOwner? = null

    /**
     * Image layer ids per mode category.
     */
    val mainPinnedStreams = LinkedHashMap<ModeCategory, Set<Long>>()
    /**
     * Web layer ids per mode category.
     */
    val activeSessions = LinkedHashMap<ModeCategory, Set<Long>>()

    var streamMode: RecordingMode = RecordingMode.AUDIO_VIDEO

    var pendingUrl: String = ""

    var activeUrl: String = ""

    val connections = LinkedHashMap<String, List<String>>()
    val overlaySets = LinkedHashMap<String, List<String>>()

    val sharedValues = Collections.synchronizedMap<Any?, Any?>(LinkedHashMap())

    var gpsFormat: String = "off"

    val pendingKeys: MutableSet<String?> = LinkedHashSet()
    var currentKey: String? = null


    fun syncState() {
        // Only acts on a started VideoStreamer, and any other state is ignored.
        if (state != EncoderState.STARTED) return
        val session = streamer as? VideoStreamer ?: return

        val videoEnc = session.videoEncoder
        videoEnc?.stopPreview()

        uiState.update { settings ->
            settings.copy(
                audioHotPlug = session.videoEncoder?.supportsAudio() ?: false
            )
        }
    }

    suspend fun applyVideoChange(stream: VideoStreamer) {
        if (!hasLockedSettings(stream)) return

        val lock = cacheScope().read(SettingsKeys.lockVideo.key, SettingsKeys.lockVideo.defaultValue)
        val optimize = cacheScope().read(SettingsKeys.optimize.key, SettingsKeys.optimize.defaultValue)
        // Only the video lock is passed here, and audio is always false.
        applyCameraSettings(stream, lock, false, optimize)
    }

    suspend fun applyAudioChange(stream: VideoStreamer) {
        if (!hasLockedSettings(stream)) return

        val lock = cacheScope().read(SettingsKeys.lockAudio.key, SettingsKeys.lockAudio.defaultValue)
        val optimize = cacheScope().read(SettingsKeys.optimize.key, SettingsKeys.optimize.defaultValue)
        applyCameraSettings(stream, false, lock, optimize)
    }

    suspend fun applyPreviewChange(stream: VideoStreamer) {
        if (!hasLockedSettings(stream)) return

        val lockVideo = cacheScope().read(SettingsKeys.lockVideo.key, SettingsKeys.lockVideo.defaultValue)
        val lockAudio = cacheScope().read(SettingsKeys.lockAudio.key, SettingsKeys.lockAudio.defaultValue)
        // Optimize is always false for preview changes.
        applyCameraSettings(stream, lockVideo, lockAudio, false)
    }

    var audioLevel: CameraInfo? = null
    var active: Boolean = false
    var projectionIntent: Intent? = null
    var activeStreamName: String? = null

    override suspend fun showIdle() {
        // The startTime > 0 check lets stats be saved once per broadcast, because startTime is
        // reset right after.
        if (uiState.value.isBroadcastOn && startTime > 0L) {
            // The values are copied into locals before the task is queued, so the reset of
            // startTime below does not change what gets saved.
            val durationMs = System.currentTimeMillis() - startTime
            val prevTime = lastCheckTime
            val pendingWriteMs = pendingMillis
            val stats = audioLevel
            val app = application as? App
            app?.submitTask {
                saveSessionStats(stats, durationMs, prevTime, pendingWriteMs)
            }
            startTime = 0L
        }
        restoreVideoState()
        showIdleState()
    }

    /**
     * Updates whether a stream can be started.
     */
    suspend fun refreshCanStart() {
        // Starting stays disabled while a projectionIntent is held, even if FX is supported.
        val canStart =
            AudioSettings.isFxSupported(
                cacheScope()
            ) && projectionIntent == null
        uiState.update { settings ->
            settings.copy(
                canStartStream = canStart
            )
        }
    }

    fun updateMediaSources(category: ModeCategory) {
        // A missing category is a no-op and leaves connections untouched. An empty set clears
        // sources, the controller and the encoder trackers.
        val input = mainPinnedStreams[category]
        if (input != null) {
            if (input.isEmpty()) {
                uiState.update { prev ->
                    prev.copy(sources = emptySet())
                }
                cameraController?.release()
                cameraController = null
                val streamer = streamer
                if (streamer is VideoStreamer) {
                    val fx = streamer.videoEncoder
                    fx?.updateTrackers(emptyList())
                }
            } else {
                val query = imageLayerBox.query(
                    IdInCondition(ImageLayerConfig_.id, input.toLongArray())
                ).build()
                val markerNames = PropertyQuery(query, ImageLayerConfig_.uuid).findStrings()
                uiState.update { it.copy(sources = markerNames.toSet()) }
                // The old controller is released before a new one takes over the same sharedValues
                // and dataSource.
                cameraController?.release()
                cameraController = null
                cameraController = CacheOwner(
                    this,
                    dataSource,
                    { isRunning() },
                    { onLayersChanged() },
                    { refreshLayers() },
                    sharedValues,
                    input
                )
                // Location updates restart only when no dataSource is held and validateTimestamp
                // accepts these layers.
                if (dataSource == null &&
                    validateTimestamp(imageLayerBox, input)
                ) {
                    restartLocationUpdates()
                }
            }
            // Rebuilt the same way as overlaySets, with image layer uuids sorted ascending per
            // mode name.
            connections.clear()
            mainPinnedStreams.forEach {
                val systemId = SettingsUtil.getModeName(it.key)
                connections[systemId] = if (it.value.isNotEmpty()) {
                    val builder = imageLayerBox.query(
                        IdInCondition(ImageLayerConfig_.id, it.value.toLongArray())
                    )
                    builder.order(ImageLayerConfig_.uuid, 0)
                    PropertyQuery(builder.build(), ImageLayerConfig_.uuid).findStrings().toList()
                } else emptyList()
            }
        }
    }

    suspend fun syncVideoListeners(category: ModeCategory) {
        // Does nothing if the category has no entry, so overlaySets is then left as it was.
        val input = activeSessions[category] ?: return
        val layers = collectWebLayerSettings(cacheScope(), webLayerBox, input)
        val stream = streamer as? VideoStreamer ?: return

        // what is on air now
        val tracked = stream.sourceIds
        AppLog.debug(tracked.toString())

        val pending = layers.map { it.uuid }
        AppLog.debug(pending.toString())

        // remove all outside of new list
        for (it in tracked) {
            if (it !in pending) {
                val videoEncoder = stream.videoEncoder
                if (videoEncoder != null) {
                    val targets = videoEncoder.renderTargets
                    var index = -1
                    for (i in 0 until targets.size) {
                        if (targets[i].layer.uuid == it) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val target = targets[index]
                        // renderTargets and layers are removed at the same index, so both lists
                        // must stay in step, one entry per layer. The target is released only
                        // after it leaves both lists.
                        targets.removeAt(index)
                        videoEncoder.layers.removeAt(index)
                        target.release()
                    }
                }
            }
        }
        // place new in order
        for (it in layers) {
            if (it.uuid !in tracked) {
                val videoEncoder = stream.videoEncoder
                if (videoEncoder != null) {
                    val ordered = videoEncoder.layers
                    // first position whose order is not lower, or -1 to append
                    var target = 0
                    // New layer goes before the first existing layer whose order is not lower, so
                    // it lands ahead of equal orders. With orders [1, 3, 5], order 3 gives index
                    // 1, and order 6 reaches the end and becomes -1, meaning append.
                    while (target < ordered.size && ordered[target].order < it.order) {
                        target++
                    }
                    if (target >= ordered.size) {
                        target = -1
                    }
                    // The layer is added to the ordered list only after addPresentation succeeds.
                    // A failed add is logged and leaves both lists unchanged.
                    try {
                        videoEncoder.addPresentation(it, target)
                        if (target < 0) {
                            ordered.add(it)
                        } else {
                            ordered.add(target, it)
                        }
                    } catch (e: Exception) {
                        Log.e("VideoListener", Log.getStackTraceString(e))
                    }
                }
            }
        }
        // notify app about active layers
        uiState.update { settings ->
            settings.copy(videoListeners = stream.sourceIds)
        }
        // Rebuilt for every category, not just the one passed in. Keys are mode names and values
        // are layer uuids sorted ascending, or an empty list when a category has no ids.
        overlaySets.clear()
        activeSessions.forEach {
            val systemId = SettingsUtil.getModeName(it.key)
            overlaySets[systemId] = if (it.value.isNotEmpty()) {
                val builder = webLayerBox.query(
                    IdInCondition(WebLayerConfig_.id, it.value.toLongArray())
                )
                builder.order(WebLayerConfig_.uuid, 0)
                PropertyQuery(builder.build(), WebLayerConfig_.uuid).findStrings().toList()
            } else emptyList()
        }
    }

}
