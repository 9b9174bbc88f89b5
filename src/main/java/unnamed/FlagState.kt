// State of the main menu (ActionProcessor's view model): whether its first row takes clicks, the items it lists, and
// whether the news icon shows unread news.
package unnamed

data class FlagState(
    @JvmField val enabled: Boolean,
    @JvmField val items: List<Any?>,
    @JvmField val hasUnread: Boolean,
)
