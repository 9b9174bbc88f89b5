// A serializable navigation route; every value is also a ScreenItem the back stack can hold.
package unnamed;

public interface SerializableMarker extends ScreenItem {
}
