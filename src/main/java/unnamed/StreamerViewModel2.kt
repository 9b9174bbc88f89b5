/*
 * Keeps the tuner's UI state and reacts to stream, source, camera-access, URI and layer-list
 * events by replacing that state through mutableState.update with copies. SourceSelectedEvent
 * stores the parsed front and back camera fields, and CameraAccessEvent later reads them back from
 * state.value to connect. UriLoadedEvent resets the shared json object before LayerListEvent
 * passes it to the layer-list handler. seedDefaults prepares the database: it gives new uuids to
 * matching image and web layers and caps the active web layers at five. It also runs a one-time
 * migration and inserts the default video filters, each guarded by a stored flag.
 */
package unnamed

import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.VideoFilterConfig
import com.dorsara.streamer.entity.WebLayerConfig

import kotlinx.coroutines.flow.update

import org.json.JSONException
import org.json.JSONObject
import unnamed.SettingsDataStore as CoroutineScope // the settings store (mq0) ConfigApplier keeps as appScope
import unnamed.streamerviewmodel2.ConfigState
import unnamed.streamerviewmodel2.Profile
import unnamed.streamerviewmodel2.TunerState
import unnamed.streamerviewmodel2.copy
import unnamed.streamerviewmodel2.frontCameraUri
import unnamed.streamerviewmodel2.frontCameraName
import unnamed.streamerviewmodel2.backCameraUri
import unnamed.streamerviewmodel2.frontCameraKeepCurrent
import unnamed.streamerviewmodel2.mutableState
import unnamed.streamerviewmodel2.json
import unnamed.streamerviewmodel2.scope
import unnamed.streamerviewmodel2.setFlag
import unnamed.streamerviewmodel2.repository
import unnamed.streamerviewmodel2.isConnected
import unnamed.streamerviewmodel2.connect
import unnamed.streamerviewmodel2.handleFailureWithName
import unnamed.streamerviewmodel2.handleFailure
import unnamed.streamerviewmodel2.describe
import unnamed.streamerviewmodel2.ResultFormatter
import unnamed.streamerviewmodel2.OperationFailure
import unnamed.streamerviewmodel2.EventFlags
import unnamed.streamerviewmodel2.MigrationFlags
import unnamed.streamerviewmodel2.FilterFlags
import unnamed.streamerviewmodel2.Database
import unnamed.streamerviewmodel2.Uuids
import unnamed.streamerviewmodel2.ImageLayerColumns
import unnamed.streamerviewmodel2.WebLayerColumns
import unnamed.streamerviewmodel2.EqualCondition
import unnamed.streamerviewmodel2.active
import unnamed.streamerviewmodel2.UriUtils
import unnamed.streamerviewmodel2.Logging
import unnamed.streamerviewmodel2.toArrayList
import unnamed.streamerviewmodel2.uri
import unnamed.streamerviewmodel2.name
import unnamed.streamerviewmodel2.backUri
import unnamed.streamerviewmodel2.keepCurrent
import unnamed.streamerviewmodel2.Utils
import unnamed.streamerviewmodel2.refresh
import unnamed.baselayerloader.UriLinks as UriParser
import unnamed.streamercontrolviewmodel.parseConfig as readConfig
import unnamed.streamercontrolviewmodel.applyConfig as handleLayerList

/**
 * The settings store is passed straight to BaseLayerLoader.
 */
class StreamerViewModel2(mq: CoroutineScope) : BaseLayerLoader(mq) {

    override fun initialState(): TunerState = createInitialState()

    override suspend fun onData(event: ObjectEvent) = handleEvent(event)

