// The camera settings screen's view model (ComposeUtils.requestCameraPermission, ListContentBuilder and the settings
// rows hand it their events): reads the device's cameras and the saved camera settings into ListState and saves each
// setting the screen changes. Inferred from its callers; the screen's state is ListState.
package unnamed

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import com.softvelum.larixbroadcaster.web.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.mischelpers.CameraBackMessage
import unnamed.mischelpers.CameraExternalMessage
import unnamed.mischelpers.CameraFrontMessage
import unnamed.mischelpers.PhysicalCameraMessage
import unnamed.settingsimports.CameraSettings

class SourceListViewModel(context: Context) : BaseViewModel<ListState, Any>(context) {

    /** The screen's state; the screen collects it (requestCameraPermission). */
    @JvmField
    val uiState: StateFlow<ListState> = state

    override fun createInitialState(): ListState = initialUiState()

    override suspend fun handleAction(event: Any) {
        when (event) {
            is CameraSettingEvent -> applySetting(event.key, event.value)
            // Inferred: the level slider's levels are zoom ratios in percent (volumeLevels), so its fraction is the
            // zoom ratio the camera starts with.
            is SetVolume -> CameraSettings.initialZoom.set(store, event.value)
            // A clicked camera row (or its checkbox) adds that camera to the selection or takes it out.
            is RenderPayload -> toggleSelected(event.cameraId)
        }
    }

    /**
     * Queues a [load]; the screen asks for it each time it enters the composition (FetchBlock kind 14), so a camera
     * that came or went meanwhile is shown.
     */
    fun reload() = enqueue { load() }

    /** Reads the cameras the device offers and the saved settings into the state; then marks it loaded. */
    private suspend fun load() {
        val found = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            CompatHelpers.listCameras(context) as ArrayList<CameraInfo>
        }
        val camera = CameraConfig.findCamera(store, found)
        val changes = HashMap<String, Any?>()

        // The back and front cameras in the first section; the external ones and the physical cameras behind a
        // logical one in the second, keyed "id:physicalId" (CameraUtils.combinedId).
        val primary = ArrayList<RenderBlock>()
        val secondary = ArrayList<RenderBlock>()
        for (info in found) {
            when (info.lensFacing) {
                0 -> primary.add(RenderBlock(info.id, CameraFrontMessage(info.id)))
                1 -> primary.add(RenderBlock(info.id, CameraBackMessage(info.id)))
                else -> secondary.add(RenderBlock(info.id, CameraExternalMessage(info.id)))
            }
            info.physicalCameras.forEachIndexed { index, physical ->
                // Inferred: the list item's number is the physical camera's place behind its logical camera.
                secondary.add(
                    RenderBlock(
                        CameraUtils.combinedId(info.id, physical.id),
                        PhysicalCameraMessage(info.id, physical.id, index + 1)
                    )
                )
            }
        }
        changes["selectedIds"] = readSelected()
        changes["primaryItems"] = primary
        changes["secondaryItems"] = secondary
        changes["primaryEntries"] = primary
        changes["secondaryEntries"] = secondary
        // Inferred: the screen's first list row (videoProfile by the state's name) is the camera the stream starts
        // with, the setting CameraConfig lists first; the "Cameras" row after it opens the list above.
        changes["videoProfile"] = camera?.id ?: CameraConfig.camList.read(store)
        changes["videoProfileValues"] = found.map { it.id }
        changes["videoProfileLabels"] = found.map { cameraLabel(it) }

        changes["concurrentCameraSupported"] = concurrentCameraSets().isNotEmpty()
        changes["concurrentCameraMode"] = CameraConfig.concurrentCameraMode.read(store)
        changes["previewed"] = CameraConfig.picturesAsPreviewed.read(store)
        changes["checked"] = CameraConfig.adjustStreamOrientation.read(store)
        changes["videoOrientation"] = CameraConfig.videoOrientation.read(store)
        changes["rotationMode"] = CameraConfig.liveRotationMode.read(store)

        // Sizes are shown and stored as "WIDTHxHEIGHT".
        val size = CameraConfig.readStreamSize(store)
        changes["resolution"] = sizeText(size.width, size.height)
        changes["resolutions"] = camera?.videoSizes?.map { sizeText(it.width, it.height) }?.distinct() ?: emptyList<String>()

        val fpsRanges = camera?.fpsRanges ?: emptyList<GridPosition>()
        changes["fpsRanges"] = ListState.InfoList(fpsRanges.map { FpsRangeVariable(it.column, it.row) })
        // Inferred: the list row between the video size and the supported ranges (cameraPosition by the state's
        // name) is the frame rate range, stored as fps_range_min/max; "-1" is none (the camera chooses).
        val savedFps = CameraConfig.readFpsRange(store)
        changes["cameraPosition"] = if (savedFps == null) "-1" else fpsText(savedFps.column, savedFps.row)
        changes["cameraPositionValues"] = listOf("-1") + fpsRanges.map { fpsText(it.column, it.row) }
        changes["cameraPositionLabels"] = listOf(context.getString(R.string.fps_range_none)) + fpsRanges.map {
            if (it.column == it.row) context.getString(R.string.fps_range_fixed, it.row.toString())
            else context.getString(R.string.fps_range_variable, it.column.toString(), it.row.toString())
        }
        // Inferred: the warning shows when the saved range is not one the camera offers.
        changes["fpsMixingWarning"] = savedFps != null && fpsRanges.none { it.column == savedFps.column && it.row == savedFps.row }

