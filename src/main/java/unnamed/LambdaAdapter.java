/*
 * Packs several two-argument callbacks into one Function2 class: kind picks the branch in invoke,
 * and target is cast to the type that branch needs. The branches cover composable rendering,
 * header copying and filtering, and turning alignment results into boxed offsets. Branch 3
 * forwards headers by calling invoke on another adapter held as its target, either once per value
 * or once with one String computed from the list.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.Composer;
import android.app.RemoteAction;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaAdapter implements Function2 {
    public final byte kind;
    public final Object target;

    /**
     * Always kind 1; the int argument is ignored.
     */
    public LambdaAdapter(TextLinkScope consumer, int unused) {
        kind = 1;
        target = consumer;
    }

    public LambdaAdapter(Object o, byte bKind) {
        kind = bKind;
        target = o;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                return RemoteActionUi.render((RemoteAction) target, (Composer) p1);
            case 1:
                TextLinkScope consumer = (TextLinkScope) target;
                consumer.LinksComposables((Composer) p1, AmfWriter.changedFlags(1));
                return unit;
            case 2:
                HeaderSink sink = (HeaderSink) target;
                String name = (String) p1;
                List values = (List) p2;
                // Calling getClass() on each argument throws NullPointerException for null before
                // anything is appended.
                name.getClass();
                values.getClass();
                sink.headers.appendAll(name, values);
                return unit;
            case 3:
                LambdaAdapter self = (LambdaAdapter) target;
                String headerName = (String) p1;
                List headerValues = (List) p2;
                headerName.getClass();
                headerValues.getClass();

                // Content-Length and Content-Type are dropped here; every other header reaches the
                // target adapter's invoke with a single String value.
                if (!"Content-Length".equals(headerName) && !"Content-Type".equals(headerName)) {
                    // Names in separateValues are forwarded once per value; all others are
                    // forwarded once, with the separator argument set to "; " for Cookie and ","
                    // otherwise.
                    if (HeaderPolicy.separateValues.contains(headerName)) {
                        for (String v : (List<String>) headerValues) {
                            self.invoke(headerName, v);
                        }
                    } else {
                        String joined = ea0.I0(headerValues,
                                "Cookie".equals(headerName) ? "; " : ",",
                                null, null, null, 62);
                        self.invoke(headerName, joined);
                    }
                }
                return unit;
            case 4:
                ValueWrapper vw = (ValueWrapper) target;
                String hName = (String) p1;
                String hValue = (String) p2;
                hName.getClass();
                hValue.getClass();

                // Content-Length and Expect are not written; every other name and value pair
                // becomes one header line.
                if (hName.equals("Content-Length") || hName.equals("Expect")) {
                    return unit;
                }
                vw.writeHeaderLine(hName, hValue);
                return unit;
            case 5:
                RenderBlock block = (RenderBlock) target;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                int lowBit = changed & 1;
                // Runs the body unless the low two bits of changed equal 2; in that case the
                // earlier output is kept through skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, lowBit)) {
                    String msg = MiscHelpersKt.getErrorMessage(block.error, false, composer, 8, 1);
                    TextComposable.render(msg, null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 6:
                Alignment.Horizontal fn = (Alignment.Horizontal) target;
                long boxPacked = IntPayload.unboxSize(p1);
                LayoutDirection dir = (LayoutDirection) p2;
                // Aligns zero-width content horizontally inside the box width taken from the high
                // 32 bits, and puts the x result back into the high half, leaving y at 0. For
                // example, a width of 100 with a centring alignment gives 50 << 32.
                long res = (long) fn.align(0, (int) (boxPacked >> 32), dir) << 32;
                return IntPayload.boxOffset(res);
            case 7:
                Alignment.Vertical fn2 = (Alignment.Vertical) target;
                long bPacked = IntPayload.unboxSize(p1);
                LayoutDirection d2 = (LayoutDirection) p2;
                // Vertical counterpart: the height comes from the low 32 bits and the y result
                // stays in the low half, with x at 0. The layout direction is not used here.
                long r2 = fn2.align(0, (int) (bPacked & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                return IntPayload.boxOffset(r2);
            default:
                Alignment alignment = (Alignment) target;
                long b8Packed = IntPayload.unboxSize(p1);
                LayoutDirection d8 = (LayoutDirection) p2;
                // Any other kind treats target as a two-dimensional Alignment and places zero-size
                // content within the full packed box size.
                long r8 = IntPayload.align(alignment, 0L, b8Packed, d8);
                return IntPayload.boxOffset(r8);
        }
    }
}
