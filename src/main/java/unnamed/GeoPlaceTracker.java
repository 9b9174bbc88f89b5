/*
 * Keeps the latest GPS fix, reverse-geocoded place details and compass azimuth for the streamer
 * service, and formats coordinates as text. Callers ask for an address field per language tag
 * through getAddressField, which calls ensureGeocoder to create a Geocoder and a blank PlaceInfo
 * for that tag, plus a callback on API 33 or later. Each onLocation call then stores position,
 * speed, altitude and a GeomagneticField, and asks every registered geocoder for one address; on
 * older API levels the answer goes straight into the tag's PlaceInfo through fillPlace.
 * onSensorChanged pairs accelerometer and magnetometer readings into an azimuth in degrees.
 */
package unnamed;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;

import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.StreamerService;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class GeoPlaceTracker implements SensorEventListener {
    public static final kotlin.text.Regex WORD_REGEX = new kotlin.text.Regex("\\b\\w+\\b");
    public static final List<String> GPS_KEYS = ListFactory.fromArray(new String[]{"gps_coord", "gps_speed", "gps_heading", "gps_alt"});
    public static final List<String> PLACE_KEYS = ListFactory.single("gps_place");
    /**
     * The eleven names here are exactly the field names getAddressField recognizes; adding one
     * needs a matching switch case and PlaceInfo field.
     */
    public static final List<String> ADDRESS_KEYS = ListFactory.fromArray(new String[]{"address", "name", "thoroughfare", "locality", "admin_area", "sub_thoroughfare", "sub_locality", "sub_admin_area", "postal_code", "country_code", "country"});
    public static final ArrayList<String> ALL_KEYS = ea0.O0(PLACE_KEYS, GPS_KEYS);
    public double latitude;
    public double longitude;
    public float speed;
    public double altitude;
    public final StreamerService streamer;
    /**
     * Keyed by the language tag after BroadcastUiHelpers.unquote, with one PlaceInfo per tag,
     * created blank by ensureGeocoder and filled by fillPlace; geocoders and geocodeListeners use
     * the same keys.
     */
    public final LinkedHashMap places;
    public final LinkedHashMap geocoders;
    public final LinkedHashMap geocodeListeners;
    /**
     * Returned by getAddressField for an unrecognized field name or a tag with no PlaceInfo.
     */
    public final String unavailableText;
    /**
     * Point names listed clockwise from north, in steps of 45, 22.5 and 11.25 degrees for the 8,
     * 16 and 32 point lists.
     */
    public final List compass8;
    public final List compass16;
    public final List compass32;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    /**
     * Latest accelerometer and magnetometer readings; each stays null until its sensor reports,
     * and both are cleared once an azimuth is attempted.
     */
    public float[] gravity;
    public float[] geomagnetic;
    /**
     * Degrees clockwise from magnetic north, in the range 0 up to but not including 360, as set by
     * onSensorChanged.
     */
    public double azimuth;
    public GeomagneticField geomagneticField;

    public GeoPlaceTracker(StreamerService streamer) {
        this.streamer = streamer;
        this.places = new LinkedHashMap();
        this.geocoders = new LinkedHashMap();
        this.geocodeListeners = new LinkedHashMap();
        String string = streamer.getString(R.string.geocoder_no_available);
        string.getClass();
        this.unavailableText = string;
        this.compass8 = ListFactory.fromArray(new String[]{"N", "NE", "E", "SE", "S", "SW", "W", "NW"});
        this.compass16 = ListFactory.fromArray(new String[]{"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"});
        this.compass32 = ListFactory.fromArray(new String[]{"N", "NbE", "NNE", "NEbN", "NE", "NEbE", "ENE", "EbN", "E", "EbS", "ESE", "SEbE", "SE", "SEbS", "SSE", "SbE", "S", "SbW", "SSW", "SWbS", "SW", "SWbW", "WSW", "WbS", "W", "WbN", "WNW", "NWbW", "NW", "NWbN", "NNW", "NbW"});
    }

    /**
     * Formats the absolute value of a coordinate in one of three styles: ddm for degrees and
     * decimal minutes, dms for degrees, minutes and seconds, or decimal degrees for any other
     * format string. frac sets the maximum fraction digits of the last part, defaulting to 5, 1
     * and 6. The sign is added last, as a + or - prefix when both suffixes are empty, otherwise as
     * the matching suffix.
     */
    public static String formatCoordinate(double coordinate, String format, String positiveSuffix, String negativeSuffix, Integer frac) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Fixes the decimal point to '.' so the output does not change with the device locale's
        // separator.
        symbols.setDecimalSeparator('.');
        DecimalFormat formatter = new DecimalFormat("", symbols);
        // Only the absolute value is formatted, so the formatter's positive suffix is always the
        // one used and the sign is handled at the end.
        double absolute = Math.abs(coordinate);
        double fraction = absolute % 1.0;
        String formatted;
        if (ObjectEquality.areEqual(format, "ddm")) {
            int degrees = BackgroundModifier.toInt(absolute);
            double minutes = fraction * 60.0;
            formatter.setMaximumFractionDigits(frac != null ? frac.intValue() : 5);
            formatter.setPositiveSuffix("′");
            String minutesText = formatter.format(minutes);
            if (minutesText == null) minutesText = "0";
            // Degrees are boxed as a Float because %3.0f needs a floating-point argument; an
            // Integer would make String.format throw. For 12.5 the minutes are 0.5 × 60 = 30,
            // printed as 30′ after the degrees.
            formatted = String.format(Locale.ROOT, "%3.0f° %s", Arrays.copyOf(new Object[]{Float.valueOf(degrees), minutesText}, 2));
        } else if (ObjectEquality.areEqual(format, "dms")) {
            int degrees = BackgroundModifier.toInt(absolute);
            // Minutes are truncated to whole minutes here. The %2.0f below prints them with no
            // fraction digits.
            double minutes = Math.floor((absolute * 60.0) % 60.0);
            // Example for 12.5125: 12.5125 × 60 = 750.75, modulo 60 is 30.75, floored to 30
            // minutes; 12.5125 × 3600 = 45045, modulo 60 gives 45 seconds, printed as 45″.
            double seconds = (absolute * 3600.0) % 60.0;
            formatter.setMaximumFractionDigits(frac != null ? frac.intValue() : 1);
            formatter.setPositiveSuffix("″");
            String secondsText = formatter.format(seconds);
            if (secondsText == null) secondsText = "0";
            formatted = String.format(Locale.ROOT, "%3.0f° %2.0f′ %s", Arrays.copyOf(new Object[]{Float.valueOf(degrees), minutes, secondsText}, 3));
        } else {
            formatter.setMaximumFractionDigits(frac != null ? frac.intValue() : 6);
            formatter.setPositiveSuffix("°");
            String decimalText = formatter.format(absolute);
            if (decimalText == null) decimalText = "0";
            formatted = decimalText;
        }
        // Example: -33.9 with suffixes N and S ends in S, and with both suffixes empty it starts
        // with -; zero counts as positive.
        if (positiveSuffix.length() == 0 && negativeSuffix.length() == 0) {
            if (coordinate < 0.0) return "-" + formatted;
            return "+" + formatted;
        }
        if (coordinate < 0.0) return formatted + negativeSuffix;
        return formatted + positiveSuffix;
    }

    /**
     * Returns one part of the place for a language tag. Because ensureGeocoder runs first, the
     * first request for a new tag only registers it and gets an empty string for a recognized
     * field, since the blank PlaceInfo holds empty strings until a lookup fills it. Field names
     * pass through BroadcastUiHelpers.unquoteLowercase before matching, and a name outside
     * ADDRESS_KEYS returns unavailableText.
     */
    public final String getAddressField(String field, String languageTag) {
        // Throws NullPointerException on a null tag before any map is touched.
        languageTag.getClass();
        String trimmedName = BroadcastUiHelpers.unquote(languageTag);
        ensureGeocoder(trimmedName);
        String normalizedField = BroadcastUiHelpers.unquoteLowercase(field);
        PlaceInfo placeInfo;
        // Cases are String.hashCode values of the field names, and each equals check guards
        // against another string with the same hash.
        switch (normalizedField.hashCode()) {
            case -2053263135:
                if (normalizedField.equals("postal_code")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.postalCode;
                    }
                }
                break;
            case -1147692044:
                if (normalizedField.equals("address")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.addressLine;
                    }
                }
                break;
            case -732008740:
                if (normalizedField.equals("sub_admin_area")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.subAdminArea;
                    }
                }
                break;
            case -650043828:
                if (normalizedField.equals("thoroughfare")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.thoroughfare;
                    }
                }
                break;
            case 3373707:
                if (normalizedField.equals("name")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.name;
                    }
                }
                break;
            case 687554429:
                if (normalizedField.equals("admin_area")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.adminArea;
                    }
                }
                break;
            case 949350891:
                if (normalizedField.equals("sub_thoroughfare")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.subThoroughfare;
                    }
                }
                break;
            case 957831062:
                if (normalizedField.equals("country")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.country;
                    }
                }
                break;
            case 1481071862:
                if (normalizedField.equals("country_code")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.countryCode;
                    }
                }
                break;
            case 1900805475:
                if (normalizedField.equals("locality")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.locality;
                    }
                }
                break;
            case 2082568322:
                if (normalizedField.equals("sub_locality")) {
                    placeInfo = (PlaceInfo) places.get(trimmedName);
                    if (placeInfo != null) {
                        return placeInfo.subLocality;
                    }
                }
                break;
        }
        return unavailableText;
    }

    /**
     * Registers a tag once; later calls with the same tag do nothing, so existing place data and
     * callbacks are kept. When IntParser.localeForTag gives null, the Geocoder uses the device's
     * default locale. The blank PlaceInfo makes the tag visible to onLocation, which loops over
     * the keys of places.
     */
    public final void ensureGeocoder(String languageTag) {
        if (!geocoders.containsKey(languageTag)) {
            Locale locale = IntParser.localeForTag(languageTag);
            geocoders.put(languageTag, locale != null ? new Geocoder(streamer, locale) : new Geocoder(streamer));
            PlaceInfo placeInfo = new PlaceInfo();
            placeInfo.name = "";
            placeInfo.thoroughfare = "";
            placeInfo.locality = "";
            placeInfo.adminArea = "";
            placeInfo.subThoroughfare = "";
            placeInfo.subLocality = "";
            placeInfo.subAdminArea = "";
            placeInfo.addressLine = "";
            placeInfo.postalCode = "";
            placeInfo.countryCode = "";
            placeInfo.country = "";
            places.put(languageTag, placeInfo);

            // Only API 33 and later get a GeocodeCallback, matching the asynchronous
            // getFromLocation branch in onLocation.
            if (Build.VERSION.SDK_INT >= 33) {
                GeocodeCallback listener = new GeocodeCallback(this, languageTag);
                geocodeListeners.put(languageTag, listener);
            }
        }
    }

    /**
     * Does no geocoding for a tag that ensureGeocoder has not yet registered; on API 33 or later
     * each lookup is handed to the tag's listener and this method returns without waiting for it.
     */
    public final void onLocation(Location location) {
        location.getElapsedRealtimeNanos();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        altitude = location.getAltitude();
        speed = location.getSpeed();
        geomagneticField = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(), (float) location.getAltitude(), location.getTime());

        for (String languageTag : (Set<String>) places.keySet()) {
            if (Build.VERSION.SDK_INT >= 33) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                Geocoder geocoder = (Geocoder) geocoders.get(languageTag);
                if (geocoder != null) {
                    Geocoder.GeocodeListener geocoderListener = (Geocoder.GeocodeListener) geocodeListeners.get(languageTag);
                    if (geocoderListener != null) {
                        geocoder.getFromLocation(latitude, longitude, 1, geocoderListener);
                    }
                }
            } else {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                Geocoder geocoder = (Geocoder) geocoders.get(languageTag);
                if (geocoder != null) {
                    try {
                        // Below API 33 this blocking lookup runs on the calling thread once per
                        // tag; an IOException or an empty result leaves the tag's previous values
                        // in place.
                        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            address.getClass();
                            fillPlace(address, languageTag);
                        }
                    } catch (IOException ignored) {}
                }
            }
        }
    }

    /**
     * Copies the address into the tag's PlaceInfo and replaces each missing part with the
     * geocoder_no_data text, so a lookup that lacked a part can be told apart from one not yet
     * made, which stays empty. Only the first address line is used, and a tag with no PlaceInfo is
     * ignored.
     */
    public final void fillPlace(Address address, String languageTag) {
        address.getClass();
        languageTag.getClass();
        PlaceInfo placeInfo = (PlaceInfo) places.get(languageTag);
        if (placeInfo == null) return;

        String noData = streamer.getString(R.string.geocoder_no_data);
        noData.getClass();

        String featureName = address.getFeatureName();
        placeInfo.name = featureName == null ? noData : featureName;
        String thoroughfare = address.getThoroughfare();
        placeInfo.thoroughfare = thoroughfare == null ? noData : thoroughfare;
        String locality = address.getLocality();
        placeInfo.locality = locality == null ? noData : locality;
        String adminArea = address.getAdminArea();
        placeInfo.adminArea = adminArea == null ? noData : adminArea;
        String subThoroughfare = address.getSubThoroughfare();
        placeInfo.subThoroughfare = subThoroughfare == null ? noData : subThoroughfare;
        String subLocality = address.getSubLocality();
        placeInfo.subLocality = subLocality == null ? noData : subLocality;
        String subAdminArea = address.getSubAdminArea();
        placeInfo.subAdminArea = subAdminArea == null ? noData : subAdminArea;
        String addressLine = address.getAddressLine(0);
        placeInfo.addressLine = addressLine == null ? noData : addressLine;
        String postalCode = address.getPostalCode();
        placeInfo.postalCode = postalCode == null ? noData : postalCode;
        String countryCode = address.getCountryCode();
        placeInfo.countryCode = countryCode == null ? noData : countryCode;
        String country = address.getCountryName();
        placeInfo.country = country == null ? noData : country;
    }

    public void start() {
    }

    public void stop() {
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {}

    /**
     * Stores each accelerometer or magnetometer reading and, once both are present, derives the
     * azimuth; other sensor types and a null event only reach the pairing check.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event != null ? event.sensor : null;
        Integer type = sensor != null ? Integer.valueOf(sensor.getType()) : null;
        // 1 = accelerometer, 2 = magnetic field
        if (type == null || type != 1) {
            if (type != null && type == 2) {
                geomagnetic = new float[3];
                // Only the first three values are copied, into a new array, so the stored reading
                // does not depend on the event's own array.
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            }
        } else {
            gravity = new float[3];
            System.arraycopy(event.values, 0, gravity, 0, 3);
        }

        if (gravity != null && geomagnetic != null) {
            float[] rotation = new float[9];
            if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotation, orientation);
                // orientation[0] is in radians from -π to π; a value of -π/2 gives -90 degrees,
                // which becomes 270.
                azimuth = Math.toDegrees(orientation[0]);
                if (azimuth < 0.0) {
                    azimuth += 360.0;
                }
            }
            // Both readings are cleared even when getRotationMatrix fails, so the next azimuth
            // waits for a fresh reading from each sensor.
            gravity = null;
            geomagnetic = null;
        }
    }
}
