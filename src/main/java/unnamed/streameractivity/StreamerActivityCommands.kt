// The streamer screens' actions go to the bound service's command queue (BaseStreamerService.enqueueCommand).
package unnamed.streameractivity

import unnamed.BaseStreamerService
import unnamed.StartAction
import unnamed.ToggleStreamAction

/** Hands a screen action to the service's command queue (StreamerActivity2's name). */
fun BaseStreamerService.send(event: Any) = enqueueCommand(serviceAction(event))

/** Hands a screen action to the service's command queue (StreamerActivity's name). */
fun BaseStreamerService.dispatch(event: Any) = enqueueCommand(serviceAction(event))

/**
 * The screen's start/stop (ActionEvent(21), the start button and the volume keys) and the start intent's StartAction
 * (StreamerService.handleAction) are the service's toggle; other actions go as they are.
 */
private fun serviceAction(event: Any): Any = if (event is StartAction) ToggleStreamAction else event
