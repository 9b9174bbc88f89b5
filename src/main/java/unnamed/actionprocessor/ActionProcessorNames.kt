// Names ActionProcessor.kt uses, imported by name: its base (the app's BaseViewModel under the member names it
// overrides), its events, the content-block defaults and the block checks it runs; each hands on to BaseViewModel,
// viewModelScope or the state flow.
package unnamed.actionprocessor

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import unnamed.ActionProcessor
import unnamed.ApiClient
import unnamed.AppinfoScreen
import unnamed.AppinfoScreenSerializer
import unnamed.OkResponse
import unnamed.StreamerSettings
import unnamed.BaseViewModel
import unnamed.FlagState

/**
 * ActionProcessor's base: BaseViewModel<FlagState, MenuEvent?> built with the app's context, whose
 * createInitialState/handleAction are the processor's initialState/process.
 */
abstract class MenuViewModel(context: Context) : BaseViewModel<FlagState, MenuEvent?>(context) {

    abstract fun initialState(): FlagState

    final override fun createInitialState(): FlagState = initialState()

    abstract suspend fun process(intent: MenuEvent?)

    final override suspend fun handleAction(event: MenuEvent?) = process(event)

    /** Runs a block in viewModelScope at once (BaseViewModel.launch). */
    fun launchAction(block: suspend () -> Unit): Job = launch(block)

    /** The scope the resume check runs in: the view model's own. */
    fun onResume(): CoroutineScope = viewModelScope
}

/** The events of the main menu's view model (ActionProcessor). */
sealed interface MenuEvent

/** The menu was opened: its state starts over. */
object StartEvent : MenuEvent

/** The screen resumed: the downloaded content blocks are checked again. */
object ResumeEvent : MenuEvent

/** Looks the processor's query up in the versioning block and marks the entries read. */
object SearchEvent : MenuEvent

/** The keys of the app's downloaded content blocks. */
object AppDefaults {
    /** The block whose entries the main menu's first row lists (the mail icon's messages). */
    const val VERSIONING_BLOCK = "versioning"
}

/**
 * The downloaded content blocks by key, each the list of its entries (AppinfoScreen). While none is stored the menu
 * lists no entries and its row stays off.
 */
object ContentBlocks {
    @JvmField
    val blocks: MutableMap<String, List<Any?>> = ConcurrentHashMap()

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Fetches the app info (ApiClient.fetchAppInfo: the stored tuner's appinfoHost, else the app-info host setting)
     * and stores its blocks. Inferred from AppinfoScreen, the one entry type: the answer is an object whose arrays are
     * the blocks, each entry an AppinfoScreen, kept when it is for Android and ordered by its order. A failed fetch or
     * an answer that is no such object keeps the stored blocks.
     */
    suspend fun download() {
        val answer = ApiClient(StreamerSettings.CLIENT_KIND).fetchAppInfo(StreamerSettings().findTuner()?.appinfoHost)
        val text = (answer as? OkResponse)?.jsonString ?: return
        try {
            for ((key, block) in json.parseToJsonElement(text).jsonObject) {
                if (block is JsonArray) {
                    blocks[key] = block.map { json.decodeFromJsonElement(AppinfoScreenSerializer.INSTANCE, it) as AppinfoScreen }
                        .filter { it.platforms.contains("android") }
                        .sortedBy { it.order }
                }
            }
        } catch (e: IllegalArgumentException) {
            // not the app info's form (SerializationException is one)
        }
    }
}

/**
 * Downloads the content blocks again (ContentBlocks.download), then publishes the entries of the versioning block as
 * the menu's items; new entries (a longer list than shown) mark the messages unread. Inferred from the name and
 * FlagState's fields.
 */
suspend fun checkIfAreBlocksDownloaded(processor: ActionProcessor) {
    ContentBlocks.download()
    val entries = ContentBlocks.blocks[AppDefaults.VERSIONING_BLOCK].orEmpty()
    processor.state.update { it.copy(items = entries, hasUnread = it.hasUnread || entries.size > it.items.size) }
}

/** Lists the entries of [block] that contain [query] (ignoring case) as the menu's items. Inferred from the name. */
fun ActionProcessor.runQuery(block: String, query: String) {
    val entries = ContentBlocks.blocks[block].orEmpty()
    state.update { current ->
        current.copy(items = entries.filter { it.toString().contains(query, ignoreCase = true) })
    }
}

/** FlagState with only the unread flag changed, under the name ActionProcessor clears it by. */
fun FlagState.copy(shareVisible: Boolean): FlagState = copy(hasUnread = shareVisible)
