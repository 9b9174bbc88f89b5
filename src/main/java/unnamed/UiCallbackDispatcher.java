/*
 * Two-argument function whose behaviour is fixed per instance by a byte opcode, so one class can
 * serve many distinct callbacks. Opcodes 0 to 6 take a ComposeConstants, turn it into a view
 * through IconResources.asView, and push the second argument into one setting of that view.
 * Opcodes 7 and 8 read a character at an index, 9 and 10 join text with ", ", 11 draws a cached
 * vector icon, and 12 onward each render one string resource as text. Arguments are cast to the
 * types each branch expects, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.view.View;

import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UiCallbackDispatcher
        implements Function2 {
    /**
     * Chosen once at construction and read on every invoke; any value not matched by cases 0 to
     * 28, including negative bytes, runs the final branch.
     */
    public final byte opcode;

    public UiCallbackDispatcher(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (opcode) {
            case 0: // '\0'
            {
                ComposeConstants callback = (ComposeConstants) obj;
                LayoutDirection direction = (LayoutDirection) obj1;
                View view = IconResources.asView(callback);
                // The enum ordinal maps straight to the Android layout-direction int: ordinal 0
                // keeps 0 and ordinal 1 becomes 1, which setLayoutDirection reads as left-to-right
                // and right-to-left.
                int ordinal = direction.ordinal();
                int layoutDirection = 0;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // An ordinal other than 0 or 1 goes to noWhenBranchMatched and, if that
                        // call returns, the branch yields null without touching the view.
                        WhenErrors.noWhenBranchMatched();
                        return null;
                    }
                    layoutDirection = 1;
                }
                view.setLayoutDirection(layoutDirection);
                return Unit.INSTANCE;
            }

            case 1: // '\001'
            {
                ComposeConstants callback = (ComposeConstants) obj;
                // Opcodes 1 to 6 differ only in which setter receives the cast second argument; a
                // value of the wrong type throws before the setter runs.
                IconResources.asView(callback).setUpdateBlock((ValueCallback) obj1);
                return Unit.INSTANCE;
            }

            case 2: // '\002'
            {
                ComposeConstants callback = (ComposeConstants) obj;
                IconResources.asView(callback).setReleaseBlock((ValueCallback) obj1);
                return Unit.INSTANCE;
            }

            case 3: // '\003'
            {
                ComposeConstants callback = (ComposeConstants) obj;
                IconResources.asView(callback).setModifier((Modifier) obj1);
                return Unit.INSTANCE;
            }

            case 4: // '\004'
            {
                ComposeConstants callback = (ComposeConstants) obj;
                IconResources.asView(callback).setDensity((Density) obj1);
                return Unit.INSTANCE;
            }

            case 5: // '\005'
            {
                ComposeConstants callback = (ComposeConstants) obj;
                IconResources.asView(callback).setLifecycleOwner((LifecycleOwner) obj1);
                return Unit.INSTANCE;
            }

            case 6: // '\006'
            {
                ComposeConstants callback = (ComposeConstants) obj;
                IconResources.asView(callback).setSavedStateRegistryOwner(
                        (SavedStateRegistryOwner) obj1);
                return Unit.INSTANCE;
            }

            case 7: // '\007'
            {
                CharSequence charsequence = (CharSequence) obj;
                int index = ((Integer) obj1).intValue();
                // getClass serves only as a null check, throwing NullPointerException on a null
                // sequence before charAt runs; an index outside 0 to length-1 throws from charAt,
                // and the char is boxed on return.
                charsequence.getClass();
                return charsequence.charAt(index);
            }

            case 8: // '\b'
            {
                StringCharSequence charsequence = (StringCharSequence) obj;
                int index = ((Integer) obj1).intValue();
                charsequence.getClass();
                // Reads the wrapper's text field directly instead of calling a CharSequence
                // method, with the same null check and index rules as opcode 7.
                return charsequence.text.charAt(index);
            }

            case 9: // '\t'
            {
                String text = (String) obj;
                LabelPart label = (LabelPart) obj1;
                text.getClass();
                label.getClass();
                // Empty text yields just the label, so a fold that starts from "" gets no leading
                // separator: "" with a label printing A gives "A", then "A" with B gives "A, B".
                if (text.length() != 0) {
                    return (new StringBuilder(text)).append(", ").append(label).toString();
                }
                return label.toString();
            }

            case 10: // '\n'
            {
                StringBuilder stringbuilder = (StringBuilder) obj;
                AndroidResources resource = (AndroidResources) obj1;
                // The threshold is more than one character, not more than zero, so a builder
                // holding a single prefix character such as "[" gets no separator: "[" then x
                // gives "[x", and a second y gives "[x, y".
                if (stringbuilder.length() > 1) {
                    stringbuilder.append(", ");
                }
                // Returns the same builder, so successive calls keep appending to it.
                return stringbuilder.append(resource);
            }

            case 11: // '\013'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                // The first argument is true unless the low two bits of changed equal 2, and the
                // low bit is passed along with it; changed 2 gives false, while 0, 1 or 3 give
                // true. When shouldExecute returns false, the group is skipped instead of drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The icon is built only while MiscHelpersKt.defaultShape is null and is then
                    // stored there, so later invocations from any instance reuse the same
                    // ImageVector without rebuilding the path.
                    ImageVector imagevector = MiscHelpersKt.defaultShape;
                    if (imagevector == null) {
                        ImageVectorBuilder imagevectorbuilder = new ImageVectorBuilder("Filled.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int colorResValue = ColorRes.defaultValue;
                        // The brush colour is read from ColorHolder.value once, when the icon is
                        // first built.
                        SolidBrush solidbrush = new SolidBrush(ColorHolder.value);
                        // Path commands run in order from this start point, and each relative call
                        // offsets from the current point, so reordering or removing one shifts
                        // every later segment.
                        PathBuilder pathbuilder = AnchorType.startPath(18F, 16.08F);
                        pathbuilder.relativeCurveTo(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
                        pathbuilder.relativeMoveTo(8.91F, 12.7F);
                        pathbuilder.relativeCurveTo(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
                        pathbuilder.relativeReflectiveCurveTo(-0.04F, -0.47F, -0.09F, -0.7F);
                        pathbuilder.relativeLineTo(7.05F, -4.11F);
                        pathbuilder.relativeCurveTo(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
                        pathbuilder.relativeCurveTo(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                        pathbuilder.relativeReflectiveCurveTo(-1.34F, -3.0F, -3.0F, -3.0F);
                        pathbuilder.relativeReflectiveCurveTo(-3.0F, 1.34F, -3.0F, 3.0F);
                        pathbuilder.relativeCurveTo(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
                        pathbuilder.relativeMoveTo(8.04F, 9.81F);
                        pathbuilder.relativeArcTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
                        pathbuilder.relativeCurveTo(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        pathbuilder.relativeReflectiveCurveTo(1.34F, 3.0F, 3.0F, 3.0F);
                        pathbuilder.relativeCurveTo(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
                        pathbuilder.relativeLineTo(7.12F, 4.16F);
                        pathbuilder.relativeCurveTo(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                        pathbuilder.relativeCurveTo(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
                        pathbuilder.relativeCurveTo(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
                        pathbuilder.relativeReflectiveCurveTo(-1.31F, -2.92F, -2.92F, -2.92F);
                        // close ends the final subpath before the collected nodes are attached
                        // with the brush.
                        pathbuilder.close();
                        ImageVectorBuilder.addPath(imagevectorbuilder, pathbuilder.nodes, solidbrush);
                        imagevector = imagevectorbuilder.build();
                        MiscHelpersKt.defaultShape = imagevector;
                    }
                    // Runs on every executing pass, whether the icon was just built or taken from
                    // the cache.
                    PainterHelper.DrawImage(imagevector, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 12: // '\f'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                // Opcodes 12 to 29 repeat one pattern: skip the group when shouldExecute says no,
                // otherwise look up one string resource through the composer and render it with
                // renderText, with all other arguments left at the values shown.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.pref_category_foreground_service_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 13: // '\r'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // metadata_sei_timecode_title is opcode 13, while
                    // metadata_sei_timecode_summary is opcode 15, so the two are not adjacent.
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.metadata_sei_timecode_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 14: // '\016'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.allow_notifications, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 15: // '\017'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.metadata_sei_timecode_summary, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 16: // '\020'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Opcodes 16 and 17 render metadata_ntp_server_title and
                    // metadata_ntp_server_summary in turn.
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.metadata_ntp_server_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 17: // '\021'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.metadata_ntp_server_summary, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 18: // '\022'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.pref_category_webrtc, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 19: // '\023'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.trust_all_certs_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 20: // '\024'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.pref_category_camera_controls, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 21: // '\025'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.volume_keys_action_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 22: // '\026'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.pref_category_tweaks, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 23: // '\027'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.reconnect_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 24: // '\030'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // bypass_resolution_verification_title and its summary sit at opcodes 24 and
                    // 25, as the web_contents_debugging_enabled pair does at 27 and 28.
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.bypass_resolution_verification_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 25: // '\031'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.bypass_resolution_verification_summary, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 26: // '\032'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Opcode 26 uses allow_notifications_hint, while allow_notifications itself is
                    // opcode 14.
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.allow_notifications_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 27: // '\033'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.web_contents_debugging_enabled_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 28: // '\034'
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.web_contents_debugging_enabled_summary, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }

            case 29: // '\035'
            // Opcode 29 and every unmatched opcode render pref_category_usb_camera, so a wrong
            // opcode shows this text instead of failing; (byte) 30 and (byte) -1 both land here.
            default:
            {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj1).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextRenderer.renderText(LifecycleUtils.stringResource(R.string.pref_category_usb_camera, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