    /**
     * Each update call replaces the whole state with a copy, so fields not named in copy keep
     * their previous values.
     */
    suspend fun handleEvent(event: ObjectEvent) {
        when (event) {
            is StreamStartEvent -> setFlag(EventFlags.streamStarted, true)
            is StreamStopEvent -> setFlag(EventFlags.streamStopped, true)
            is SourceSelectedEvent -> {
                // Camera fields and resultMessage are cleared first, so no value from an earlier
                // selection survives either branch below.
                mutableState.update {
                    it.copy(frontCameraUri = "", frontCameraName = "", backCameraUri = "", resultMessage = null)
                }
                val uri = event.uri
                // A null uri becomes an all-empty UriInfo, which fails the isNotEmpty check and
                // lands in the else branch with blank fields.
                val info = if (uri != null) UriParser.parse(uri) else UriInfo("", "", "", false)
                // When connected with a usable uri, only canUseCamera is set and the camera fields
                // stay blank. Otherwise the parsed fields are stored, even if empty.
                if (repository.isConnected() && info.uri.isNotEmpty()) {
                    mutableState.update {
                        it.copy(canUseCamera = true)
                    }
                } else {
                    mutableState.update {
                        it.copy(
                            frontCameraUri = info.uri, frontCameraName = info.name,
                            backCameraUri = info.backUri, frontCameraKeepCurrent = info.keepCurrent
                        )
                    }
                }
                // Runs on every path, so togglingCameraAccess always ends false after a selection.
                mutableState.update { it.copy(togglingCameraAccess = false) }
            }
            is CameraAccessEvent -> {
                // backCameraKeepCurrent is true only while connect runs; the update after it sets
                // the flag back to false.
                mutableState.update { it.copy(backCameraKeepCurrent = true) }
                // The arguments come from state.value at call time, that is, from the fields the
                // last SourceSelectedEvent stored.
                val result = repository.connect(
                    state.value.frontCameraUri,
                    state.value.frontCameraName,
                    state.value.backCameraUri,
                    state.value.frontCameraKeepCurrent
                )
                if (result is OperationFailure) {
                    // A non-empty front camera name picks the handler that also receives
                    // event.force.
                    if (state.value.frontCameraName.isNotEmpty()) {
                        handleFailureWithName(repository, event.context, event.force)
                    } else {
                        handleFailure(repository, event.context)
                    }
                }
                // resultMessage is filled from describe for success and failure alike.
                mutableState.update {
                    it.copy(
                        backCameraKeepCurrent = false,
                        resultMessage = BaseLayerLoader.describe(result, ResultFormatter)
                    )
                }
            }
            is UriLoadedEvent -> {
                // Both granted id sets and the confirm flag are reset before the URI is examined,
                // so a rejected URI leaves them empty.
                mutableState.update {
                    it.copy(
                        grantedFrontCameraIds = ConfigState(), grantedBackCameraIds = ConfigState(),
                        confirmCameraAccess = false
                    )
                }
                // The shared json is replaced with a new empty object on every UriLoadedEvent. The
                // next LayerListEvent therefore starts from this object.
                json = JSONObject()
                val uri = event.uri
                // A null or invalid uri skips straight to clearing frontCameraUriLoaded.
                if (uri != null && UriUtils.isValid(uri)) {
                    if (repository.isConnected()) {
                        mutableState.update {
                            it.copy(canCheckStrings = true)
                        }
                    } else {
                        try {
                            val config = readConfig(uri)
                            // An empty config leaves grantedFrontCameraIds at the fresh
                            // ConfigState set above.
                            if (!config.isEmpty()) {
                                mutableState.update {
                                    it.copy(grantedFrontCameraIds = config)
                                }
                            }
                        } catch (e: JSONException) {
                            e.localizedMessage
                            Logging.logger.error()
                        }
                    }
                }
                // frontCameraUriLoaded ends false on every path through this branch.
                mutableState.update {
                    it.copy(frontCameraUriLoaded = false)
                }
            }
            is LayerListEvent -> {
                // The result is cleared and confirmCameraAccess turned off first. Both change
                // again together after handleLayerList returns.
                mutableState.update {
                    it.copy(grantedBackCameraIds = ConfigState(), confirmCameraAccess = false)
                }
                // The handler gets the json kept since the last UriLoadedEvent, the event's layers
                // copied into an ArrayList, and the replaceExisting flag.
                val result = handleLayerList(json, event.layerList.toArrayList(), event.replaceExisting)
                mutableState.update {
                    it.copy(grantedBackCameraIds = result, confirmCameraAccess = true)
                }
            }
            is ResetEvent -> {
                // Only the two capability flags are cleared; camera fields and granted ids are
                // kept.
                mutableState.update { it.copy(canCheckStrings = false, canUseCamera = false) }
            }
        }
    }

