/*
 * Renders one settings label, chosen by the byte kind fixed at construction, as a Compose content
 * lambda that takes a Composer and an Integer of change flags. Every branch runs the same guard:
 * it asks the composer whether to execute, then either draws its content or calls skipToGroupEnd,
 * and returns Unit on both paths. Kinds 0 and 19 draw a default icon through IconsKt.DrawImage,
 * and kind 7 passes its string to ComposeUtils.SettingsTitle. The other branches look up a string
 * resource and pass it to TextComposable.Text. Kinds 29 and up, and any negative kind, fall to the
 * default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsLabelContent implements Function2 {
    /**
     * Fixed per instance, with no range check; each value picks exactly one label branch.
     */
    public final byte kind;

    public SettingsLabelContent(byte kind) {
        this.kind = kind;
    }

    /**
     * Expects a Composer first and an Integer second. Other types throw ClassCastException at the
     * casts, and a null Integer fails when unboxed.
     */
    @Override
    public final Object invoke(Object object, Object integer) {
        byte kind = this.kind;
        // The one Unit result, returned from both the drawn path and the skipped path of every
        // branch.
        Unit unit = Unit.INSTANCE;
        // Each case casts the arguments into its own locals, so no branch depends on another
        // branch's variables.
        switch (kind) {
            case 0: {
                Composer seed = (Composer)object;
                int changed = (Integer)integer;
                // The guard passes (changed & 3) != 2 and changed & 1 to shouldExecute. For
                // changed = 2 or 6 the first argument is false; for 0, 1 or 3 it is true. The
                // second argument is 1 only for odd values.
                if (seed.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Unlike the text branches, this one draws an image taken from
                    // CharacterUtils.getDefaultIcon, with null for the two object arguments after
                    // it.
                    IconsKt.DrawImage(CharacterUtils.getDefaultIcon(), null, null, 0L, seed, 48, 12);
                    return unit;
                }
                // When shouldExecute returns false nothing is drawn, and skipToGroupEnd moves the
                // composer past the rest of the current group in place of drawing it.
                seed.skipToGroupEnd();
                return unit;
            }
            case 1: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kind 1 is the only branch that formats its resource, supplying 5L as the
                    // single format argument through getFormattedString.
                    String s = LifecycleUtils.getFormattedString(R.string.weblayer_limit, new Object[]{5L}, composer);
                    // Every text branch makes this same Text call and varies only the string; the
                    // zeros, nulls, false and the last constant are identical each time.
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 2 shows allow_location_access. As in the other text branches, getString
            // resolves the resource through the composer, so it runs only on the execute path.
            case 2: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.allow_location_access, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kinds 3 to 6 differ only in their resource: layers_advanced_settings,
            // layers_reorder_title, layers_check_title and layers_preview_title, in that order.
            case 3: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.layers_advanced_settings, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 4: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.layers_reorder_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 5: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.layers_check_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 6: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.layers_preview_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 7: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.pause_mode_title, composer);
                    // Kind 7 goes through ComposeUtils.SettingsTitle with 0 as its last argument
                    // instead of the long Text call, so that helper decides how the text looks.
                    ComposeUtils.SettingsTitle(s, composer, 0);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kinds 8 to 10 cover auto_standby, show_pause_hint and pause_mode_layers_title, each
            // with the plain Text call.
            case 8: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.auto_standby, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 9: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.show_pause_hint, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 10: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.pause_mode_layers_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kinds 11 to 13 label three layer lists, using layers_pause_list_title,
            // layers_standby_list_title and layers_mute_list_title.
            case 11: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.layers_pause_list_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 12: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.layers_standby_list_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 13: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.layers_mute_list_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kinds 14 to 18 map in order to save_overlay_selection, mute_audio_title,
            // black_out_preview_title, show_preview_overlays_title and video_codec_title.
            case 14: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.save_overlay_selection, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 15: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.mute_audio_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 16: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.black_out_preview_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 17: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.show_preview_overlays_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 18: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.video_codec_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 19: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kind 19 is the second icon branch. It takes its image from
                    // Surface2.getDefaultIcon instead of CharacterUtils and uses the same
                    // DrawImage arguments as kind 0.
                    IconsKt.DrawImage(Surface2.getDefaultIcon(), null, null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kinds 20 to 23 pair bitrate-mode and codec-profile titles, first the avc_ resources
            // and then the hevc_ ones.
            case 20: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.avc_bitrate_mode_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 21: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.avc_codec_profile_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 22: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.hevc_bitrate_mode_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 23: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.hevc_codec_profile_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kind 24 shows use_custom_recorder_title with the shared Text call.
            case 24: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.use_custom_recorder_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kinds 25 and 26 resolve the same resource, video_size_title, so they render
            // identical text.
            case 25: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.video_size_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 26: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.video_size_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Kinds 27 and 28 show bitrate_title and split_record_hint respectively.
            case 27: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.bitrate_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 28: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.split_record_hint, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Shows bitrate_edit_title for kind 29, and for any kind outside 0 to 28, including
            // negative bytes, since no explicit case handles them.
            default: {
                Composer composer = (Composer)object;
                int changed = (Integer)integer;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String s = LifecycleUtils.getString(R.string.bitrate_edit_title, composer);
                    TextComposable.Text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }
}
