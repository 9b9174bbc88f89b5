// Listener of one language tag's asynchronous reverse geocoding (API 33+): hands the first address on to GeoPlaceTracker.fillPlace.
package unnamed;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final GeoPlaceTracker tracker;
    public final String languageTag;

    public GeocodeCallback(GeoPlaceTracker tracker, String languageTag) {
        this.tracker = tracker;
        this.languageTag = languageTag;
    }

    // Inferred from GeoPlaceTracker.onLocation, which asks for at most one result: the same fill as the blocking path.
    @Override
    public void onGeocode(List<Address> addresses) {
        if (addresses != null && !addresses.isEmpty()) {
            Address address = addresses.get(0);
            if (address != null) tracker.fillPlace(address, languageTag);
        }
    }
}
