package unnamed

// What a settings import holds or did: how many connections, talkbacks, overlays and widgets it brings (and how many of
// them update existing ones), which settings sections it carries, how many existing items it removes, and the errors
// found per section (keys -1 video, -2 audio, -3 record, -4 advanced) and per item (keys are 0-based indexes).
class ImportSummary(
    @JvmField val connections: Int = 0,
    @JvmField val connectionsToUpdate: Int = 0,
    @JvmField val connectionsUpdated: Int = 0,
    @JvmField val existingConnections: Int = 0,
    @JvmField val talkbacks: Int = 0,
    @JvmField val talkbacksToUpdate: Int = 0,
    @JvmField val talkbacksUpdated: Int = 0,
    @JvmField val existingTalkbacks: Int = 0,
    @JvmField val overlays: Int = 0,
    @JvmField val existingOverlays: Int = 0,
    @JvmField val widgets: Int = 0,
    @JvmField val existingWidgets: Int = 0,
    @JvmField val hasVideo: Boolean = false,
    @JvmField val hasAudio: Boolean = false,
    @JvmField val hasRecord: Boolean = false,
    @JvmField val hasAdvanced: Boolean = false,
    @JvmField val settingsErrors: Map<Int, List<ProfileEntry>> = LinkedHashMap(),
    @JvmField val connectionErrors: LinkedHashMap<Int, List<ProfileEntry>> = LinkedHashMap(),
    @JvmField val talkbackErrors: LinkedHashMap<Int, List<ProfileEntry>> = LinkedHashMap(),
    @JvmField val overlayErrors: LinkedHashMap<Int, ProfileEntry> = LinkedHashMap(),
    @JvmField val widgetErrors: LinkedHashMap<Int, ProfileEntry> = LinkedHashMap()
) {
    /** True when the import brings nothing and removes nothing: no items, no settings sections. */
    fun isEmpty(): Boolean =
        connections == 0 && talkbacks == 0 && overlays == 0 && widgets == 0 &&
            existingConnections == 0 && existingTalkbacks == 0 && existingOverlays == 0 && existingWidgets == 0 &&
            !hasVideo && !hasAudio && !hasRecord && !hasAdvanced
}
