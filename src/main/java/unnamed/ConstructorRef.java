/*
 * Kotlin function reference to the HttpTimeoutConfig constructor that takes three nullable Long
 * values.
 */
package unnamed;

import io.ktor.client.plugins.HttpTimeoutConfig;
import kotlin.jvm.internal.CallableReference;

public final class ConstructorRef extends FunctionReferenceBase implements Action {
    /**
     * Shared instance with no bound receiver; its descriptor names the three-Long constructor.
     */
    public static final ConstructorRef CONSTRUCTOR = new ConstructorRef(0, CallableReference.NO_RECEIVER, HttpTimeoutConfig.class, "<init>", "<init>(Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)V", 0);

    @Override // unnamed.Action
    public final Object invoke() {
        // Kotlin's HttpTimeoutConfig(): all three timeouts default to null.
        return new HttpTimeoutConfig(null, null, null);
    }

    public ConstructorRef(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
