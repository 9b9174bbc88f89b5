/*
 * Composable label and icon content for settings rows, all reading one Compose State. The kind
 * code given at construction picks a branch in invoke. Each branch casts the state's value to the
 * type it expects (AudioState, SafeMarginsState, a Number, FlagState or BitrateSettings) and then
 * draws either a TextLabel with a summary string or a vector icon. Icons are built the first time
 * they are needed and kept in static fields, so later compositions reuse them.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.streamerutils2.ImageVectorBuilder;
import unnamed.streamerutils2.StreamerUtils2NamesKt;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.mischelpers.InputGainMessage;

/**
 * The State passed in must hold the value type that the chosen kind casts to; otherwise invoke
 * throws ClassCastException the first time it runs.
 */
public final class SettingsLabelContent2 implements Function2 {
   /**
    * Values 0 to 10 each select their own branch; every other value, including negatives, takes
    * the default adaptive-bitrate summary.
    */
   public final byte kind;
   /**
    * Each branch reads this State through getValue while composing, so the current value is read
    * on every run.
    */
   public final State stateHolder;

   public SettingsLabelContent2(State stateHolder, byte kind) {
      this.kind = kind;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         // Kinds 0 to 3 read an AudioState (inferred from its fields: kind 0 the input gain as the input-gain
         // message, kinds 1 to 3 the AEC, AGC and NS labels in the order the state declares them).
         // Kinds 0 to 3 read an AudioState. Only kind 0 wraps its message (statusMessage) in a new
         // StateProvider, and it passes 0 where the others pass 8.
         case 0: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            // The first argument to shouldExecute is false only when the low two bits of the flags
            // are 2. When it returns false, skipToGroupEnd leaves the earlier output in place.
            // Every branch repeats this check.
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               // inputGainDb is wrapped in a new InputGainMessage on each run before
               // getErrorMessage turns it into text.
               AudioUIKt.TextLabel(MiscHelpersKt.getErrorMessage(new InputGainMessage(((AudioState)this.stateHolder.getValue()).inputGainDb), false, composer, 0, 1), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               AudioUIKt.TextLabel(MiscHelpersKt.getErrorMessage(((AudioState)this.stateHolder.getValue()).hasAec, false, composer, 8, 1), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               AudioUIKt.TextLabel(MiscHelpersKt.getErrorMessage(((AudioState)this.stateHolder.getValue()).hasAgc, false, composer, 8, 1), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               AudioUIKt.TextLabel(MiscHelpersKt.getErrorMessage(((AudioState)this.stateHolder.getValue()).hasNs, false, composer, 8, 1), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               // marginSize is the only format argument for safe_margins_indent_summary.
               Object[] formatArgs = new Object[]{((SafeMarginsState)this.stateHolder.getValue()).marginSize};
               AudioUIKt.TextLabel(SettingsUtil.formatString(R.string.safe_margins_indent_summary, formatArgs, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               // The icon vector is built once and cached
               ImageVector icon = ComposableRunner.addIcon;
               if (icon == null) {
                  ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = IconDefaults.fillType;
                  SolidColor fill = StreamerUtils2NamesKt.SolidBrush(ColorHolder.defaultColor);
                  PathBuilder path = new PathBuilder((byte)2);
                  // Traced from (19,13), the path outlines a plus sign in the 24 by 24 viewport.
                  // Its arms are 2 units thick (x 11 to 13 and y 11 to 13) and span 5 to 19 on
                  // both axes.
                  path.moveTo(19.0F, 13.0F);
                  path.horizontalLineToRelative(-6.0F);
                  path.verticalLineToRelative(6.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(-6.0F);
                  path.horizontalLineTo(5.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.horizontalLineToRelative(6.0F);
                  path.verticalLineTo(5.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(6.0F);
                  path.horizontalLineToRelative(6.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  // addPath gives the finished node list and the solid brush to the builder, and
                  // build then produces the ImageVector that is cached.
                  ImageVectorBuilder.addPath(builder, path.nodes, fill);
                  icon = builder.build();
                  ComposableRunner.addIcon = icon;
               }

               // Unlike kind 6, the icon gets a modifier made from the state's float value, so the
               // State here must hold a Number.
               PainterHelper.DrawImage(icon, null, ByteKeyedAction.modifierFor(((Number)this.stateHolder.getValue()).floatValue()), 0L, composer, 48, 8);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               ImageVector icon;
               // hasUnread true selects the unread icon cached in MediaUtils.cachedQuinary; false
               // selects the plain mail icon in UiHelpers.overlayMutedState. Once both have been
               // built, toggling the flag never rebuilds either one.
               if (((FlagState)this.stateHolder.getValue()).hasUnread) {
                  icon = MediaUtils.cachedQuinary;
                  if (icon == null) {
                     ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MarkEmailUnread", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = IconDefaults.fillType;
                     SolidColor fill = StreamerUtils2NamesKt.SolidBrush(ColorHolder.defaultColor);
                     PathBuilder path = new PathBuilder((byte)2);
                     // The first subpath is the envelope with its top-right corner cut away. The
                     // second subpath, from (16,5), is a circle of radius 3 centred at (19,5) that
                     // sits in that gap.
                     path.moveTo(22.0F, 8.98F);
                     path.verticalLineTo(18.0F);
                     path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                     path.horizontalLineTo(4.0F);
                     path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                     path.verticalLineTo(6.0F);
                     path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                     path.horizontalLineToRelative(10.1F);
                     path.curveTo(14.04F, 4.32F, 14.0F, 4.66F, 14.0F, 5.0F);
                     path.curveToRelative(0.0F, 1.48F, 0.65F, 2.79F, 1.67F, 3.71F);
                     path.lineTo(12.0F, 11.0F);
                     path.lineTo(4.0F, 6.0F);
                     path.verticalLineToRelative(2.0F);
                     path.lineToRelative(8.0F, 5.0F);
                     path.lineToRelative(5.3F, -3.32F);
                     path.curveTo(17.84F, 9.88F, 18.4F, 10.0F, 19.0F, 10.0F);
                     path.curveTo(20.13F, 10.0F, 21.16F, 9.61F, 22.0F, 8.98F);
                     path.close();
                     path.moveTo(16.0F, 5.0F);
                     path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                     path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                     path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                     path.reflectiveCurveTo(16.0F, 3.34F, 16.0F, 5.0F);
                     path.close();
                     ImageVectorBuilder.addPath(builder, path.nodes, fill);
                     icon = builder.build();
                     // Assigned only after build returns, so if building throws, the field stays
                     // null and the next run tries again.
                     MediaUtils.cachedQuinary = icon;
                  }
               } else {
                  icon = UiHelpers.overlayMutedState;
                  if (icon == null) {
                     ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Mail", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = IconDefaults.fillType;
                     SolidColor fill = StreamerUtils2NamesKt.SolidBrush(ColorHolder.defaultColor);
                     PathBuilder path = new PathBuilder((byte)2);
                     // Two subpaths: a rounded rectangle from (2,4) to (22,20), and a V-shaped
                     // band 2 units tall that runs from (4,6) down to (12,11) and back up to
                     // (20,6).
                     path.moveTo(20.0F, 4.0F);
                     path.lineTo(4.0F, 4.0F);
                     path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                     path.lineTo(2.0F, 18.0F);
                     path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                     path.horizontalLineToRelative(16.0F);
                     path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                     path.lineTo(22.0F, 6.0F);
                     path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                     path.close();
                     path.moveTo(20.0F, 8.0F);
                     path.lineToRelative(-8.0F, 5.0F);
                     path.lineToRelative(-8.0F, -5.0F);
                     path.lineTo(4.0F, 6.0F);
                     path.lineToRelative(8.0F, 5.0F);
                     path.lineToRelative(8.0F, -5.0F);
                     path.verticalLineToRelative(2.0F);
                     path.close();
                     ImageVectorBuilder.addPath(builder, path.nodes, fill);
                     icon = builder.build();
                     // As with the unread icon, the field is set only after build has succeeded.
                     UiHelpers.overlayMutedState = icon;
                  }
               }

               // Passes no modifier, unlike kind 5.
               PainterHelper.DrawImage(icon, null, null, 0L, composer, 48, 12);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               int summaryRes;
               if (((BitrateSettings)this.stateHolder.getValue()).useBitrateTable) {
                  // The on and off summaries are fetched with getString and take no format
                  // arguments.
                  summaryRes = R.string.use_bitrate_table_summary_on;
               } else {
                  summaryRes = R.string.use_bitrate_table_summary_off;
               }

               AudioUIKt.TextLabel(SettingsUtil.getString(summaryRes, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               // Kinds 8 and 9 share the bitrate_kbps format and differ only in passing minBitrate
               // or maxBitrate.
               Object[] formatArgs = new Object[]{((BitrateSettings)this.stateHolder.getValue()).minBitrate};
               AudioUIKt.TextLabel(SettingsUtil.formatString(R.string.bitrate_kbps, formatArgs, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               Object[] formatArgs = new Object[]{((BitrateSettings)this.stateHolder.getValue()).maxBitrate};
               AudioUIKt.TextLabel(SettingsUtil.formatString(R.string.bitrate_kbps, formatArgs, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 10: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               Object[] formatArgs = new Object[]{((BitrateSettings)this.stateHolder.getValue()).keyFrameInterval};
               // keyFrameInterval is the only format argument for key_frame_interval_sec.
               AudioUIKt.TextLabel(SettingsUtil.formatString(R.string.key_frame_interval_sec, formatArgs, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Composer composer = (Composer)composerObject;
            int changedBits = (Integer)flagsObject;
            if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
               // adaptiveMode values 1, 2 and 3 select the logarithmic-descend, ladder-ascend and
               // hybrid summaries. Any other value, such as 0 or 4, shows the off text.
               int mode = ((BitrateSettings)this.stateHolder.getValue()).adaptiveMode;
               int groupKey;
               int summaryRes;
               if (mode != 1) {
                  if (mode != 2) {
                     if (mode != 3) {
                        summaryRes = R.string.adaptive_bitrate_off;
                        // Each summary has its own constant key, which is passed with the resource
                        // id to getStringInGroup.
                        groupKey = 1561948431;
                     } else {
                        summaryRes = R.string.adaptive_bitrate_hybrid_info;
                        groupKey = 1561945367;
                     }
                  } else {
                     summaryRes = R.string.adaptive_bitrate_ladder_ascend_info;
                     groupKey = 1561939742;
                  }
               } else {
                  summaryRes = R.string.adaptive_bitrate_logarithmic_descend_info;
                  groupKey = 1561933796;
               }

               AudioUIKt.TextLabel(HashUtils.getStringInGroup(composer, groupKey, summaryRes, composer, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
