// The preview-overlay settings screen's state and actions (OverlayConfigSync), and the settings they are kept in: OverlayPrefKeys hands on to PreviewOverlayPrefs.
package unnamed

import com.dorsara.streamer.entity.ImageLayerConfig

/**
 * The overlay settings: three flags, three preview-mode sets, and per slot (pause, standby, muted) the
 * overlay (image layer) and widget (web layer) ids kept on; [layers] are the image layers' keys
 * ("overlay#id") and [layerNames] their names, index by index.
 */
data class OverlaySettingsState(
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
    val tertiaryFlag: Boolean,
    val primaryValues: Set<String>,
    val secondaryValues: Set<String>,
    val tertiaryValues: Set<String>,
    val primaryOverlays: Set<String>,
    val primaryWidgets: Set<String>,
    val secondaryOverlays: Set<String>,
    val secondaryWidgets: Set<String>,
    val tertiaryOverlays: Set<String>,
    val tertiaryWidgets: Set<String>,
    val layers: List<String>,
    val layerNames: List<String>,
)

/** An action of the overlay settings screen. */
abstract class OverlayAction

data object TogglePrimary : OverlayAction()

data object ToggleSecondary : OverlayAction()

data object ToggleTertiary : OverlayAction()

/** Sets the preview modes (ordinal strings) of a mode-set setting. */
class SetPrimaryValues(val values: Set<String>) : OverlayAction()

class SetSecondaryValues(val values: Set<String>) : OverlayAction()

class SetTertiaryValues(val values: Set<String>) : OverlayAction()

/** Sets the layers kept on in a slot, as "overlay#id" and "widget#id" keys. */
class SetPrimaryLayers(val keys: Set<String>) : OverlayAction()

class SetSecondaryLayers(val keys: Set<String>) : OverlayAction()

class SetTertiaryLayers(val keys: Set<String>) : OverlayAction()

/** The overlay settings under the slot names OverlayConfigSync uses; each is PreviewOverlayPrefs' setting. */
object OverlayPrefKeys {
    val primaryFlag: BooleanPref get() = PreviewOverlayPrefs.showLayersOnPreview
    val secondaryFlag: BooleanPref get() = PreviewOverlayPrefs.showPauseHint
    val tertiaryFlag: BooleanPref get() = PreviewOverlayPrefs.saveOverlaySelection

    val primaryValues: IceServerUploader get() = PreviewOverlayPrefs.muteModes
    val secondaryValues: IceServerUploader get() = PreviewOverlayPrefs.blackoutModes
    val tertiaryValues: IceServerUploader get() = PreviewOverlayPrefs.previewOverlayModes

    val primaryOverlays: IceServerUploader get() = PreviewOverlayPrefs.layersPauseList
    val primaryWidgets: IceServerUploader get() = PreviewOverlayPrefs.widgetsPauseList
    val secondaryOverlays: IceServerUploader get() = PreviewOverlayPrefs.layersStandbyList
    val secondaryWidgets: IceServerUploader get() = PreviewOverlayPrefs.widgetsStandbyList
    val tertiaryOverlays: IceServerUploader get() = PreviewOverlayPrefs.layersMutedList
    val tertiaryWidgets: IceServerUploader get() = PreviewOverlayPrefs.widgetsMutedList
}

/** Stores a string-set setting kept under a StringWrapper key (PreviewOverlayPrefs' lists and mode sets). */
suspend fun BaseViewModel<*, *>.saveStringSet(pref: IceServerUploader, values: Set<String>) = store.put(pref.key, values)

/** An image layer as the overlay selectors list it. */
object ImageLayerMapper {
    /** The layer's key, "overlay#" and its id, as OverlayConfigSync.toOverlayKeys builds them from stored ids. */
    @JvmStatic
    fun toItem(config: ImageLayerConfig): String = "overlay#${config.id}"
}

/** The layer's name (null while it has none). */
fun ImageLayerConfig.i(): String? = name
