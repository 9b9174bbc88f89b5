// State of the licence ("tuner") screen that TunerViewModel publishes: purchases, the stored tuner and the screen's dialogs.
package unnamed

/**
 * The purchase flags come from [Billing] (what the store reports bought, and the tuner's licence), the tuner fields
 * from the stored LarixTuner; the rest is what the screen shows: dialogs, the loading flag and a pending message.
 */
data class TunerUiState(
    @JvmField val hasSubscription: Boolean,
    @JvmField val hasPremium: Boolean,
    @JvmField val hasYearly: Boolean,
    @JvmField val hasNdi: Boolean,
    @JvmField val ndiLocked: Boolean,
    @JvmField val requiresPremium: Boolean,
    @JvmField val premiumAllowed: Boolean,
    @JvmField val hasTuner: Boolean,
    @JvmField val tunerEnabled: Boolean,
    @JvmField val tunerAddress: String?,
    @JvmField val isLoading: Boolean,
    @JvmField val dialogType: Int,
    @JvmField val dialogVisible: Boolean,
    @JvmField val message: String?,
    @JvmField val infoVisible: Boolean,
    @JvmField val disableDialogVisible: Boolean,
    @JvmField val tunerName: String?,
    @JvmField val selectedIndex: Int,
    @JvmField val presets: List<String>,
    @JvmField val nameInput: String,
    @JvmField val resetDialogVisible: Boolean,
    @JvmField val layout: PreviewLayout,
    @JvmField val isConnecting: Boolean,
    @JvmField val advancedVisible: Boolean,
    /** The stored tuner's licence expiry date (LarixTuner.expireDate); null without a tuner or date. */
    @JvmField val expireDate: java.util.Date? = null
) {
    /** The screen's tuner dialogs show while a tuner is stored. */
    @JvmField
    val isTunerActive: Boolean = hasTuner

    /** A connection to the tuner server is being made. */
    @JvmField
    val isScanning: Boolean = isConnecting

    /** The screen's actions are locked while a request runs. */
    @JvmField
    val isLocked: Boolean = isLoading
}

/** What the screen shows of the stored tuner: whether there is one, whether its licence is in force, its host and name. */
data class TunerInfo(
    val present: Boolean,
    val enabled: Boolean,
    val address: String?,
    val displayName: String?,
    val expireDate: java.util.Date? = null
)

/** How the tuner screen lays out its sections. */
enum class PreviewLayout {
    DEFAULT
}
