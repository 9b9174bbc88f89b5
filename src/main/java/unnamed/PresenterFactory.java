package unnamed;

public interface PresenterFactory {
    /**
     * Returns an adapter for the given type, built with the supplied mapper.
     */
    public abstract TypeAdapter create(final JsonMapper gson, final TypeToken type);
}
