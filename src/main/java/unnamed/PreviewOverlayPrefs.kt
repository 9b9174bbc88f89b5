package unnamed

import android.content.Context
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.WebLayerConfig
import io.objectbox.query.QueryBuilder
import org.json.JSONArray
import java.io.File
import unnamed.SettingsDataStore as CoroutineScope // the settings store these functions read and write

/**
 * Manages the persistence of which overlays (layers and widgets) are visible in
 * preview mode (Standby / Pause / Muted) vs. what the viewer sees ("Active").
 *
 * Non-Active modes use explicit-ID whitelists stored as string-set preferences.
 * Active mode reads the `active` boolean column directly on the DB objects.
 */
internal object PreviewOverlayPrefs {

    @JvmField
    val showLayersOnPreview = BooleanPref("layers_show_on_preview", true)

    val startInStandbyMode = BooleanPref("start_in_standby_mode", false)

    // ── Layer pause list ──────────────────────────────────────────────────────
    /** ImageLayerConfig IDs that stay **ON** in Pause mode. Default = empty (all off). */
    val layersPauseList = IceServerUploader("layers_pause_list", emptySet<String>())

    // ── Layer standby list ───────────────────────────────────────────────────
    /** ImageLayerConfig IDs that stay **ON** in Standby mode. Default = empty (all off). */
    val layersStandbyList = IceServerUploader("layers_standby_list", emptySet<String>())

    // ── Layer muted list ─────────────────────────────────────────────────────
    /** ImageLayerConfig IDs that stay **ON** in Muted mode. Default = empty (all off). */
    val layersMutedList = IceServerUploader("layers_muted_list", emptySet<String>())

    // ── Widget pause list ─────────────────────────────────────────────────────
    /** WebLayerConfig IDs that stay **ON** in Pause mode. Default = empty (all off). */
    val widgetsPauseList = IceServerUploader("widgets_pause_list", emptySet<String>())

    // ── Widget standby list ───────────────────────────────────────────────────
    /** WebLayerConfig IDs that stay **ON** in Standby mode. Default = empty (all off). */
    val widgetsStandbyList = IceServerUploader("widgets_standby_list", emptySet<String>())

    // ── Widget muted list ─────────────────────────────────────────────────────
    /** WebLayerConfig IDs that stay **ON** in Muted mode. Default = empty (all off). */
    val widgetsMutedList = IceServerUploader("widgets_muted_list", emptySet<String>())

    // ── Mute modes ───────────────────────────────────────────────────────────
    /** Modes in which audio is cut. Stored as [PreviewMode.ordinal] strings. Default = {PAUSE, STANDBY}. */
    val muteModes = IceServerUploader(
        "mute_modes",
        setOf(PreviewMode.STANDBY, PreviewMode.PAUSE).map { it.ordinal.toString() }.toSet()
    )

    // ── Blackout modes ────────────────────────────────────────────────────────
    /** Modes with a display blackout. Default = empty (never). */
    val blackoutModes = IceServerUploader("blackout_modes", emptySet<String>())

    // ── Preview overlay modes ─────────────────────────────────────────────────
    /** Modes where overlays are shown on the local preview. Default = {PAUSE, STANDBY, MUTED}. */
    val previewOverlayModes = IceServerUploader(
        "preview_overlay_modes",
        setOf(PreviewMode.STANDBY, PreviewMode.PAUSE, PreviewMode.MUTED)
            .map { it.ordinal.toString() }.toSet()
    )

    // ── UI hint toggle ────────────────────────────────────────────────────────
    val showPauseHint = BooleanPref("show_pause_hint", true)

    // ── Save overlay selection ────────────────────────────────────────────────
    /** Whether the personalised layer/widget overlay selection is kept. Default = false. */
    val saveOverlaySelection = BooleanPref("save_overlay_selection", false)

    // ── Layer pre-population sentinel ─────────────────────────────────────────
    val layersPrepopulated = BooleanPref("layers_prepopulated", false)

    // ── Derived helpers ───────────────────────────────────────────────────────

    /** Returns true if overlays (both layers and widgets) should be displayed for [mode] on the
     *  local preview. For ACTIVE the [showLayersOnPreview] setting decides. */
    suspend fun isShownOnPreview(scope: CoroutineScope, mode: StreamMode): Boolean = when (mode) {
        // ACTIVE ignores previewOverlayModes entirely. Only this boolean pref decides.
        StreamMode.ACTIVE  -> showLayersOnPreview.read(scope)
        // Membership is tested against ordinal strings, the same encoding as the defaults of the
        // mode-set prefs.
        StreamMode.STANDBY -> previewOverlayModes.fetchConfig(scope)
                                  .contains(PreviewMode.STANDBY.ordinal.toString())
        StreamMode.PAUSE   -> previewOverlayModes.fetchConfig(scope)
                                  .contains(PreviewMode.PAUSE.ordinal.toString())
        StreamMode.MUTED   -> previewOverlayModes.fetchConfig(scope)
                                  .contains(PreviewMode.MUTED.ordinal.toString())
    }

