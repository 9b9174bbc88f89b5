// The streamer screens' actions go to the bound service's command queue (BaseStreamerService.enqueueCommand).
package unnamed.streameractivity

import unnamed.BaseStreamerService

/** Hands a screen action to the service's command queue (StreamerActivity2's name). */
fun BaseStreamerService.send(event: Any) = enqueueCommand(event)

/** Hands a screen action to the service's command queue (StreamerActivity's name). */
fun BaseStreamerService.dispatch(event: Any) = enqueueCommand(event)
