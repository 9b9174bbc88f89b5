/*
 * Builds two static values once, at class load: an attribute key named "ValidateMark" whose
 * TypeInfo describes Unit, and a logger created through PlatformLogging under the default response
 * validation plugin's name.
 */
package unnamed;

import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;
import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class ResponseValidationPlugin {
    public static final AttributeKey validateMark;
    public static final Logger logger;

    static {
        KClass type = TypeInfos.classOf(Unit.class);
        KType kotlinType = null;
        try {
            kotlinType = TypeInfos.typeOf(Unit.class);
        } catch (Throwable e) {
            // the reified type is optional; it stays null when it cannot be resolved
        }
        // The TypeInfo always carries the Unit class, with a null Kotlin type when typeOf failed.
        TypeInfo typeInfo = new TypeInfo(type, kotlinType);
        validateMark = new AttributeKey("ValidateMark", typeInfo);
        logger = PlatformLogging.createLogger("io.ktor.client.plugins.DefaultResponseValidation");
    }
}