    /** Returns a [JSONArray] of mode-name strings ("standby", "pause", "muted") for all modes
     *  that are currently in [modes]. */
    suspend fun toModeJsonArray(scope: CoroutineScope, modes: IceServerUploader): JSONArray =
        JSONArray().also { arr ->
            modes.fetchConfig(scope)
                .mapTo(LinkedHashSet()) { PreviewMode.values()[it.toInt()] }
                .forEach { mode ->
                    arr.put(
                        when (mode) {
                            // Each stored entry is an ordinal string, so a non-numeric entry
                            // throws NumberFormatException and an out-of-range one throws in
                            // values()[...]. Reordering PreviewMode silently remaps every stored
                            // mode set. The LinkedHashSet drops repeated modes and keeps the set's
                            // iteration order in the array.
                            PreviewMode.STANDBY -> "standby"
                            PreviewMode.PAUSE   -> "pause"
                            PreviewMode.MUTED   -> "muted"
                        }
                    )
                }
        }

    /**
     * Returns the IDs of the layers shown in [mode].
     *
     * - ACTIVE  → layers whose `active` column is set.
     * - STANDBY/PAUSE → the IDs from the corresponding ID-list pref.
     * - MUTED   → the active layers plus the IDs from the muted list.
     *
     * Only IDs that still exist in [box] are returned.
     */
    suspend fun getLayerIds(
        scope: CoroutineScope,
        box: BoxQuery<ImageLayerConfig>,
        mode: StreamMode
    ): List<Long> {
        val matchIds = mutableListOf<Long>()
        when (mode) {
            StreamMode.ACTIVE -> matchIds += box
                .query(ImageLayerConfig_.active.equal(true))
                .build().findIds().toList()
            // Pref entries are parsed with toLong(), so a non-numeric string in the list throws
            // here.
            StreamMode.STANDBY -> matchIds += layersStandbyList.fetchConfig(scope).map { it.toLong() }
            StreamMode.PAUSE   -> matchIds += layersPauseList.fetchConfig(scope).map { it.toLong() }
            // MUTED reads the same `active` column as ACTIVE, so changing the ACTIVE selection
            // also changes what shows when muted. The muted list can only add IDs here, never hide
            // an active one.
            StreamMode.MUTED   -> {
                // Muted: all active layers show, plus any explicitly enabled in the mute list.
                matchIds += box
                    .query(ImageLayerConfig_.active.equal(true))
                    .build().findIds().toList()
                matchIds += layersMutedList.fetchConfig(scope).map { it.toLong() }
            }
        }
        // The result comes from the box rather than from matchIds, so it follows the query's row
        // order, not the order the IDs were collected in.
        return box
            .query(ImageLayerConfig_.id.oneOf(matchIds.toLongArray()))
            .build()
            .findIds()
            .toList()
    }

    /**
     * Returns the IDs of the widgets shown in [mode], chosen the same way as in [getLayerIds].
     * At most five IDs are returned, ordered by `zIndex` descending.
     */
    suspend fun getWidgetIds(
        scope: CoroutineScope,
        box: BoxQuery<WebLayerConfig>,
        mode: StreamMode
    ): List<Long> {
        val matchIds = mutableListOf<Long>()
        when (mode) {
            StreamMode.ACTIVE -> matchIds += box
                .query(WebLayerConfig_.active.equal(true))
                .build().findIds().toList()
            StreamMode.STANDBY -> matchIds += widgetsStandbyList.fetchConfig(scope).map { it.toLong() }
            StreamMode.PAUSE   -> matchIds += widgetsPauseList.fetchConfig(scope).map { it.toLong() }
            StreamMode.MUTED   -> {
                // Muted: all active widgets show, plus any explicitly enabled in the mute list.
                matchIds += box
                    .query(WebLayerConfig_.active.equal(true))
                    .build().findIds().toList()
                matchIds += widgetsMutedList.fetchConfig(scope).map { it.toLong() }
            }
        }
        // Re-querying by id drops IDs left in a pref after their row is gone and collapses an ID
        // that appears both as active and in the muted list. Only the five highest-zIndex matches
        // are kept; for example, with seven matches at zIndex 1 to 7, the ones at 7, 6, 5, 4 and 3
        // are returned.
        return box
            .query(WebLayerConfig_.id.oneOf(matchIds.toLongArray()))
            .order(WebLayerConfig_.zIndex, QueryBuilder.DESCENDING)
            .build()
            .findIds(0, 5)
            .toList()
    }

