/*
 * A zero-argument factory whose kind selects the default value or serializer built on each call.
 * Depending on the kind, a call returns a fresh object, a shared singleton, Unit, null, or a state
 * wrapped by CoroutineUtils.of. Kind 18 builds a structure descriptor for
 * kotlinx.datetime.TimeBased. Kinds 24 to 26 assemble serializers, and the highest kinds build
 * java.time offset formatters.
 */
package unnamed;

import java.time.format.DateTimeFormatterBuilder;
import kotlin.Unit;

public final class SerializerProvider implements Action {
    public final byte kind;

    public SerializerProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte i = this.kind;
        Unit unit = Unit.INSTANCE;
        SerialDescriptorImpl serialDescriptorImpl = null;
        switch (i) {
            case 0:
                return null;
            case 1:
                // New instances are created on each call, so separate callers never share one
                // mutable state object.
                return new StreamerUiState();
            case 2:
                return new ScaleState();
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return new ListState();
            case 6:
                return null;
            case 7:
                return Boolean.TRUE;
            case 8:
                return new Wrapper(Defaults.EMPTY);
            case 9:
                return CoroutineUtils.of("");
            case 10:
                return CoroutineUtils.of(Boolean.FALSE);
            case 11:
                return new FloatValue(0.0f);
            case 12:
                return null;
            case 13:
                return null;
            case 14:
                return NoValue.INSTANCE;
            case 15:
                return new LongResult(0L);
            case 16:
                return new LongResult(0L);
            case 17:
                return EmptyMarker.INSTANCE;
            case 18:
                ElementDescriptor[] elementDescriptorArr = new ElementDescriptor[0];
                // The name is a fixed non-blank literal, so this check passes. A blank name would
                // be reported and null returned.
                if (!StringUtils.isBlank("kotlinx.datetime.TimeBased")) {
                    ElementRegistry elementRegistry = new ElementRegistry("kotlinx.datetime.TimeBased");
                    TimeSerializers timeSerializers = TimeSerializers.INSTANCE;
                    elementRegistry.register("nanoseconds", TimeSerializers.NANOSECONDS);
                    serialDescriptorImpl = new SerialDescriptorImpl("kotlinx.datetime.TimeBased", DescriptorKinds.STRUCTURE, elementRegistry.names.size(), ArrayOf.asList(elementDescriptorArr), elementRegistry);
                } else {
                    ErrorReporter.report("Blank serial names are prohibited");
                }
                return serialDescriptorImpl;
            case 19:
                return CoroutineUtils.of("");
            case 20:
                return CoroutineUtils.of(Boolean.FALSE);
            case 21:
                return CoroutineUtils.of(Boolean.FALSE);
            case 22:
                return CoroutineUtils.of(Boolean.FALSE);
            case 23:
                return new TextStyleTheme();
            case 24:
                BuilderBase serializerBuilder = new SerializerBuilder(new PathBuilder((byte) 0));
                // Kinds 24 and 25 differ only in the BuilderStep kinds they pass: 16 and 17 for
                // kind 24, 18 and 19 for kind 25.
                Painter.configure(serializerBuilder, new ValueSetter[]{new BuilderStep((byte) 16)}, new BuilderStep((byte) 17));
                return new SerializerWrapper(serializerBuilder.build());
            case 25:
                BuilderBase serializerBuilder2 = new SerializerBuilder(new PathBuilder((byte) 0));
                Painter.configure(serializerBuilder2, new ValueSetter[]{new BuilderStep((byte) 18)}, new BuilderStep((byte) 19));
                return new SerializerWrapper(serializerBuilder2.build());
            case 26:
                PathBuilder pathBuilder = new PathBuilder((byte) 0);
                Numeric from = Numeric.ZERO;
                // The path holds two elements built from Numeric.ZERO, a number serializer and
                // then a value serializer. ContextSerializer receives them in that order.
                pathBuilder.add(new NumberSerializer(new ValueSerializer(new ZeroHolder(from))));
                pathBuilder.add(new ValueSerializer(new ConstantSerializer(from)));
                return new SerializerWrapper(new ContextSerializer(pathBuilder.elements));
            case 27:
                // Parses and prints offset IDs such as "+01:00" or "Z". Parsing ignores case, so
                // "z" is also accepted.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 28:
                // Always prints the hours and adds minutes or seconds only when they are non-zero,
                // with no colons. For example, +01:30 prints as "+0130", +02:00 as "+02", and a
                // zero offset as "Z".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            default:
                // Always prints hours and minutes with no colon, so +05:30 gives "+0530" and a
                // zero offset gives "+0000". Every kind above 28 gets this formatter.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
        }
    }
}
