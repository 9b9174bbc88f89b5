// Serializer for GeoLocation: the elements latitude (0) and longitude (1), both required.
package unnamed;

import kotlinx.serialization.internal.FloatSerializer;

public final class GpsLocationSerializer extends RequiredFieldsSerializer {
    public static final GpsLocationSerializer INSTANCE = new GpsLocationSerializer();

    private GpsLocationSerializer() {
        // The order of the names sets each element's index: latitude is element 0 and longitude is
        // element 1, and create and elements below rely on that.
        super("com.dorsara.streamer.tuner.transfer.GpsLocation", new String[]{"latitude", "longitude"},
                FloatSerializer.INSTANCE, FloatSerializer.INSTANCE);
    }

    @Override
    protected Object create(Object[] elements) {
        // The elements are unboxed in name order, so changing the indices would swap the
        // coordinates.
        return new GeoLocation((Float) elements[0], (Float) elements[1]);
    }

    @Override
    protected Object[] elements(Object value) {
        GeoLocation location = (GeoLocation) value;
        // The values are boxed in the same order as the names.
        return new Object[]{location.latitude, location.longitude};
    }
}
