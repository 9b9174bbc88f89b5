// Reads an ACTION_BATTERY_CHANGED intent: the charge in percent and whether the battery is charging (or full
// on the charger).
package unnamed

import android.content.Intent
import android.os.BatteryManager

object BatteryUtils {
    @JvmStatic
    fun parseBatteryIntent(intent: Intent): Pair<Int, Boolean> {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val percent = if (level >= 0 && scale > 0) level * 100 / scale else 0
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        return percent to charging
    }
}
