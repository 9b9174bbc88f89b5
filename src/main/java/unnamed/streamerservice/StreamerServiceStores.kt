// The service's entity boxes under the names StreamerService's settings import uses.
package unnamed.streamerservice

/** The entity boxes under the names the settings import uses (connections, talkback connections, image and web layers). */
val unnamed.BaseStreamerService.connectionStore get() = connectionBox
val unnamed.BaseStreamerService.talkbackStore get() = incomingConnectionBox
val unnamed.BaseStreamerService.overlayStore get() = imageLayerBox
val unnamed.BaseStreamerService.widgetStore get() = webLayerBox