        changes["evStepValue"] = camera?.exposureStep ?: 0.0f

        changes["videoStabilization"] = CameraConfig.videoStabilizationMode.read(store)
        changes["videoStabilizationInfo"] = ListState.InfoList(camera?.videoStabilizationModes ?: emptyList<Int>())
        changes["opticalStabilization"] = CameraConfig.opticalStabilizationMode.read(store)
        changes["opticalStabilizationInfo"] = ListState.InfoList(camera?.opticalStabilizationModes ?: emptyList<Int>())
        changes["noiseReduction"] = CameraConfig.noiseReductionMode.read(store)
        changes["noiseReductionInfo"] = ListState.InfoList(camera?.noiseReductionModes ?: emptyList<Int>())

        changes["focusMode"] = CameraSettings.focusMode.read(store)
        changes["whiteBalance"] = CameraSettings.whiteBalance.read(store)
        changes["antibanding"] = CameraSettings.antiFlicker.read(store)
        // Inferred: the focus slider runs in whole diopters from 0 to the camera's closest focus, at least one (its
        // step count is the span less one; a fixed-focus camera reports 0).
        val focusMax = (camera?.minFocusDistance?.toInt() ?: 0).coerceAtLeast(1)
        changes["focusRange"] = FocusRange(0, focusMax)
        val savedFocus = store.data.first()[stringPreferencesKey("focusDistance")]?.toFloatOrNull()
        if (savedFocus != null) {
            changes["focusDistance"] = savedFocus
        }

        // The zoom ratios the camera reaches: its lowest, then every whole ratio up to its highest.
        val ratios = zoomRatios(camera)
        // Stored in percent (250 for 2.5x): the zoom label (ComposableBlock's default kind) divides them by 100.
        changes["zoomRatios"] = ratios.map { Math.round(it * 100) }
        changes["volumeLevels"] = ratios.map { Math.round(it * 100) }
        val initialZoom = CameraSettings.initialZoom.read(store)
        changes["zoom"] = ratios.indices.minByOrNull { Math.abs(ratios[it] - initialZoom) }?.toFloat() ?: 0.0f

        changes["antibandingValues"] = listOf("0", "1", "2", "3")
        changes["antibandingEntries"] = listOf(
            context.getString(R.string.antibanding_off), context.getString(R.string.antibanding_50hz),
            context.getString(R.string.antibanding_60hz), context.getString(R.string.antibanding_auto)
        )

        // Inferred: the concurrent section's rows (blackLevel, stereo3d, laser, als by the names the screen's state
        // gives them) are the concurrent camera settings: which set of cameras, the host and guest camera of the
        // set, and the frame rate.
        val sets = concurrentCameraSets()
        val setIndex = CameraConfig.concurrentCamSet.read(store)
        changes["blackLevel"] = setIndex
        changes["blackLevelValues"] = sets.indices.map { it.toString() }
        changes["blackLevelEntries"] = sets.map { it.joinToString(" + ") }
        val setIds = sets.getOrNull(setIndex.toIntOrNull() ?: -1) ?: sets.firstOrNull() ?: emptyList()
        changes["stereo3d"] = CameraConfig.concurrentCamHost.read(store)
        changes["stereo3dValues"] = setIds
        changes["stereo3dEntries"] = setIds
        changes["laser"] = CameraConfig.concurrentCamGuest.read(store)
        changes["laserValues"] = setIds
        changes["laserEntries"] = setIds
        changes["als"] = CameraConfig.concurrentCamFps.read(store)
        changes["alsValues"] = fpsRanges.map { it.row }.distinct().sorted().map { it.toString() }