    /** Returns true if the blackout (canvas turned to solid colour) should be active in [mode]. */
    suspend fun isBlackoutActive(scope: CoroutineScope, mode: StreamMode): Boolean = when (mode) {
        // blackoutModes is consulted only for STANDBY and PAUSE. A MUTED entry in it is never
        // read.
        StreamMode.ACTIVE  -> false  // ACTIVE: never blackout
        StreamMode.STANDBY -> PreviewMode.STANDBY.ordinal.toString() in blackoutModes.fetchConfig(scope)
        StreamMode.PAUSE   -> PreviewMode.PAUSE.ordinal.toString() in blackoutModes.fetchConfig(scope)
        StreamMode.MUTED   -> false  // MUTED: never blackout
    }

    /** Returns true if audio should be muted in [mode]. */
    suspend fun isMuteActive(scope: CoroutineScope, mode: StreamMode): Boolean = when (mode) {
        StreamMode.ACTIVE  -> false  // ACTIVE: never muted
        StreamMode.STANDBY -> PreviewMode.STANDBY.ordinal.toString() in muteModes.fetchConfig(scope)
        StreamMode.PAUSE   -> PreviewMode.PAUSE.ordinal.toString() in muteModes.fetchConfig(scope)
        // MUTED is muted regardless of muteModes, so only the STANDBY and PAUSE entries of that
        // set have any effect.
        StreamMode.MUTED   -> true   // MUTED: always muted
    }

    /**
     * Removes [id] from every non-ACTIVE whitelist for the given category ([isWidget] = true
     * for WebLayerConfig, false for ImageLayerConfig).
     */
    suspend fun removeIdFromModeLists(scope: CoroutineScope, id: Long, isWidget: Boolean) {
        val prefs = if (isWidget)
            listOf(widgetsStandbyList, widgetsPauseList, widgetsMutedList)
        else
            listOf(layersStandbyList, layersPauseList, layersMutedList)
        val idStr = id.toString()
        prefs.forEach { pref ->
            val current = pref.fetchConfig(scope)
            // A write happens only when the ID is present, so lists without it are left untouched.
            // ACTIVE has no list because its state lives in the row's `active` column.
            if (current.contains(idStr)) {
                // `current - idStr` already yields a new set, so the stored set is replaced rather
                // than changed in place.
                pref.pushIceServers(scope, (current - idStr).toSet())
            }
        }
    }

    /**
     * Writes [selection] to the database (`active` column for ACTIVE, personal
     * ID-list for STANDBY and PAUSE). Replaces any previous selection for each mode.
     */
    suspend fun applyLayerSelection(
        scope: CoroutineScope,
        box: BoxQuery<ImageLayerConfig>,
        selection: LinkedHashMap<StreamMode, Set<Long>>
    ) {
        // Only modes present as keys are written, and modes absent from the map keep their
        // previous selection. An empty set still counts as a selection and clears that mode.
        selection.forEach { (mode, ids) ->
            when (mode) {
                StreamMode.ACTIVE -> {
                    // Every row is rewritten, so rows missing from ids are switched off. IDs in
                    // ids that match no row are ignored. For example, with rows 1, 2 and 3 and ids
                    // {2, 9}, only row 2 ends up active.
                    val all = box.all
                    all.forEach { it.active = ids.contains(it.id) }
                    box.put(all)
                }
                StreamMode.STANDBY -> layersStandbyList.pushIceServers(scope, ids.map { it.toString() }
                    .toSet())
                StreamMode.PAUSE   -> layersPauseList.pushIceServers(scope, ids.map { it.toString() }
                    .toSet())
                // The muted list is therefore changed here only through removeIdFromModeLists.
                // Muted visibility still follows the ACTIVE selection through the `active` column.
                StreamMode.MUTED   -> {
                    // Nothing is stored for MUTED.
                }
            }
        }
    }

    /** Writes [selection] for widget categories to the database. */
    suspend fun applyWidgetSelection(
        scope: CoroutineScope,
        box: BoxQuery<WebLayerConfig>,
        selection: LinkedHashMap<StreamMode, Set<Long>>
    ) {
        selection.forEach { (mode, ids) ->
            when (mode) {
                // This mirrors the layer path, including the same full rewrite of the `active`
                // column.
                StreamMode.ACTIVE -> {
                    val all = box.all
                    all.forEach { it.active = ids.contains(it.id) }
                    box.put(all)
                }
                StreamMode.STANDBY -> widgetsStandbyList.pushIceServers(scope, ids.map { it.toString()
                }.toSet())
                StreamMode.PAUSE   -> widgetsPauseList.pushIceServers(scope, ids.map { it.toString() }
                    .toSet())
                StreamMode.MUTED   -> {
                    // Nothing is stored for MUTED.
                }
            }
        }
    }

    /**
     * Deletes the files kept for the deleted layer [id]: an image layer's downloaded copies
     * (filesDir/layers/<id>_<name>, as the image loader stores them). Web layers keep no files.
     */
    fun deleteFiles(context: Context, id: Long, isWeb: Boolean) {
        if (isWeb) return
        val prefix = id.toString() + "_"
        File(context.filesDir, "layers").listFiles()?.forEach { file ->
            if (file.name.startsWith(prefix)) {
                file.delete()
            }
        }
    }
}
