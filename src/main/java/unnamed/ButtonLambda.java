/*
 * Each instance is a three-argument composable body, and its byte variant picks what it emits.
 * Most variants lay out one text label from a string resource inside a RowScope. One variant draws
 * a lazily built vector icon, and two show a number read from an IncomingConnection. Every branch
 * reads the Compose change flags from the third argument and asks the composer whether to run. It
 * then either emits content or calls skipToGroupEnd, and always returns Unit.INSTANCE. Many
 * variants produce identical output and differ only in their number.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.IncomingConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonLambda implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case. Any other byte value,
     * negatives such as -1 included, falls to default and shows ok_action.
     */
    public final byte variant;

    public ButtonLambda(byte variant) {
        this.variant = variant;
    }

    /**
     * Arguments arrive untyped. obj2 is always cast to Composer and obj3 to a boxed Integer of
     * change flags. obj1 is a RowScope, a Boolean or an IncomingConnection depending on variant.
     * Pairing a variant with the wrong argument types throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        switch (variant) {
            // Template for the plain label variants: check the scope, test the flags, then emit or
            // skip. The variants below change only the string resource.
            case 0: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;

                // getClass() is called only to fail fast with NullPointerException on a null
                // scope; the scope is otherwise unused.
                actionScope.getClass();
                // Bits 0 and 4 decide the first argument. Flags 16 mask to 16, which gives false,
                // so the composer may skip. Flags 0 or 17 mask to 0 or 17, which requests
                // execution. Bit 0 alone is passed as the second argument.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The label text comes from v53.R given the ok_action resource id and the
                    // composer. It is handed to wx4.b, with fixed values for every other argument.
                    wx4.b(v53.R(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Taken when the composer reports that no execution is needed, so content
                    // emitted earlier for this group is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same flow as variant 0, labelled with cancel_action instead.
            case 1: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // obj1 is a Boolean here, unboxed only so that a null or wrongly typed value fails.
            // The branch draws an icon instead of text.
            case 2: {

                ((Boolean) obj1).booleanValue();
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    // v63.a is a static cache. When it is already set, building is skipped and the
                    // stored vector is drawn directly.
                    ImageVector imageVector = v63.a;

                    if (imageVector == null) {
                        // The builder is named Filled.Paid and gets 24 for each of its four size
                        // arguments.
                        fw1 builder = new fw1("Filled.Paid", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFill = wb5.a;

                        gd4 solidBrush = new gd4(ka0.b);

                        // r61.h starts the path at (12, 2), and the calls that follow add its
                        // segments in order. Reordering them changes the drawn outline.
                        co path = r61.h(12.0f, 2.0f);
                        path.g(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.o(4.48f, 10.0f, 10.0f, 10.0f);
                        path.o(10.0f, -4.48f, 10.0f, -10.0f);
                        path.n(17.52f, 2.0f, 12.0f, 2.0f);
                        path.f();
                        path.m(12.88f, 17.76f);
                        path.p(19.0f);
                        path.j(-1.75f);
                        path.q(-1.29f);
                        path.h(-0.74f, -0.18f, -2.39f, -0.77f, -3.02f, -2.96f);
                        path.l(1.65f, -0.67f);
                        path.h(0.06f, 0.22f, 0.58f, 2.09f, 2.4f, 2.09f);
                        path.h(0.93f, 0.0f, 1.98f, -0.48f, 1.98f, -1.61f);
                        path.h(0.0f, -0.96f, -0.7f, -1.46f, -2.28f, -2.03f);
                        path.h(-1.1f, -0.39f, -3.35f, -1.03f, -3.35f, -3.31f);
                        path.h(0.0f, -0.1f, 0.01f, -2.4f, 2.62f, -2.96f);
                        path.p(5.0f);
                        path.j(1.75f);
                        path.q(1.24f);
                        path.h(1.84f, 0.32f, 2.51f, 1.79f, 2.66f, 2.23f);
                        path.l(-1.58f, 0.67f);
                        path.h(-0.11f, -0.35f, -0.59f, -1.34f, -1.9f, -1.34f);
                        path.h(-0.7f, 0.0f, -1.81f, 0.37f, -1.81f, 1.39f);
                        path.h(0.0f, 0.95f, 0.86f, 1.31f, 2.64f, 1.9f);
                        path.h(2.4f, 0.83f, 3.01f, 2.05f, 3.01f, 3.45f);
                        path.g(15.9f, 17.17f, 13.4f, 17.67f, 12.88f, 17.76f);
                        path.f();

                        // The finished path data path.a goes with the brush to fw1.a for this
                        // builder. builder.b() then produces the ImageVector.
                        fw1.a(builder, path.a, solidBrush);
                        imageVector = builder.b();
                        // Storing the result lets later invocations of this variant reuse the
                        // vector rather than rebuild the path.
                        v63.a = imageVector;
                    }
                    zv1.a(imageVector, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Identical output to variant 0 (ok_action).
            case 3: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Identical output to variant 1 (cancel_action).
            case 4: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows ok_action, same as variant 0.
            case 5: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows ok_action, same as variant 0.
            case 6: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Only the label differs from variant 0: reset_action.
            case 7: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.reset_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows cancel_action, same as variant 1.
            case 8: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows cancel_action, same as variant 1.
            case 9: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Shows ok_action, same as variant 0.
            case 10: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Only the label differs from variant 0: update_action.
            case 11: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.update_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows ok_action, same as variant 0.
            case 12: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows cancel_action, same as variant 1.
            case 13: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Only the label differs from variant 0: goto_package_settings.
            case 14: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.goto_package_settings, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows cancel_action, same as variant 1.
            case 15: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows the connection's count as text. Because the connection is a compared
            // parameter, its change bits are worked out here before the run decision.
            case 16: {

                Connection incomingConnection = (IncomingConnection) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                incomingConnection.getClass();
                // The comparison runs only when bits 1 and 2 are both clear. Bit 3 then chooses
                // composer.changed or composer.changedInstance. A changed result sets 4, otherwise
                // 2 is set.
                if ((i & 6) == 0) {
                    i |= ((i & 8) == 0 ? composer.changed(incomingConnection) : composer.changedInstance(incomingConnection)) ? 4 : 2;
                }
                // Worked example: flags 16 with an unchanged connection become 18, and 18 & 19 is
                // 18, so the composer may skip. A changed connection makes them 20, and 20 & 19 is
                // 16, so the branch runs.
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    wx4.b(String.valueOf(incomingConnection.getCount()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same change-bit handling as variant 16, but the text is getValue() passed through
            // IntParser.format.
            case 17: {

                Connection incomingConnection = (IncomingConnection) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                incomingConnection.getClass();
                if ((i & 6) == 0) {
                    i |= ((i & 8) == 0 ? composer.changed(incomingConnection) : composer.changedInstance(incomingConnection)) ? 4 : 2;
                }
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    wx4.b(IntParser.format(incomingConnection.getValue()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Only the label differs from variant 0: save_action.
            case 18: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.save_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows ok_action, same as variant 0.
            case 19: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Only the label differs from variant 0: activate_action.
            case 20: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.activate_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Shows cancel_action, same as variant 1.
            case 21: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Shows ok_action, same as variant 0.
            case 22: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Only the label differs from variant 0: disable_action.
            case 23: {
                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.disable_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Shows cancel_action, same as variant 1.
            case 24: {
                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Shows cancel_action, same as variant 1.
            case 25: {
                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;
                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.cancel_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Only the label differs from variant 0: restore_action.
            case 26: {
                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.restore_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Only the label differs from variant 0: share_action.
            case 27: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.share_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Only the label differs from variant 0: done_action.
            case 28: {

                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.done_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by every variant outside 0 to 28, and shows ok_action. An unexpected variant
            // still renders a label instead of failing.
            default: {
                RowScope actionScope = (RowScope) obj1;
                Composer composer = (Composer) obj2;
                int i = (Integer) obj3;

                actionScope.getClass();
                if (composer.shouldExecute((i & 17) != 16, i & 1)) {
                    wx4.b(v53.R(R.string.ok_action, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }

    }
}
