/*
 * Turns incoming events into state changes: a start event resets state to a fresh initial value, a
 * resume event on API 26 and up checks block downloads on the IO dispatcher, and a search event
 * runs the query and then hides sharing. Null or unrecognised events go to ErrorReporter2.d()
 * instead.
 */
package unnamed

import android.os.Build
import android.content.Context as CoroutineScope2
import unnamed.actionprocessor.MenuViewModel as BaseViewModel
import unnamed.actionprocessor.MenuEvent as ContentRenderer
import unnamed.actionprocessor.StartEvent
import unnamed.actionprocessor.ResumeEvent
import unnamed.actionprocessor.SearchEvent
import unnamed.actionprocessor.AppDefaults
import unnamed.actionprocessor.checkIfAreBlocksDownloaded
import unnamed.actionprocessor.runQuery
import unnamed.actionprocessor.copy

public class ActionProcessor(scope: CoroutineScope2) : BaseViewModel(scope) {
    /**
     * Must be assigned before a SearchEvent arrives, since reading an unset lateinit property
     * throws.
     */
    public lateinit var query: String

    override fun initialState(): FlagState {
        val o = FlagState(true, listOf(), false)
        return o
    }

    public override suspend fun process(intent: ContentRenderer?) {
        intent ?: return ErrorReporter2.d()

        when (intent) {
            is StartEvent -> {
                launchAction {
                    state.value = initialState()
                }
            }

            is ResumeEvent -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CoroutineLauncher.launch(this.onResume(), Dispatchers2.IO) {
                        checkIfAreBlocksDownloaded(this@ActionProcessor)
                    }
                }
            }

            is SearchEvent -> {
                // Only an empty query is skipped; a query of spaces still runs.
                if (query.length <= 0) return

                val block = AppDefaults.VERSIONING_BLOCK
                val query = query
                runQuery(block, query)
                var value: FlagState
                // The read-copy-swap retries until no other write lands in between, so concurrent
                // changes to other fields are kept.
                do {
                    value = state.value
                } while (!state.compareAndSet(value, value.copy(shareVisible = false)))
            }

            else -> return ErrorReporter2.d()
        }
    }
}
