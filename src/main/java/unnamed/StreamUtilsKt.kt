// Holder of stream-setting helpers that the code calls as StreamUtilsKt.*.
package unnamed

object StreamUtilsKt {
    /**
     * Marks the overlay mode lists as written (the pre-population sentinel), so they are taken as
     * the user's own choice from now on.
     */
    @JvmStatic
    suspend fun runOnce(store: PreferenceStore) {
        PreviewOverlayPrefs.layersPrepopulated.set(store, true)
    }
}