    /**
     * Steps run in order: uuid backfill, active-layer cap, one-time migration, default filters,
     * then a refresh when connected.
     */
    suspend fun seedDefaults() {
        // apply returns the same list it edited, so put saves every matched image layer with its
        // new uuid. No match saves an empty list.
        Database.boxStore.boxFor(ImageLayerConfig::class.java).run {
            put(
                query(EqualCondition(ImageLayerColumns.uuid)).build().find().apply {
                    onEach {
                        it.uuid = Uuids.create()
                    }
                }
            )
        }
        // Same treatment for web layer records matched on their uuid column.
        Database.boxStore.boxFor(WebLayerConfig::class.java).run {
            put(
                query(EqualCondition(WebLayerColumns.uuid)).build().find().apply {
                    onEach {
                        it.uuid = Uuids.create()
                    }
                }
            )
        }
        webLayerBox.run {
            // Deactivate every active web layer after the first five.
            if (query(WebLayerColumns.active.b()).build().count() > 5L) {
                // find(5, 0) skips the first five results, and a limit of 0 means no limit. With 8
                // active layers, the last 3 returned are deactivated and 5 stay active. With
                // exactly 5, the count check above skips this step.
                val activeQuery = query(WebLayerColumns.active.b()).build()
                put(
                    activeQuery.find(5, 0).onEach {
                        it.active = false
                    }
                )
            }
        }
        // The flag is written only after runMigration returns, so a migration that throws is
        // retried on the next call.
        if (!MigrationFlags.layersMigrated.read(scope)) {
            Utils.runMigration(scope)
            setFlag(MigrationFlags.layersMigrated, true)
        }

        // The flag is set even when the box already holds filters. Existing filters therefore
        // block the defaults for good, not only this time.
        if (!FilterFlags.defaultFiltersCreated.read(scope)) {
            Database.boxStore.boxFor(VideoFilterConfig::class.java).run {
                // Eight filters are inserted, each with a fresh uuid and with drawOn and type set
                // as given.
                if (isEmpty()) {
                    put(
                        VideoFilterConfig().apply {
                            name = "Blur (stream only)"
                            uuid = Uuids.create()
                            drawOn = 2
                            type = 0
                        }
                    )
                    put(
                        VideoFilterConfig().apply {
                            name = "Grayscale"
                            uuid = Uuids.create()
                            drawOn = 0
                            type = 1
                        }
                    )
                    put(
                        VideoFilterConfig().apply {
                            name = "Negative"
                            uuid = Uuids.create()
                            drawOn = 0
                            type = 2
                        }
                    )
                    put(
                        VideoFilterConfig().apply {
                            name = "Warm sepia"
                            uuid = Uuids.create()
                            drawOn = 0
                            type = 3
                            // This type-3 entry sets only the red, green and blue fields. The
                            // type-4 entries below set all nine xToY fields instead.
                            red = 1.2f
                            green = 1.0f
                            blue = .8f
                        }
                    )
                    put(
                        VideoFilterConfig().apply {
                            name = "Classic sepia"
                            uuid = Uuids.create()
                            drawOn = 0
                            type = 4
                            // Each type-4 filter sets every one of the nine xToY fields, including
                            // those left at zero.
                            redToRed = .393f
                            greenToRed = .349f
                            blueToRed = .272f
                            redToGreen = .769f
                            greenToGreen = .686f
                            blueToGreen = .534f
                            redToBlue = .189f
                            greenToBlue = .168f
                            blueToBlue = .131f
                        }
                    )
                    put(
                        VideoFilterConfig().apply {
                            name = "Taupe sepia"
                            uuid = Uuids.create()
                            drawOn = 0
                            type = 4
                            redToRed = .360f
                            greenToRed = .330f
                            blueToRed = .290f
                            redToGreen = .680f
                            greenToGreen = .630f
                            blueToGreen = .560f
                            redToBlue = .220f
                            greenToBlue = .210f
                            blueToBlue = .240f
                        }
                    )
                    put(
                        VideoFilterConfig().apply {
                            name = "Night vision"
                            uuid = Uuids.create()
                            drawOn = 0
                            type = 4
                            redToRed = .3f
                            greenToRed = .3f
                            blueToRed = .0f
                            redToGreen = .5f
                            greenToGreen = 1.0f
                            blueToGreen = .5f
                            redToBlue = .0f
                            greenToBlue = .0f
                            blueToBlue = .0f
                        }
                    )
                    put(
                        VideoFilterConfig().apply {
                            // Here only blueToRed, greenToGreen and redToBlue are 1 and all other
                            // coefficients are 0.
                            name = "Channel swap (red & blue)"
                            uuid = Uuids.create()
                            drawOn = 0
                            type = 4
                            redToRed = .0f
                            greenToRed = .0f
                            blueToRed = 1.0f
                            redToGreen = .0f
                            greenToGreen = 1.0f
                            blueToGreen = .0f
                            redToBlue = 1.0f
                            greenToBlue = .0f
                            blueToBlue = .0f
                        }
                    )
                }
            }
            // This sits outside the isEmpty check, so it runs whether or not filters were
            // inserted.
            setFlag(FilterFlags.defaultFiltersCreated, true)
        }
        // refresh runs only when connected, after all database changes above are saved.
        if (repository.isConnected()) {
            refresh()
        }
    }

    companion object {
        @JvmStatic
        fun createInitialState() = TunerState(
            promptForSource = false, promptForCameraAccess = false, togglingCameraAccess = false,
            frontCameraUri = "", frontCameraName = "", backCameraUri = "",
            frontCameraKeepCurrent = false, backCameraKeepCurrent = false,
            resultMessage = null, frontCameraUriLoaded = false,
            grantedFrontCameraIds = ConfigState(), grantedBackCameraIds = ConfigState(),
            confirmCameraAccess = false, profile = Profile.DEFAULT, canCheckStrings = false, canUseCamera = false
        )
    }
}
