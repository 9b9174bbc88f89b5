// The licence ("tuner") screen's events, handled one at a time by TunerViewModel.
package unnamed

import android.content.Context

sealed class TunerIntent {
    /** Reads the purchases and the stored tuner again. */
    object RefreshPurchases : TunerIntent()

    /** The screen moved on; nothing changes. */
    object Navigate : TunerIntent()

    /** Puts the settings that need a licence back to what an unlicensed app may use. */
    object Start : TunerIntent()

    object CloseDialog : TunerIntent()

    data class SetInfoVisible(val visible: Boolean) : TunerIntent()

    object Export : TunerIntent()

    data class SetDisableDialogVisible(val visible: Boolean) : TunerIntent()

    /** Switches the tuner off on this device; [flag]: tell the tuner server first. */
    data class Disable(val flag: Boolean) : TunerIntent()

    /** Checks the licence with the tuner server now. */
    object Sync : TunerIntent()

    /** Registers this device again under the stored licence key. */
    data class Register(val context: Context) : TunerIntent()

    data class SetResetDialogVisible(val visible: Boolean) : TunerIntent()

    /** Registers this device under a new device id; [flag]: tell the tuner server to stop the old one first. */
    data class Reset(val context: Context, val flag: Boolean) : TunerIntent()

    object DismissMessage : TunerIntent()

    data class SelectIndex(val index: Int) : TunerIntent()

    data class Rename(val text: String) : TunerIntent()

    /** Starts remote control by the tuner server, or stops it when it runs. */
    data class Connect(val context: Context) : TunerIntent()

    data class SetAdvancedVisible(val visible: Boolean) : TunerIntent()
}
