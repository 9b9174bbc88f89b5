// formatTemplate, moved as it stood from AsyncLauncher.kt: fills the GPS and place names of a text layer's tag from the
// location tracker. In its comments uj1 is GeoPlaceTracker (A WORD_REGEX, B GPS_KEYS, C PLACE_KEYS, D ADDRESS_KEYS,
// E ALL_KEYS) and overlay.i/j/k/l/p/q/r/s/y/z are latitude, longitude, altitude, speed, unavailableText, compass8,
// compass16, compass32, azimuth and geomagneticField.
package unnamed

import android.hardware.GeomagneticField
import java.util.Locale
import java.util.regex.Pattern
import unnamed.templateformat.a81
import unnamed.templateformat.gk2
import unnamed.templateformat.ni2
import unnamed.templateformat.o
import unnamed.templateformat.om4
import unnamed.templateformat.tn3
import unnamed.templateformat.zi1

fun formatTemplate(overlay: GeoPlaceTracker, template: String): String {
    val builder = StringBuilder()

    // The result holds only the rendered values, joined in the order of uj1.E rather than template
    // order; literal template text around the placeholders is not copied.
    val names = GeoPlaceTracker.ALL_KEYS
    for (index in 0 until names.size) {
        val pattern = names[index] as String
        // The name is used as regex text and the lazy group stops at the first ')', so an argument
        // cannot contain a closing parenthesis. Only the first occurrence of each name in the
        // template is used.
        val matcher = Pattern.compile(pattern + "\\((.*?)\\)").matcher(template)
        if (!matcher.find()) {
            continue
        }
        val expr = matcher.group(1)
        // An empty argument list, as in "name()", takes each tag's default format.
        if (expr == null) {
            continue
        }
        if (GeoPlaceTracker.PLACE_KEYS.contains(a81.C(pattern))) {
            var result = overlay.getAddressField("name", "default")

            // Split the arguments on commas, honouring quotes and backslash escapes
            val str = expr.trim().toString()
            val parts2 = ArrayList<String>()
            val builder2 = StringBuilder()
            var escaped = false
            var quoted = false
            for (idx in 0 until str.length) {
                if (escaped) {
                    builder2.append(str[idx])
                    escaped = false
                } else {
                    val ch = str[idx]
                    // Quote characters toggle quoting and are dropped. Example: the input "a,b",c
                    // yields the parts a,b and c, and a,,b keeps an empty middle part.
                    if (ch == '"') {
                        quoted = !quoted
                    } else if (ch == ',') {
                        if (quoted) {
                            builder2.append(ch)
                        } else {
                            parts2.add(builder2.toString())
                            builder2.setLength(0)
                        }
                    } else if (ch == '\\') {
                        escaped = true
                    } else {
                        builder2.append(ch)
                    }
                }
            }
            // A trailing empty part is dropped, so "a," gives one part; a trailing backslash is
            // ignored.
            if (builder2.length > 0) {
                parts2.add(builder2.toString())
            }

            val array = parts2.toTypedArray()
            // With one argument, plain text becomes the name value and an argument matching a
            // marker in uj1.D is evaluated against the "default" key. With two or more, the first
            // is evaluated, the second names the key, and the rest are ignored.
            if (array.size == 1) {
                if (array[0].length > 0) {
                    val first = array[0]
                    var isExpression = false
                    for (marker in GeoPlaceTracker.ADDRESS_KEYS) {
                        if (first.startsWith(marker as String, false)) {
                            isExpression = true
                            break
                        }
                    }
                    if (!isExpression) {
                        result = overlay.getAddressField("name", array[0])
                    } else {
                        val key = a81.B("default")
                        overlay.ensureGeocoder(key)
                        result = GeoPlaceTracker.WORD_REGEX.replace(array[0], o(overlay, key, 21.toByte()))
                    }
                }
            } else if (array.size > 1) {
                val key = a81.B(array[1])
                overlay.ensureGeocoder(key)
                result = GeoPlaceTracker.WORD_REGEX.replace(array[0], o(overlay, key, 21.toByte()))
            }
            builder.append(result)
        } else if (GeoPlaceTracker.GPS_KEYS.contains(pattern)) {
            // settings starts as overlay.p, so an unknown action or a negative speed appends that
            // value unchanged.
            var settings: String? = overlay.unavailableText
            var format = a81.C(expr)
            val action = a81.C(pattern)

            when (action) {
                "gps_coord" -> {
                    if (format.length == 0) {
                        format = "dd"
                    }
                    // The format is base[,precision], with the base defaulting to "dd" when the
                    // argument is empty.
                    val center = format.split(",")
                    val base = center[0] as String
                    val precision = om4.b0(if (center.size > 1) center[1] as String else "")
                    val latitude = overlay.latitude
                    val longitude = overlay.longitude
                    settings = r61.m(
                        GeoPlaceTracker.formatCoordinate(latitude, base, " N", " S", precision), ", ",
                        GeoPlaceTracker.formatCoordinate(longitude, base, " E", " W", precision)
                    )
                }
                "gps_speed" -> {
                    if (!(overlay.speed < 0.0f)) {
                        if (format.length == 0) {
                            format = "km/h"
                        }
                        // The format is unit[/time]. Example: "km/h" with overlay.l = 10 gives 10
                        // / 1000 * 3600 = 36.0. An unknown time unit applies no time scaling, and
                        // "k" is handled like "km".
                        val parts = format.split("/")
                        val unit = parts[0] as String
                        val timeUnit = if (parts.size > 1) parts[1] as String else "h"

                        var value = when (unit) {
                            "k" -> overlay.speed / 1000.0f
                            "ft" -> overlay.speed / 0.3048f
                            "km" -> overlay.speed / 1000.0f
                            "kt" -> overlay.speed / 1852.0f
                            "mi" -> overlay.speed / 1609.34f
                            "nm" -> overlay.speed / 1852.0f
                            else -> overlay.speed
                        }

                        value = when (timeUnit) {
                            "h" -> value * 3600.0f
                            "m", "min" -> value * 60.0f
                            else -> value
                        }

                        // String.format without a locale uses the default locale, so the decimal
                        // separator follows the device settings.
                        settings = String.format("%3.1f", value)
                    }
                }
                "gps_alt" -> {
                    // The whole argument is the unit. Example: "ft" with overlay.k = 100 gives
                    // 328.1. Unknown units keep overlay.k as it is.
                    val altitude = when (format) {
                        "k" -> overlay.altitude / 1000.0
                        "cm" -> overlay.altitude * 100.0
                        "ft" -> overlay.altitude / 0.3048
                        "in" -> overlay.altitude * 39.3701
                        "km" -> overlay.altitude / 1000.0
                        "mi" -> overlay.altitude / 1609.34
                        "mm" -> overlay.altitude * 1000.0
                        "yd", "yrd" -> overlay.altitude * 1.0936
                        else -> overlay.altitude
                    }
                    settings = String.format("%5.1f", altitude)
                }
                "gps_heading" -> {
                    // The format is reference[,pattern]. A reference starting with "tru" adds the
                    // magnetic declination, while anything else keeps overlay.y. Without a
                    // pattern, "d0° r8" is used.
                    val segments = format.split(",")
                    val reference = ea0.E0(segments) as String? ?: "mag"
                    val format3 = if (segments.size <= 1) {
                        "d0\u00b0 r8"
                    } else {
                        a81.B(segments[1] as String)
                    }

                    val trueNorth = reference.startsWith("tru")
                    var heading = overlay.azimuth
                    if (trueNorth) {
                        val magneticField: GeomagneticField? = overlay.geomagneticField
                        if (magneticField != null) {
                            // Kotlin's % keeps the sign of the dividend, so the check below lifts
                            // a negative result into 0..360.
                            heading = (heading + magneticField.declination) % 360.0
                        }
                        if (heading < 0.0) {
                            heading += 360.0
                        }
                    }

                    // D/d tokens print the heading as a number. R/r tokens print a compass name:
                    // 16 picks from overlay.r in 22.5° sectors, 32 picks from overlay.s in 11.25°
                    // sectors, and anything else picks from overlay.q in 45° sectors. Example:
                    // heading 100 with "d0° r8" gives 100 / 45 = 2.2, so the output is "100° "
                    // followed by overlay.q[2].
                    val tokenRegex = Regex("[DRdr]\\d+")
                    val builder3 = StringBuilder()
                    val matches = zi1(generateSequence(ni2(tokenRegex, format3, 9.toByte()), tn3.o))
                    var previousLimit: Int? = null
                    while (matches.hasNext()) {
                        val bounds = (matches.next() as MatchResult).range
                        if (previousLimit != null) {
                            builder3.append(format3.substring(previousLimit, bounds.first))
                        } else {
                            builder3.append(format3.substring(0, bounds.first))
                        }
                        // previousLimit points just past the token, so text between tokens is
                        // copied as written.
                        previousLimit = bounds.last + 1
                        val token = format3.substring(bounds.first, bounds.last + 1)
                        val quantize = om4.b0(token.removeRange(0, 1).toString()) ?: 0

                        val directional = if (token.lowercase(Locale.ROOT).startsWith("d")) {
                            gk2.F(heading).toString()
                        } else if (quantize == 16) {
                            overlay.compass16[gk2.F(heading / 22.5) % 16] as String
                        } else if (quantize == 32) {
                            overlay.compass32[gk2.F(heading / 11.25) % 32] as String
                        } else {
                            overlay.compass8[gk2.F(heading / 45.0) % 8] as String
                        }
                        builder3.append(directional)
                    }
                    // A pattern with no tokens appends nothing, and the result is then empty.
                    if (previousLimit != null) {
                        builder3.append(format3.substring(previousLimit))
                    }
                    settings = builder3.toString()
                }
                else -> {}
            }

            builder.append(settings)
        }
    }

    return builder.toString()
}
