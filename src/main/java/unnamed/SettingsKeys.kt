package unnamed

/** The display settings under the names the settings import writes them with; the same prefs as [DisplaySettings]. */
object SettingsKeys {

    val vuMeter get() = DisplaySettings.vuMeter

    val grid get() = DisplaySettings.grid

    val margin get() = DisplaySettings.margin

    val marginRatio get() = DisplaySettings.marginRatio

    val marginPercent get() = DisplaySettings.marginPercent

    val horizon get() = DisplaySettings.horizon

    val hideNavBar get() = DisplaySettings.hideNavBar
}
