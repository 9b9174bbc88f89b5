/*
 * A view model that turns tuner intents into updates of one shared UI state, and writes
 * connection, overlay and tuner records through ObjectBox boxes and a settings store. handleAction
 * sends each intent to one branch. Branches that call the tuner repository set isLoading before
 * the call, clear it afterwards, and report any non-success result through toMessage into the
 * message field. Purchase and tuner fields are filled by updatePurchaseState, which runs at
 * start-up and on each RefreshPurchases intent, while collectTunerState keeps the tuner fields in
 * step with later changes to the tuner box.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle as StateHandle
import androidx.lifecycle.viewModelScope
import com.dorsara.streamer.entity.LarixTuner
import com.dorsara.streamer.entity.TunerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LicenseType as Product
import unnamed.ObjectBoxHolder as BoxStoreHolder
import unnamed.OkResponse as SuccessResult
import unnamed.tunerviewmodel.mutableState
import unnamed.tunerviewmodel.launchInit
import unnamed.tunerviewmodel.settingsStore
import unnamed.tunerviewmodel.remove
import unnamed.tunerviewmodel.resetSetting
import unnamed.tunerviewmodel.resetIntSetting
import unnamed.tunerviewmodel.saveIntSetting
import unnamed.tunerviewmodel.resetOverlayPref
import unnamed.tunerviewmodel.connectionBox
import unnamed.tunerviewmodel.incomingConnectionBox
import unnamed.tunerviewmodel.imageLayerBox
import unnamed.tunerviewmodel.ConnectionConfig_
import unnamed.tunerviewmodel.IncomingConnection_
import unnamed.tunerviewmodel.ImageLayerConfig_
import unnamed.tunerviewmodel.active
import unnamed.tunerviewmodel.selectedConnection
import unnamed.tunerviewmodel.order
import unnamed.tunerviewmodel.loadConnections
import unnamed.tunerviewmodel.StreamSettings
import unnamed.tunerviewmodel.layoutMode
import unnamed.tunerviewmodel.displayMode
import unnamed.tunerviewmodel.overlayMode
import unnamed.tunerviewmodel.tunerRepository
import unnamed.tunerviewmodel.currentTuner
import unnamed.tunerviewmodel.box
import unnamed.tunerviewmodel.sync
import unnamed.tunerviewmodel.disconnect
import unnamed.tunerviewmodel.connect
import unnamed.tunerviewmodel.disable
import unnamed.tunerviewmodel.name
import unnamed.tunerviewmodel.displayName
import unnamed.tunerviewmodel.connected
import unnamed.tunerviewmodel.enabled
import unnamed.tunerviewmodel.address
import unnamed.tunerviewmodel.registerTuner
import unnamed.tunerviewmodel.resetTuner
import unnamed.tunerviewmodel.toMessage
import unnamed.tunerviewmodel.onTunerConnected

/**
 * Holds the UI state for the tuner page; every field change goes through mutableState.update, so
 * concurrent branches never overwrite each other's copy.
 */
