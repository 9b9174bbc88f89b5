// The pause-mode screen's background tasks (ActionDispatcher kind 20 launches kinds 0 to 11 in OverlayConfigSync's scope on the IO dispatcher): each keeps one stored field of OverlaySettingsState in step with its setting.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import unnamed.tunerviewmodel.observe

/**
 * [completion] and [kind] are the decompiled lambda's constructor arguments. Inferred from OverlayConfigSync: its
 * state holds 12 stored settings (OverlayPrefKeys: three flags, three mode sets, six layer sets) besides the image
 * layers (which Coroutine kind 12 follows), and the graph launches 12 tasks, all together, so each follows one
 * setting. The kinds are matched to the fields in the order the graph launches them (3 to 11, then 0 to 2) against
 * the fields' order in OverlaySettingsState.
 */
class OverlayTask(
    private val viewModel: OverlayConfigSync,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            3 -> follow(flag(OverlayPrefKeys.primaryFlag)) { s, v -> s.copy(primaryFlag = v) }
            4 -> follow(flag(OverlayPrefKeys.secondaryFlag)) { s, v -> s.copy(secondaryFlag = v) }
            5 -> follow(flag(OverlayPrefKeys.tertiaryFlag)) { s, v -> s.copy(tertiaryFlag = v) }
            6 -> follow(set(OverlayPrefKeys.primaryValues)) { s, v -> s.copy(primaryValues = v) }
            7 -> follow(set(OverlayPrefKeys.secondaryValues)) { s, v -> s.copy(secondaryValues = v) }
            8 -> follow(set(OverlayPrefKeys.tertiaryValues)) { s, v -> s.copy(tertiaryValues = v) }
            9 -> follow(set(OverlayPrefKeys.primaryOverlays)) { s, v -> s.copy(primaryOverlays = v) }
            10 -> follow(set(OverlayPrefKeys.primaryWidgets)) { s, v -> s.copy(primaryWidgets = v) }
            11 -> follow(set(OverlayPrefKeys.secondaryOverlays)) { s, v -> s.copy(secondaryOverlays = v) }
            0 -> follow(set(OverlayPrefKeys.secondaryWidgets)) { s, v -> s.copy(secondaryWidgets = v) }
            1 -> follow(set(OverlayPrefKeys.tertiaryOverlays)) { s, v -> s.copy(tertiaryOverlays = v) }
            2 -> follow(set(OverlayPrefKeys.tertiaryWidgets)) { s, v -> s.copy(tertiaryWidgets = v) }
            else -> throw IllegalArgumentException("OverlayTask has no body of kind $kind")
        }
    }

    /** The stored flag (its default while nothing is stored). */
    private fun flag(pref: Pref<Boolean>): Flow<Boolean> = pref.observe(viewModel.store)

    /** The stored string set (its default while nothing is stored). */
    private fun set(pref: IceServerUploader): Flow<Set<String>> =
        viewModel.store.observe(pref.key, pref.defaultValue)

    /** Copies each new value of [values] into the state. */
    private suspend fun <T> follow(values: Flow<T>, apply: (OverlaySettingsState, T) -> OverlaySettingsState) {
        values.distinctUntilChanged().collect { value -> viewModel.state.update { apply(it, value) } }
    }
}
