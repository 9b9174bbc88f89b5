// The address parts of the last geocoder result for one language tag of a text layer (filled by GeoPlaceTracker.fillPlace).
package unnamed;

public final class PlaceInfo {
    public String name;
    public String thoroughfare;
    public String locality;
    public String adminArea;
    public String subThoroughfare;
    public String subLocality;
    public String subAdminArea;
    public String addressLine;
    public String postalCode;
    public String countryCode;
    public String country;
}
