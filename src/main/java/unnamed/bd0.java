/*
 * Implements a two-argument composable lambda whose byte variant, fixed at construction, picks one
 * of thirty branches of UI content. Each call casts the first argument to the Composer and the
 * second to an Integer of flags. It then asks the composer whether the group must run, and either
 * emits its content or calls skipToGroupEnd so the earlier output stands. Most branches show one
 * localized string through TextComposable.text. Two draw an icon, one shows a preference title,
 * and one emits nothing. The "select all" vector icon is built on first use and kept in a static
 * field shared by all instances.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.streamerutils2.ImageVectorBuilder;
import unnamed.streamerutils2.StreamerUtils2NamesKt;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant is the only state the switch reads, so instances with the same variant behave the same
 * and can be invoked any number of times.
 */
public final class bd0 implements Function2 {
   // Selects which composable content this lambda renders.
   public final byte variant;

   /**
    * Any byte is accepted: values 0 to 28 select their own case, and every other value falls to
    * the default branch.
    */
   public bd0(byte variant) {
      super();
      this.variant = variant;
   }

   @Override
   public final Object invoke(final Object arg1, final Object arg2) {
      final byte variant = this.variant;
      // Each branch casts arg1 to Composer and unboxes arg2 as Integer. A second argument of
      // another type throws ClassCastException, and a null one throws NullPointerException.
      switch (variant) {
         // Case 0 is the pattern the other text cases copy: resolve one string resource, then show
         // it, all under the same skip guard.
         case 0: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            // shouldExecute receives true when the low two bits of flags differ from 2, plus bit 0
            // of flags as its second value. Example: flags 2 passes (false, 0), the case where the
            // composer may skip, while flags 1 passes (true, 1).
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               // stringResource takes the composer, so the lookup happens during composition. The
               // remaining arguments are nulls, zeros and false, and the whole list, including the
               // final mask, is identical in every text branch.
               TextComposable.text(LifecycleUtils.stringResource(R.string.recording_with_overlays_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               // When the body does not run, skipToGroupEnd lets the composer keep this group's
               // previous content instead of leaving the group empty.
               composer.skipToGroupEnd();
            }

            // Function2 needs an Object result, so every branch returns Unit.INSTANCE; the visible
            // output exists only as calls made on the composer.
            return Unit.INSTANCE;
         }
         // Case 1 differs from case 0 only in resolving saf_permission_failed.
         case 1: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.saf_permission_failed, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Case 2 draws Surface2.defaultIcon instead of text, passing the same 48 and 12 values
         // that case 17 uses for its cached icon.
         case 2: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               PainterHelper.DrawImage(Surface2.defaultIcon(), null, null, 0L, composer, 48, 12);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Cases 3 to 16 follow case 0 exactly and differ only in their R.string id, so changing
         // the label of one variant means changing that one reference.
         case 3: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.no_camera_found, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.mp4rec_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 5: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.video_power_critical, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.split_record_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.record_duration_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 8: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.record_file_prefix_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 9: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.dcim_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 10: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.use_saf_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 11: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.reserve_space_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 12: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.reserve_space_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 13: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.storage_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 14: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.custom_recorder_category_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Cases 15 and 16 split restart_title and restart_info into two separate variants, as
         // cases 11 and 12 do for reserve_space_title and reserve_space_hint.
         case 15: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.restart_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 16: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.restart_info, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 17: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               // The "select all" icon is built once and cached.
               ImageVector icon = AnimationUtils3.cachedImageIcon;
               // The null check means the path below runs only while the static field is still
               // empty. Later calls, from this or any other instance, reuse the stored
               // ImageVector.
               if (icon == null) {
                  // The four 24 values match the 0 to 24 range that every coordinate in the path
                  // below falls inside.
                  final ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SelectAll", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  final int fillType = IconDefaults.defaultFillType;
                  // The fill is a solid brush of ColorPalette.defaultColor, applied to the whole
                  // path when it is added to the builder.
                  final SolidColor fill = StreamerUtils2NamesKt.SolidBrush(ColorPalette.defaultColor);
                  final PathBuilder path = new PathBuilder((byte)2);
                  // Top-left corner piece: from (3,5) right to (5,5), up to (5,3), then a relative
                  // curve ending 2 left and 2 down, back at (3,5).
                  path.moveTo(3.0F, 5.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.lineTo(5.0F, 3.0F);
                  path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                  path.close();
                  // Edge square: from (3,13), right 2 to (5,13), up 2 to (5,11), left to (3,11),
                  // down 2 back to (3,13). The icon has twelve such 2 by 2 blocks and four rounded
                  // corner pieces spaced around the border.
                  path.moveTo(3.0F, 13.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.lineTo(3.0F, 11.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(7.0F, 21.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.lineTo(7.0F, 19.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(3.0F, 9.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.lineTo(5.0F, 7.0F);
                  path.lineTo(3.0F, 7.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(13.0F, 3.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.lineTo(13.0F, 3.0F);
                  path.close();
                  // Top-right corner piece: from (19,3) down 2, right 2 to (21,5), then a curve
                  // ending 2 left and 2 up, back at (19,3).
                  path.moveTo(19.0F, 3.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                  path.close();
                  path.moveTo(5.0F, 21.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.lineTo(3.0F, 19.0F);
                  path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.close();
                  path.moveTo(3.0F, 17.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.lineTo(3.0F, 15.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(9.0F, 3.0F);
                  path.lineTo(7.0F, 3.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.lineTo(9.0F, 3.0F);
                  path.close();
                  path.moveTo(11.0F, 21.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(19.0F, 13.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  // Bottom-right corner piece: the relative curve from (19,21) ends at (21,19).
                  // The path then steps left 2 and down 2, back to (19,21).
                  path.moveTo(19.0F, 21.0F);
                  path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(19.0F, 9.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.lineTo(21.0F, 7.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(19.0F, 17.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(15.0F, 21.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(15.0F, 5.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.lineTo(17.0F, 3.0F);
                  path.horizontalLineToRelative(-2.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  // The large square runs from (7,17) right, up, left and down again, covering 7
                  // to 17 on both axes.
                  path.moveTo(7.0F, 17.0F);
                  path.horizontalLineToRelative(10.0F);
                  path.lineTo(17.0F, 7.0F);
                  path.lineTo(7.0F, 7.0F);
                  path.verticalLineToRelative(10.0F);
                  path.close();
                  // This 6 by 6 square is traced right, down, left and up, the opposite turn to
                  // the outer square. Under either fill rule its area stays unfilled, so the
                  // centre shows as a square frame.
                  path.moveTo(9.0F, 9.0F);
                  path.horizontalLineToRelative(6.0F);
                  path.verticalLineToRelative(6.0F);
                  path.lineTo(9.0F, 15.0F);
                  path.lineTo(9.0F, 9.0F);
                  path.close();
                  // Nodes are added after the last close, so every subpath above becomes part of
                  // the single filled path of the icon.
                  ImageVectorBuilder.addPath(builder, path.nodes, fill);
                  icon = builder.build();
                  // Storing the built icon makes the null check above fail on later calls, so the
                  // path is assembled only while the field is empty.
                  AnimationUtils3.cachedImageIcon = icon;
               }

               // Drawing happens whether the icon was just built or taken from the cache, with the
               // same 48 and 12 values as case 2.
               PainterHelper.DrawImage(icon, null, null, 0L, composer, 48, 12);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 18: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            // Case 18 has no content: it keeps the guard only so that a skipped call still reaches
            // skipToGroupEnd, and when the body would run it emits nothing.
            if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 19: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               // Case 19 passes the root header string to PreferenceTitle.show rather than
               // TextComposable.text, so this header goes through a different helper than every
               // other text case.
               PreferenceTitle.show(LifecycleUtils.stringResource(R.string.pref_fragment_header_root, composer), composer, 0);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Cases 20 to 28 each resolve one pref_fragment_header string, tuner through mp4rec,
         // using the same text call as case 0.
         case 20: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_tuner, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 21: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_camera, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 22: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_video, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 23: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_audio, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 24: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_grove, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 25: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_overlays, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 26: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_video_filters, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 27: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_pause_mode, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 28: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_mp4rec, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Default catches every variant not matched above, so 29, 127 and any negative byte such
         // as -1 all show pref_fragment_header_display.
         default: {
            final Composer composer = (Composer)arg1;
            final int flags = (Integer)arg2;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               TextComposable.text(LifecycleUtils.stringResource(R.string.pref_fragment_header_display, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