        // Inferred: the screen's one dialog (showRationale by the state's name; its confirm closes the screen) is the
        // "no camera found" alert, as on the recorder screen (uo5's no_camera_found text).
        changes["showRationale"] = found.isEmpty()
        changes["loaded"] = true
        state.update { ListState(it, changes) }
    }

    /** Saves the setting a row changed and shows its new value. */
    private suspend fun applySetting(key: String, value: Any?) {
        when (key) {
            "previewed" -> CameraConfig.picturesAsPreviewed.set(store, value as Boolean)
            "checked" -> CameraConfig.adjustStreamOrientation.set(store, value as Boolean)
            "concurrentCameraMode" -> CameraConfig.concurrentCameraMode.set(store, value.toString())
            "videoStabilization" -> CameraConfig.videoStabilizationMode.set(store, value.toString())
            "opticalStabilization" -> CameraConfig.opticalStabilizationMode.set(store, value.toString())
            "noiseReduction" -> CameraConfig.noiseReductionMode.set(store, value.toString())
            "videoOrientation" -> CameraConfig.videoOrientation.set(store, value.toString())
            "rotationMode" -> CameraConfig.liveRotationMode.set(store, value.toString())
            "blackLevel" -> {
                CameraConfig.concurrentCamSet.set(store, value.toString())
                // Another set offers other host and guest cameras.
                load()
                return
            }
            "stereo3d" -> CameraConfig.concurrentCamHost.set(store, value.toString())
            "laser" -> CameraConfig.concurrentCamGuest.set(store, value.toString())
            "als" -> CameraConfig.concurrentCamFps.set(store, value.toString())
            "focusMode" -> CameraSettings.focusMode.set(store, value.toString())
            "whiteBalance" -> CameraSettings.whiteBalance.set(store, value.toString())
            "antibanding" -> CameraSettings.antiFlicker.set(store, value.toString())
            "videoProfile" -> {
                CameraConfig.camList.set(store, value.toString())
                // Another camera offers other sizes and ranges.
                load()
                return
            }
            "cameraPosition" -> {
                val parts = value.toString().split("-")
                val min = parts.getOrNull(0)?.toIntOrNull()
                val max = parts.getOrNull(1)?.toIntOrNull()
                CameraConfig.fpsRangeMin.set(store, if (min != null && max != null) min else -1)
                CameraConfig.fpsRangeMax.set(store, if (min != null && max != null) max else -1)
            }
            "resolution" -> {
                val parts = value.toString().split("x")
                val width = parts.getOrNull(0)?.toIntOrNull()
                val height = parts.getOrNull(1)?.toIntOrNull()
                if (width != null && height != null) {
                    CameraConfig.streamWidth.set(store, width)
                    CameraConfig.streamHeight.set(store, height)
                }
            }
            "zoom" -> {
                val ratios = state.value.zoomRatios
                val index = (value as Number).toInt()
                if (index in ratios.indices) {
                    CameraSettings.initialZoom.set(store, (ratios[index] as Number).toFloat() / 100.0f)
                }
            }
            // Inferred: the remaining row (the focus distance) has no setting object in the tree, so it is stored
            // under its own name.
            else -> store.edit { it[stringPreferencesKey(key)] = value.toString() }
        }
        state.update { ListState(it, mapOf(key to value)) }
    }

    /**
     * The cameras chosen to run beside the main one, as the list's keys: sub_cameras_list holds them as the JSON
     * array CameraHelper.parseConcurrentCameraList reads ({"id": ..., "physical_id": ...} each).
     */
    private suspend fun readSelected(): Set<String> {
        val json = CameraConfig.subCamerasList.read(store)
        val selected = LinkedHashSet<String>()
        if (json.isEmpty()) {
            return selected
        }
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val entry = array.getJSONObject(i)
                CameraUtils.combinedId(entry.getString("id"), entry.optString("physical_id"))?.let { selected.add(it) }
            }
        } catch (e: JSONException) {
            // An unreadable list counts as no selection.
        }
        return selected
    }

    /** Adds the camera with [key] to the selection or takes it out, saves the selection and shows it. */
    private suspend fun toggleSelected(key: String) {
        val selected = LinkedHashSet(readSelected())
        if (!selected.remove(key)) {
            selected.add(key)
        }
        val array = JSONArray()
        for (item in selected) {
            val entry = JSONObject()
            entry.put("id", item.substringBefore(':'))
            if (item.contains(':')) {
                entry.put("physical_id", item.substringAfter(':'))
            }
            array.put(entry)
        }
        CameraConfig.subCamerasList.set(store, if (selected.isEmpty()) "" else array.toString())
        state.update { ListState(it, mapOf("selectedIds" to selected)) }
    }

    /** A camera's name in the camera row: its facing and its id. */
    private fun cameraLabel(info: CameraInfo): String = when (info.lensFacing) {
        0 -> context.getString(R.string.camera_front, info.id)
        1 -> context.getString(R.string.camera_back, info.id)
        else -> context.getString(R.string.camera_external, info.id)
    }

    /** The sets of cameras the device can run at the same time (API 30 and newer), each as its camera ids. */
    private fun concurrentCameraSets(): List<List<String>> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return emptyList()
        }
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return emptyList()
        return try {
            manager.concurrentCameraIds.map { it.sorted() }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun zoomRatios(camera: CameraInfo?): List<Float> {
        // Inferred: a camera without a zoom range has its 1x ratio only (the zoom slider runs over at least one ratio).
        val range = camera?.zoomRange ?: return listOf(1.0f)
        val low = (range.lower as Number).toFloat()
        val high = (range.upper as Number).toFloat()
        val ratios = ArrayList<Float>()
        ratios.add(low)
        var ratio = Math.floor(low.toDouble()).toFloat() + 1.0f
        while (ratio <= high) {
            ratios.add(ratio)
            ratio += 1.0f
        }
        return ratios
    }

    private fun sizeText(width: Int, height: Int): String = "${width}x$height"

    private fun fpsText(min: Int, max: Int): String = "$min-$max"

    companion object {
        /** The state before anything is read (the screen shows it until the first state arrives). */
        @JvmStatic
        fun initialUiState(): ListState = ListState()
    }
}
