// The values of the GPS tags in a text layer ("<% gps_coord() %>" …), read from the service's location tracker;
// CacheOwner finds it by name.
package unnamed

object GeoTags : (Any, String, List<String>) -> String? {
    override fun invoke(trackerObject: Any, name: String, args: List<String>): String? {
        val tracker = trackerObject as? GeoPlaceTracker ?: return null
        return when (name) {
            // base[,fraction digits], base "dd" by default
            "gps_coord" -> GeoPlaceTracker.formatCoordinate(tracker.latitude, args.getOrElse(0) { "dd" }, " N", " S", args.getOrNull(1)?.toIntOrNull()) +
                ", " + GeoPlaceTracker.formatCoordinate(tracker.longitude, args.getOrElse(0) { "dd" }, " E", " W", args.getOrNull(1)?.toIntOrNull())
            // km/h; a negative speed is no reading
            "gps_speed" -> if (tracker.speed < 0f) "" else String.format("%3.1f", tracker.speed * 3.6f)
            "gps_alt" -> String.format("%5.1f", tracker.altitude)
            "gps_heading" -> tracker.azimuth.toInt().toString() + "\u00b0 " + tracker.compass8[(tracker.azimuth / 45.0).toInt() % 8]
            // field[,language tag]
            "gps_place" -> tracker.getAddressField(args.getOrElse(0) { "address" }, args.getOrElse(1) { "" })
            else -> null
        }
    }
}
