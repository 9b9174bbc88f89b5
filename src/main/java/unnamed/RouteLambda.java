// One-argument functions chosen by kind. Kind 17: the settings back stack's restore step, reading the Bundle that
// ComposeLambda2 kind 15 wrote with the same serializer and configuration.
package unnamed;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;

public final class RouteLambda implements Function1<Object, Object> {
    public final Object first;
    public final Object second;
    public final byte kind;

    public RouteLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            default:
                return new ArgumentsWriter((Bundle) value, (ArgsHolder) second).read((KSerializer) first);
        }
    }
}
