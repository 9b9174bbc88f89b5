// The descriptor builder of an open polymorphic serializer (kind 3), as kotlinx.serialization's PolymorphicSerializer
// builds it: a "type" string element, then a contextual "value" element, then the serializer's annotations.
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class StyleCallback implements ValueCallback {
    public final Rules rules;
    public final byte kind;

    public StyleCallback(Rules rules, byte kind) {
        this.rules = rules;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        ElementRegistry builder = (ElementRegistry) input;
        builder.register("type", PrimitiveDescriptors.STRING);
        String name = "kotlinx.serialization.Polymorphic<" + rules.base.getSimpleName() + '>';
        builder.register("value", TextStyler.createDescriptor(name, SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0],
                (ValueCallback) registry -> Unit.INSTANCE));
        builder.items = rules.annotations;
        return Unit.INSTANCE;
    }
}
