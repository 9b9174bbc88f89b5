// The device's last known GPS position (latitude, longitude) as DeviceState reports it in gps_location.
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class GeoLocation {
    public final float latitude;
    public final float longitude;

    public GeoLocation(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoLocation)) {
            return false;
        }
        GeoLocation location = (GeoLocation) other;
        // Float.compare counts NaN as equal to itself and tells 0.0 from -0.0, unlike ==, so
        // equals agrees with Float.hashCode below and equal locations always hash alike.
        return Float.compare(this.latitude, location.latitude) == 0 && Float.compare(this.longitude, location.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Latitude is weighted by 31 before longitude is added, so swapping the two coordinates
        // usually gives a different hash.
        return Float.hashCode(this.latitude) * 31 + Float.hashCode(this.longitude);
    }

    @Override
    public final String toString() {
        return "GeoLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
