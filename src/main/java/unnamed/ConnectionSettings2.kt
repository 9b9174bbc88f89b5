// What a settings link holds or what importing it changed: counts of connections, incoming connections, image and web layers and other settings.
package unnamed

data class ConnectionSettings2(
    val connections: Int = 0,
    val incomingConnections: Int = 0,
    val imageLayers: Int = 0,
    val webLayers: Int = 0,
    val settings: Int = 0,
) {
    fun isEmpty(): Boolean =
        connections == 0 && incomingConnections == 0 && imageLayers == 0 && webLayers == 0 && settings == 0
}
