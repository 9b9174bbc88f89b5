// The "record" section's recorder import (moved here from the merged AsyncLauncher.kt): problems go under key -3.
package unnamed

import org.json.JSONObject
import unnamed.settingsimports.RecordImportPrefs as RecordPrefs
import unnamed.settingsimports.RecordFormatChecks
import unnamed.settingsimports.F
import unnamed.settingsimports.ae5
import unnamed.settingsimports.b
import unnamed.settingsimports.g73
import unnamed.settingsimports.ws3
import unnamed.settingsimports.xs3

suspend fun parseVideoSettings(json: JSONObject, scope: mq0, errors: LinkedHashMap<Int, Any>?) {
    val errorList = ArrayList<Any>()

    val recEnabled = json.optString("enabled")
    if (recEnabled.length > 0) {
        RecordPrefs.recordEnabledPref.b(scope, ae5.C(recEnabled))
    }

    val durationStr = json.optString("duration")
    if (durationStr.length > 0) {
        val durVal = g73.M(-1, durationStr)
        if (durVal == -1) {
            errorList.add(xs3("duration"))
        } else if (durVal == 0) {
            // 0 switches the duration limit off without touching the stored value; 1..1440
            // switches it on and stores the number as text.
            RecordPrefs.recordDurationPref.b(scope, false)
        } else if (1 <= durVal && durVal < 1441) {
            RecordPrefs.recordDurationPref.b(scope, true)
            RecordPrefs.recordDurationValuePref.F(scope, durVal.toString())
        } else {
            errorList.add(ws3("duration"))
        }
    }

    // useCustom stays false when "custom" is absent, so format, res and bitrate are then ignored
    // even if a custom recorder was switched on by an earlier import.
    var useCustom = false
    val customStr = json.optString("custom")
    if (customStr.length > 0) {
        useCustom = ae5.C(customStr)
        RecordPrefs.useCustomRecorderPref.b(scope, useCustom)
    }

    // The remaining keys only apply to a custom recorder
    if (useCustom) {
        val formatStr = json.optString("format")
        if (formatStr.length > 0) {
            RecordFormatChecks.W(formatStr, RecordPrefs.videoCodecPref, scope, errorList)
        }

        val resStr = json.optString("res")
        if (resStr.length > 0) {
            RecordFormatChecks.X(resStr, RecordPrefs.videoCodecPref, RecordPrefs.customRecorderWidthPref, RecordPrefs.customRecorderHeightPref, scope, errorList)
        }

        val bitrateStr = json.optString("bitrate")
        if (bitrateStr.length > 0) {
            val bitrateVal = g73.M(-1, bitrateStr)
            if (bitrateVal == -1) {
                errorList.add(xs3("bitrate"))
            } else if (1 <= bitrateVal && bitrateVal < 100001) {
                // The original string is stored rather than bitrateVal.
                RecordPrefs.bitratePref.F(scope, bitrateStr)
            } else {
                errorList.add(ws3("bitrate"))
            }
        }
    }

    if (!errorList.isEmpty() && errors != null) {
        errors[-3] = errorList
    }
}
