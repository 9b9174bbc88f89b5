/*
 * Keeps overlay settings in a view-model state. Actions toggle flags or store string sets through
 * saveStringSet. Layer selections arrive as prefixed keys, which are split into overlay and widget
 * names and stored under separate preference keys for each of three slots. The companion builds
 * those prefixed keys and the default state. updateImageLayers writes layer lists straight into
 * the state with a compare-and-set retry.
 */
package unnamed

import android.content.Context
import com.dorsara.streamer.entity.ImageLayerConfig
import kotlinx.coroutines.CoroutineScope

/** A pair of the two sets parseWidgetLayers splits keys into. */
private typealias KeyValuePair = Pair<Any?, Any?>

class OverlayConfigSync(context: Context) : BaseViewModel<OverlaySettingsState, OverlayAction>(context) {

    companion object {
        /**
         * Names prefixed with "overlay#" come back unchanged in parseWidgetLayers' first set,
         * provided they hold no "#".
         */
        @JvmStatic
        fun toOverlayKeys(set: Set<String>): Set<String> =
            set.map { "overlay#$it" }.toSet()

        // Splits "kind#name" keys into overlay names (first) and widget names (second)
        @JvmStatic
        fun parseWidgetLayers(set: Set<String>): KeyValuePair? {
            set.toString()
            DebugLog.log(arrayOf<Any>())
            // Empty input short-cuts to two empty sets.
            if (set.isEmpty()) {
                return KeyValuePair(emptySet<String>(), emptySet<String>())
            }
            val left = LinkedHashSet<String>()
            val right = LinkedHashSet<String>()
            for (entry in set) {
                val parts = StringUtils.split(entry, arrayOf("#"))
                // A key with no "#", or with more than one, splits into a part count other than 2
                // and is rejected.
                if (parts.size != 2) {
                    ThrowUtils.throwIllegalArgument()
                    return null
                }
                val tag = parts[1] as String
                // Any kind other than "widget", not only "overlay", goes to the first set. For
                // example, {"overlay#Logo", "widget#Clock", "text#Title"} yields ({"Logo",
                // "Title"}, {"Clock"}), each set in input order.
                if (parts[0] == "widget") right.add(tag) else left.add(tag)
            }
            return KeyValuePair(left, right)
        }

        /**
         * Counterpart of parseWidgetLayers' second set: names prefixed here come back unchanged in
         * it, provided they hold no "#".
         */
        @JvmStatic
        fun toWidgetKeys(set: Set<String>): Set<String> =
            set.map { "widget#$it" }.toSet()

        /**
         * Flags and value sets start from their preference defaults, while the six layer sets and
         * the two lists start empty.
         */
        @JvmStatic
        fun defaultState(): OverlaySettingsState = OverlaySettingsState(
            OverlayPrefKeys.primaryFlag.defaultValue,
            OverlayPrefKeys.secondaryFlag.defaultValue,
            OverlayPrefKeys.tertiaryFlag.defaultValue,
            OverlayPrefKeys.primaryValues.defaultValue,
            OverlayPrefKeys.secondaryValues.defaultValue,
            OverlayPrefKeys.tertiaryValues.defaultValue,
            emptySet(),
            emptySet(),
            emptySet(),
            emptySet(),
            emptySet(),
            emptySet(),
            emptyList(),
            emptyList(),
        )
    }

    override fun createInitialState(): OverlaySettingsState = defaultState()

    suspend fun reduce(action: OverlayAction?) {
        // Each Set*Layers action saves the overlay half and widget half of one selection under
        // separate preference keys. A null action reaches the else branch.
        when (action) {
            is TogglePrimary -> toggleFlag(OverlayPrefKeys.primaryFlag)
            is ToggleSecondary -> toggleFlag(OverlayPrefKeys.secondaryFlag)
            is ToggleTertiary -> toggleFlag(OverlayPrefKeys.tertiaryFlag)
            is SetSecondaryValues -> saveStringSet(OverlayPrefKeys.secondaryValues, action.values)
            is SetPrimaryValues -> saveStringSet(OverlayPrefKeys.primaryValues, action.values)
            is SetTertiaryValues -> saveStringSet(OverlayPrefKeys.tertiaryValues, action.values)
            is SetPrimaryLayers -> {
                val split = parseWidgetLayers(action.keys)!!
                saveStringSet(OverlayPrefKeys.primaryOverlays, split.first as Set<String>)
                saveStringSet(OverlayPrefKeys.primaryWidgets, split.second as Set<String>)
            }
            is SetSecondaryLayers -> {
                val split = parseWidgetLayers(action.keys)!!
                saveStringSet(OverlayPrefKeys.secondaryOverlays, split.first as Set<String>)
                saveStringSet(OverlayPrefKeys.secondaryWidgets, split.second as Set<String>)
            }
            is SetTertiaryLayers -> {
                val split = parseWidgetLayers(action.keys)!!
                saveStringSet(OverlayPrefKeys.tertiaryOverlays, split.first as Set<String>)
                saveStringSet(OverlayPrefKeys.tertiaryWidgets, split.second as Set<String>)
            }
            else -> WhenErrors.noBranchMatched()
        }
    }

    override suspend fun handleAction(action: OverlayAction) =
        reduce(action as OverlayAction?)

    // Replaces the layer items and layer names in the state, keeping the rest.
    fun updateImageLayers(layers: List<ImageLayerConfig>) {
        val keys = layers.map { ImageLayerMapper.toItem(it) }
        // Both lists follow the order and length of layers, so the same index in each refers to
        // the same layer.
        val ids = layers.map { it.i() ?: "" }
        // Retries with the latest state until compareAndSet succeeds, so an update made between
        // the read and the write is not overwritten.
        while (true) {
            val current = state.value as OverlaySettingsState
            if (state.compareAndSet(current, current.copy(layers = keys, layerNames = ids))) return
        }
    }
}