class TunerViewModel(
    stateHandle: StateHandle,
    context: Context
) : BaseViewModel<TunerUiState, TunerIntent>(context) {

    /**
     * Box watched by collectTunerState, which uses only the first tuner it returns.
     */
    val tunerBox = BoxStoreHolder.boxStore.boxFor(LarixTuner::class.java)
    val tunerEventBox = BoxStoreHolder.boxStore.boxFor(TunerEvent::class.java)

    /**
     * The arguments are positional, so their order must match the TunerUiState constructor; the
     * selected index is read once from TunerSettings at creation, and later SelectIndex intents do
     * not change it here.
     */
    override fun createInitialState(): TunerUiState = TunerUiState(
        false, false, false, false, false, false, false, false, false, null, false, 0, false, null,
        false, false, null, TunerSettings.selectedIndex.value, TunerDefaults.options(), "", false,
        PreviewLayout.DEFAULT, false, false
    )

    /**
     * The collectors run on Dispatchers.IO so the ObjectBox query flow is collected off the main
     * thread; launchInit then fills the purchase and tuner fields for the first time.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) { collectTunerState() }
        viewModelScope.launch(Dispatchers.IO) { collectTunerState() }
        viewModelScope.launch(Dispatchers.IO) { collectTunerState() }
        launchInit { updatePurchaseState() }
    }

    override suspend fun handleAction(intent: TunerIntent) {
        when (intent) {
            is TunerIntent.RefreshPurchases -> updatePurchaseState()
            is TunerIntent.Navigate -> Unit
            is TunerIntent.Start -> {
                val builder = connectionBox.query(ConnectionConfig_.enabled.b())
                builder.v(ConnectionConfig_.kind, 0)
                val items = builder.build().find()
                items.forEach {
                    // A connection whose URL scheme is srt, compared case-insensitively, is
                    // deactivated; a null url gives a null scheme, so that connection keeps its
                    // flag.
                    val scheme = it.url?.let { url -> Uri.parse(url).scheme }
                    if ("srt".equals(scheme, ignoreCase = true)) {
                        it.active = false
                    }
                }
                // Keep at most connMax connections active
                var counter = 0
                items.forEach {
                    if (it.active) {
                        // Example: with connMax 2 and three active items left after the srt pass,
                        // the first two stay active and the third is set inactive; connections
                        // already turned off as srt do not use up a slot.
                        if (counter < ConnectionSettings.connMax.value) {
                            counter++
                        } else {
                            it.active = false
                        }
                    }
                }
                // Writes the whole list back in one put, including items whose flag did not
                // change.
                connectionBox.put(items)

                // Every enabled incoming connection is deactivated here, with no ordering by kind.
                val incoming = incomingConnectionBox.query(IncomingConnection_.enabled.b()).build().find()
                incoming.forEach {
                    it.active = false
                }
                incomingConnectionBox.put(incoming)

                // Only image layers matched by the enabled flag and by the two source substrings
                // are selected and deactivated below.
                val imageLayerCondition = CombinedCondition(
                    CombinedCondition(ImageLayerConfig_.enabled.b(), ImageLayerConfig_.source.contains("<%"), 0),
                    ImageLayerConfig_.source.contains("gps_"),
                    0
                )
                val imageLayer = imageLayerBox.query(imageLayerCondition).build().find()
                imageLayer.forEach { layer ->
                    layer.active = false
                }
                imageLayerBox.put(imageLayer)

                // After the records are updated, the overlay prefs and the connection settings
                // return to their defaults, and the selected connection key is removed outright
                // rather than reset.
                resetOverlayPref(PreviewOverlayPrefs.layoutMode)
                resetOverlayPref(PreviewOverlayPrefs.displayMode)
                resetOverlayPref(PreviewOverlayPrefs.overlayMode)
                settingsStore.remove(ConnectionSettings.selectedConnection.key)
                resetSetting(ConnectionSettings.order)
                resetSetting(StreamSettings.profile)
                resetIntSetting(ConnectionSettings.connMax)
                // requiresPremium and premiumAllowed are computed from the connections in
                // settingsStore, so they are recomputed after the reset above.
                dispatch(TunerIntent.RefreshPurchases)
            }
            is TunerIntent.CloseDialog -> {
                // Hiding the dialog also sets dialogType back to 0, so the next dialog opens from
                // a cleared type.
                mutableState.update { it.copy(dialogVisible = false, dialogType = 0) }
            }
            is TunerIntent.SetInfoVisible -> {
                // Showing or hiding the info panel also discards any pending message.
                mutableState.update { it.copy(infoVisible = intent.visible, message = null) }
            }
            is TunerIntent.Export -> {
                // Launched separately, so handleAction returns without waiting for the export.
                viewModelScope.launch { export(intent) }
            }
            is TunerIntent.SetDisableDialogVisible -> {
                mutableState.update { it.copy(disableDialogVisible = intent.visible) }
            }
            is TunerIntent.Disable -> {
                // The confirm dialog closes and the loading flag is shown before the repository
                // call; the result of disable is not inspected, and the refresh reloads the tuner
                // fields afterwards.
                mutableState.update { it.copy(disableDialogVisible = false, isLoading = true) }
                tunerRepository.disable(intent.flag)
                mutableState.update { it.copy(isLoading = false) }
                dispatch(TunerIntent.RefreshPurchases)
            }
            is TunerIntent.Sync -> {
                mutableState.update { it.copy(isLoading = true) }
                val result = tunerRepository.sync(true)
                // The purchase and tuner fields are refreshed before isLoading is cleared, so the
                // completion message appears together with current data.
                updatePurchaseState()
                mutableState.update {
                    it.copy(message = toMessage(result, SyncCompletedText), isLoading = false)
                }
            }
            is TunerIntent.Register -> {
                mutableState.update { it.copy(isLoading = true) }
                // tunerName is read again after the call, so the page shows the name of whatever
                // tuner is stored at that point, or null if none is stored.
                val result = registerTuner(tunerRepository, intent.context)
                mutableState.update {
                    it.copy(
                        message = toMessage(result, RegisterCompletedText),
                        tunerName = tunerRepository.currentTuner()?.displayName,
                        isLoading = false
                    )
                }
            }
            is TunerIntent.SetResetDialogVisible -> {
                mutableState.update { it.copy(resetDialogVisible = intent.visible) }
            }
            is TunerIntent.Reset -> {
                mutableState.update { it.copy(resetDialogVisible = false, isLoading = true) }
                // Same steps as Register: close the dialog, call the repository, then read the
                // tuner name again and turn the result into a message.
                val result = resetTuner(tunerRepository, intent.context, intent.flag)
                mutableState.update {
                    it.copy(
                        message = toMessage(result, ResetCompletedText),
                        tunerName = tunerRepository.currentTuner()?.displayName,
                        isLoading = false
                    )
                }
            }
            is TunerIntent.DismissMessage -> {
                mutableState.update { it.copy(message = null) }
            }
            is TunerIntent.SelectIndex -> {
                // The index is only saved to the settings store; the UI state is not updated in
                // this branch.
                saveIntSetting(TunerSettings.selectedIndex, intent.index)
            }
            is TunerIntent.Rename -> {
                val name = intent.text.trim()
                // With no stored tuner the branch returns silently. A blank text is trimmed to an
                // empty name and still stored, and the put feeds collectTunerState.
                val tuner = tunerRepository.currentTuner() ?: return
                tuner.name = name
                tunerRepository.box.put(tuner)
            }
            is TunerIntent.Connect -> {
                // An existing connection is dropped first. If disconnect fails, its message is
                // shown and the flag is read again; if the tuner is still connected, the branch
                // stops before trying to reconnect.
                var connected = tunerRepository.currentTuner()?.connected ?: false
                if (connected) {
                    // Drop the current connection first
                    val result = tunerRepository.disconnect()
                    if (result !is SuccessResult) {
                        mutableState.update { it.copy(message = toMessage(result, null)) }
                    }
                    connected = tunerRepository.currentTuner()?.connected ?: false
                }
                if (connected) return
                val context = intent.context
                // The capability list, device details and support flag are all gathered from the
                // intent's context at the moment of connecting.
                connectTuner(
                    Capabilities.list(context),
                    DeviceDetails.collect(context),
                    DeviceFlags.isSupported(context)
                )
            }
            is TunerIntent.SetAdvancedVisible -> {
                mutableState.update { it.copy(advancedVisible = intent.visible) }
            }
        }
    }

    suspend fun updatePurchaseState() {
        val products = Billing.purchasedProducts()
        // Example: with NDI and yearly, hasSubscription is true and ndiLocked is false; with NDI
        // alone, ndiLocked stays true.
        val hasPremium = products.contains(Product.LARIX_PREMIUM)
        val hasYearly = products.contains(Product.LARIX_YEARLY)
        val hasSubscription = hasPremium || hasYearly
        val hasNdi = products.contains(Product.NDI)
        val ndiUnlocked = hasNdi && hasSubscription
        val tuner = tunerRepository.currentTuner()
        // Without a stored tuner, the info reports the tuner as absent and not enabled, with null
        // address and name.
        val info = if (tuner == null) {
            TunerInfo(false, false, null, null)
        } else {
            TunerInfo(true, tuner.enabled, tuner.address, tuner.displayName, tuner.expireDate)
        }
        // The same connection list feeds both requiresPremium and isAllowed, so the two flags are
        // computed from one consistent snapshot.
        val connections = ConnectionSettings.loadConnections(settingsStore)
        mutableState.update {
            it.copy(
                hasSubscription = hasSubscription,
                hasPremium = hasPremium,
                hasYearly = hasYearly,
                hasNdi = hasNdi,
                ndiLocked = !ndiUnlocked,
                requiresPremium = Billing.requiresPremium(connections),
                premiumAllowed = Billing.isAllowed(settingsStore, connections),
                hasTuner = info.present,
                tunerEnabled = info.enabled,
                tunerAddress = info.address,
                tunerName = info.displayName,
                expireDate = info.expireDate
            )
        }
    }

    /**
     * Runs the connect call with loading shown, and clears isLoading before looking at the result.
     */
    suspend fun connectTuner(
        capabilities: ArrayList<String>,
        details: LinkedHashMap<String, String>,
        flag: Boolean
    ) {
        mutableState.update { it.copy(isLoading = true) }
        val result = tunerRepository.connect(settingsStore, capabilities, details, flag)
        mutableState.update { it.copy(isLoading = false) }
        // On failure the message is set and onTunerConnected is skipped; isConnecting is reset
        // only on the success path.
        if (result !is SuccessResult) {
            mutableState.update { it.copy(message = toMessage(result, null)) }
            return
        }
        onTunerConnected()
        mutableState.update { it.copy(isConnecting = false) }
    }

    fun onReady() {}

    private suspend fun collectTunerState() {
        // The stored tuner: ObjectBox delivers the box's tuners at once, then after each change to the box (a rename,
        // a licence check, a removal). The page's tuner fields follow it, the ones updatePurchaseState reads once.
        tunerBox.query().build().updates().collect { tuners ->
            val tuner = tuners.firstOrNull()
            mutableState.update {
                it.copy(
                    hasTuner = tuner != null,
                    tunerEnabled = tuner?.enabled ?: false,
                    tunerAddress = tuner?.address,
                    tunerName = tuner?.displayName,
                    expireDate = tuner?.expireDate
                )
            }
        }
    }

    private suspend fun export(intent: TunerIntent.Export) {
    }
}
