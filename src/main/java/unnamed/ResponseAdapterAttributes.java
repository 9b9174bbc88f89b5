package unnamed;

public abstract class ResponseAdapterAttributes {
    public static final TypedAttributeKey responseAdapterKey;

    static {
        KClassRef kClass = ClassRefs.kotlinClass(ResponseType.class);
        NullableClassRef kClassOrNull = null;
        // If this lookup fails, the nullable reference stays null and the key is still built.
        try {
            kClassOrNull = ClassRefs.kotlinClassOrNull(ResponseType.class);
        } catch (Throwable th) {
        }
        TypeRef typeRef = new TypeRef(kClass, false, kClassOrNull);
        responseAdapterKey = new TypedAttributeKey("ResponseAdapterAttributeKey", typeRef);
    }
}
