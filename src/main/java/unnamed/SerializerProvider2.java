/*
 * Returns whatever ProvidedSerializer.INSTANCE holds as the serializer.
 */
package unnamed;

public final class SerializerProvider2 {
	public final Codec3 serializer() {
		return ProvidedSerializer.INSTANCE;
	}
}
