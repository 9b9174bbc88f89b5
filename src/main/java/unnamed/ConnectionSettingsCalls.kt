// ConnectionSettings' store readers as called with the store as an argument (ConnectionSettings.getNtpServer(store)).
package unnamed

/** The NTP server for SEI timecodes, or "" while SEI timecodes are off. */
suspend fun ConnectionSettings.getNtpServer(store: SettingsDataStore): String = with(ConnectionSettings) { store.getNtpServer() }
