package unnamed;

import kotlin.Unit;

public abstract class ResponseValidationPlugin {
    public static final AttributeKey validateMark;
    public static final Logger logger;

    static {
        // The Unit class is always resolvable, so the key's type info always exists even when the
        // reified type below fails.
        TypeInfo type = TypeInfos.classOf(Unit.class);
        TypeInfoOrNull kotlinType = null;
        try {
            kotlinType = TypeInfos.typeOf(Unit.class);
        } catch (Throwable e) {
            // the reified type is optional; it stays null when it cannot be resolved
        }
        TypeInfoHolder typeInfo = new TypeInfoHolder(type, false, kotlinType);
        validateMark = new AttributeKey("ValidateMark", typeInfo);
        // The logger name is fixed, so log filters must match this exact string.
        logger = PlatformLogging.createLogger("io.ktor.client.plugins.DefaultResponseValidation");
    }
}
