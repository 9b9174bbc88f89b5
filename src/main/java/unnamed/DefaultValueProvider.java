/*
 * Function0 that returns a default value picked by its type code: a serial descriptor, boxed
 * constants, new collections, objects built from the ktor date enum names and fixed static fields.
 * Codes 17 to 19 create a fresh collection on every call, 15 always throws IllegalStateException
 * and 21 returns null. Any code not listed, negative ones included, yields a new za2(0, 0).
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DefaultValueProvider implements Function0 {
    public final byte type;

    public DefaultValueProvider(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        w34 descriptor = null;
        switch (type) {
            case 0: {
                u34[] parameters = new u34[0];
                // The descriptor is built only when isBlank is false for the name. Otherwise gb.k
                // gets the blank-name message, and null is returned if that call returns.
                if (!StringsKt.isBlank("kotlinx.datetime.DayBased")) {
                    k80 builder = new k80("kotlinx.datetime.DayBased");
                    t02 serializer = t02.a;
                    builder.a("days", t02.b);
                    rm4 kind = rm4.d;
                    int size = builder.c.size();
                    List list = mp.s0(parameters);
                    descriptor = new w34("kotlinx.datetime.DayBased", kind, size, list, builder);
                } else {
                    gb.k("Blank serial names are prohibited");
                }
                return descriptor;
            }
            case 1: return 1.0f;
            case 2: return new ap(vq.a);
            case 3: return new ap(xl4.a);
            // Codes 4 and 5 build the same shape of value, and each call creates new objects.
            case 4: return new ld2(new ap(xl4.a));
            case 5: return new ld2(new ap(xl4.a));
            case 6: {
                xl4 element = xl4.a;
                return new ld2(ww.a);
            }
            case 7: return o62.a("io.ktor.client.plugins.SaveBody");
            case 8: return Boolean.TRUE;
            case 9: return Boolean.FALSE;
            // Both enum cases pair the ktor type name with every constant of the matching values()
            // array, read afresh on each call.
            case 10: {
                fj5[] values = fj5.values();
                return new o61("io.ktor.util.date.WeekDay", values);
            }
            case 11: {
                rn2[] values2 = rn2.values();
                return new o61("io.ktor.util.date.Month", values2);
            }
            // Codes 12 to 14 pass an empty string or false to m53.B; 13 and 14 are built the same
            // way.
            case 12: return m53.B("");
            case 13: return m53.B(Boolean.FALSE);
            case 14: return m53.B(Boolean.FALSE);
            // Code 15 has no default: asking for it fails with a message naming
            // LocalHostDefaultProvider.
            case 15: throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 16: return new ServiceRegistry();
            case 17: return new ArrayList<>();
            case 18: return new ArrayList<>();
            case 19: return new LinkedHashMap<>();
            case 20: {
                p21 initialized = sx1.a;
                return it0.a;
            }
            case 21: return null;
            case 22: return new hz0(48.0f);
            case 23: return w42.b;
            case 24: return m42.b;
            case 25: return i42.b;
            case 26: return r42.b;
            case 27: return q32.b;
            case 28: return new e82(3);
            default: return new za2(0, 0);
        }
    }
}
