// The lazily made serializers of the app's serializable objects, told apart by kind (29: SettingsRecord).
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class $SerializedCodec3 implements Function0<Object> {
    public final byte kind;

    public $SerializedCodec3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 29:
                return new ObjectSerializer("unnamed.SettingsRecord", SettingsRecord.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalStateException("no serializer for kind " + kind);
        }
    }
}
