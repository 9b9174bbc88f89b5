// Holder of the stored audio track settings UvcService builds its streamer with: hands on to AudioSettings.
package unnamed

object AudioConfigProvider {
    suspend fun load(store: SettingsDataStore): AudioTrackInfo = AudioSettings.buildEncoderConfig(store)
}
