/*
 * Returns the single DayBasedUnitSerializer instance on every call to serializer.
 */
package unnamed;

public final class SerializerAccess {

	public final Codec3 serializer() {
		return DayBasedUnitSerializer.INSTANCE;
	}
}
