/*
 * Packs thirty small composable lambda bodies into one Function3 class, and the byte index fixed
 * at construction picks which body runs. Each call receives a value argument, the Composer and a
 * changed bitmask. Most bodies ignore the value argument. Each body uses the mask, and
 * Composer.changed where needed, to decide whether to emit UI or call skipToGroupEnd, and then
 * returns Unit. Most bodies emit a single text from a string resource such as ok_action or
 * cancel_action. The others render a connection label, a divider, a formatted indent or byte size,
 * or an arrow image, or they forward to a content lambda passed as the argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.entity.Connection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.composablenames.Dispatchers;

/**
 * Holds no state besides index, so the argument type that invoke expects (Connection,
 * DividerStyle, Float, Function2, Boolean or none) is fixed by the index chosen at construction.
 */
public final class ComposableLambdaHolder implements Function3 {
    /**
     * Set once in the constructor and never changed, so a holder always runs the same branch.
     */
    public final byte index;

    public ComposableLambdaHolder(byte b) {
        this.index = b;
    }

    /**
     * Each branch casts its own arguments, so passing an argument type that does not match the
     * chosen index throws ClassCastException. In every branch c must be a non-null Integer because
     * it is unboxed.
     */
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (this.index) {
            // Shows a connection's name, or a resource fallback when the name is blank.
            case 0:
                Connection connection = (Connection) a;
                Composer composer = (Composer) b;
                int intValue = (Integer) c;
                // Calling getClass throws NullPointerException when connection is null, before any
                // composer work starts.
                connection.getClass();
                int flags = intValue;
                // When the argument's state bits (mask 6) are zero, the caller has said nothing
                // about the argument. The body then compares it itself and records 4 for different
                // or 2 for same.
                if ((intValue & 6) == 0) {
                    // When bit 8 is clear, changed compares by equality; when it is set,
                    // changedInstance compares by identity. Example: incoming mask 8 with a
                    // different Connection instance gives 8 | 4 = 12.
                    flags |= ((flags & 8) == 0 ? composer.changed(connection) : composer.changedInstance(connection)) ? 4 : 2;
                }
                // shouldExecute gets false as its first argument only when the mask bits worth 1,
                // 2 and 16 read exactly 18. That means the argument is known to be the same, bit
                // 16 is set and the force bit 1 is clear. Example: mask 18 may skip, while 19 or
                // 20 runs. The low bit is passed separately as the force flag.
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    String label;
                    // A blank name falls back to the ndi_source resource string through
                    // HashUtils.groupedString, which gets its own key 928336718.
                    if (IntParser.isBlank(connection.getName())) {
                        label = HashUtils.groupedString(composer, 928336718, R.string.ndi_source, composer, false);
                    } else {
                        // This branch opens and closes an empty group with a different key, so
                        // each branch has its own group. Switching between a blank and a non-blank
                        // name therefore does not mix their slot data.
                        composer.startReplaceGroup(928339538);
                        composer.endReplaceGroup();
                        label = IntParser.displayName(connection.getName());
                    }
                    TextComposable.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Skipping leaves the text emitted by the previous composition of this group
                    // in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Renders a full-width strip in dividerStyle.color. Only equality of dividerStyle is
            // checked here, with no identity variant as in case 0.
            case 1:
                DividerStyle dividerStyle = (DividerStyle) a;
                Composer composer2 = (Composer) b;
                int intValue2 = (Integer) c;
                int flags2 = intValue2;
                if ((intValue2 & 6) == 0) {
                    flags2 |= composer2.changed(dividerStyle) ? 4 : 2;
                }
                if (composer2.shouldExecute((flags2 & 19) != 18, flags2 & 1)) {
                    // The chain is built outward from AlignmentCenter.EMPTY: padding with 0.0f and
                    // Dimensions.verticalPadding, then full width, then height
                    // Dimensions.dividerThickness, then the background with
                    // BackgroundModifier.defaultShape. Because the background comes after the
                    // padding, the colour does not cover the padded space.
                    SelectionUtils.SelectionContainer(BackgroundModifier.background(Dispatchers.height(Dispatchers.fillMaxWidth(CollectionArrays.padding(AlignmentCenter.EMPTY, 0.0f, Dimensions.verticalPadding, 1), 1.0f), Dimensions.dividerThickness), dividerStyle.color, BackgroundModifier.defaultShape), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) b;
                int intValue3 = (Integer) c;
                // Bodies like this one use no argument, so only the force bit 1 and bit 16 matter.
                // The test (mask & 17) != 16 lets the body skip only when bit 16 is set and
                // recomposition is not forced. Example: mask 16 may skip, while 17 or 0 runs.
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // Every text branch passes the same fixed trailing arguments, so the string
                    // looked up through SettingsUtil.getString is the only thing that differs
                    // between them.
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) b;
                int intValue4 = (Integer) c;
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.import_action, composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) b;
                int intValue5 = (Integer) c;
                if (composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.cancel_action, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) b;
                int intValue6 = (Integer) c;
                if (composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                // Unboxing the argument to float throws if it is null or not a Float.
                float indent = (Float) a;
                Composer composer7 = (Composer) b;
                int intValue7 = (Integer) c;
                int flags7 = intValue7;
                if ((intValue7 & 6) == 0) {
                    // The float overload of changed compares the primitive value, so recomposing
                    // with the same indent records 2 and may skip.
                    flags7 |= composer7.changed(indent) ? 4 : 2;
                }
                if (composer7.shouldExecute((flags7 & 19) != 18, flags7 & 1)) {
                    // The indent is rounded by BackgroundModifier.roundToInt and boxed as the only
                    // format argument of safe_margins_indent_summary.
                    TextComposable.text(SettingsUtil.getFormattedString(R.string.safe_margins_indent_summary, new Object[]{BackgroundModifier.roundToInt(indent)}, composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) b;
                int intValue8 = (Integer) c;
                if (composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.import_action, composer8), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) b;
                int intValue9 = (Integer) c;
                if (composer9.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.cancel_action, composer9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) b;
                int intValue10 = (Integer) c;
                if (composer10.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) b;
                int intValue11 = (Integer) c;
                if (composer11.shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.layer_select_file_title, composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) b;
                int intValue12 = (Integer) c;
                if (composer12.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.layer_position_adjust_title, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) b;
                int intValue13 = (Integer) c;
                if (composer13.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.discard_action, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) b;
                int intValue14 = (Integer) c;
                if (composer14.shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.cancel_action, composer14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) b;
                int intValue15 = (Integer) c;
                if (composer15.shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.save_action, composer15), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) b;
                int intValue16 = (Integer) c;
                if (composer16.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer16), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) b;
                int intValue17 = (Integer) c;
                if (composer17.shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) b;
                int intValue18 = (Integer) c;
                if (composer18.shouldExecute((intValue18 & 17) != 16, intValue18 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) b;
                int intValue19 = (Integer) c;
                if (composer19.shouldExecute((intValue19 & 17) != 16, intValue19 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                // Treats the argument as a count of megabytes and shows it as a formatted byte
                // size.
                float megabytes = (Float) a;
                Composer composer20 = (Composer) b;
                int intValue20 = (Integer) c;
                int flags20 = intValue20;
                if ((intValue20 & 6) == 0) {
                    flags20 |= composer20.changed(megabytes) ? 4 : 2;
                }
                if (composer20.shouldExecute((flags20 & 19) != 18, flags20 & 1)) {
                    // The rounded value is scaled by 1024 twice, and the trailing 1024L makes the
                    // last multiplication long. Example: a value that rounds to 5 gives 5 * 1024 *
                    // 1024 = 5,242,880, which is passed to StreamUtilsKt.formatBytes.
                    TextComposable.text(StreamUtilsKt.formatBytes(BackgroundModifier.roundToInt(megabytes) * 1024 * 1024L), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) b;
                int intValue21 = (Integer) c;
                if (composer21.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                // The argument itself is the content to draw, so this body only decides whether to
                // call it.
                Function2 function2 = (Function2) a;
                Composer composer22 = (Composer) b;
                int intValue22 = (Integer) c;
                int flags22 = intValue22;
                if ((intValue22 & 6) == 0) {
                    // changedInstance compares the lambda by identity, so a newly allocated but
                    // equivalent lambda counts as changed and the body runs.
                    flags22 |= composer22.changedInstance(function2) ? 4 : 2;
                }
                if (composer22.shouldExecute((flags22 & 19) != 18, flags22 & 1)) {
                    // Only the bits under mask 14 are forwarded as the child's changed mask, which
                    // keeps the lambda's same or different state and drops the force bit and bit
                    // 16. Example: flags 20 forwards 4.
                    function2.invoke(composer22, flags22 & 14);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) b;
                int intValue23 = (Integer) c;
                if (composer23.shouldExecute((intValue23 & 17) != 16, intValue23 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.cancel_action, composer23), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) b;
                int intValue24 = (Integer) c;
                if (composer24.shouldExecute((intValue24 & 17) != 16, intValue24 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer24), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) b;
                int intValue25 = (Integer) c;
                if (composer25.shouldExecute((intValue25 & 17) != 16, intValue25 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.cancel_action, composer25), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) b;
                int intValue26 = (Integer) c;
                if (composer26.shouldExecute((intValue26 & 17) != 16, intValue26 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer26), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) b;
                int intValue27 = (Integer) c;
                if (composer27.shouldExecute((intValue27 & 17) != 16, intValue27 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.cancel_action, composer27), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The Boolean is unboxed and discarded. The cast still throws if the argument is not a
            // Boolean, and the image drawn never depends on its value.
            case 27:
                ((Boolean) a).booleanValue();
                Composer composer28 = (Composer) b;
                int intValue28 = (Integer) c;
                if (composer28.shouldExecute((intValue28 & 17) != 16, intValue28 & 1)) {
                    PainterHelper.DrawImage(StreamerUtils.getKeyboardArrowRight(), null, null, 0L, composer28, 48, 12);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) b;
                int intValue29 = (Integer) c;
                if (composer29.shouldExecute((intValue29 & 17) != 16, intValue29 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.ok_action, composer29), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any index without its own case, including 29 and above and every negative byte,
            // renders cancel_action.
            default:
                Composer composer30 = (Composer) b;
                int intValue30 = (Integer) c;
                if (composer30.shouldExecute((intValue30 & 17) != 16, intValue30 & 1)) {
                    TextComposable.text(SettingsUtil.getString(R.string.cancel_action, composer30), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
