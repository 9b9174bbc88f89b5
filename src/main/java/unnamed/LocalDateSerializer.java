// Serializer of a LocalDate under the project's Codec3, handing on to kotlinx-datetime's LocalDateSerializer.
package unnamed;

public final class LocalDateSerializer extends SerializerCodec {
    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();

    private LocalDateSerializer() {
        super(kotlinx.datetime.serializers.LocalDateSerializer.INSTANCE);
    }
}
