/*
 * Turns each value callback from a settings row into a RecorderAction for the codec capability
 * view model. The kind byte fixed at construction decides how the argument is cast and which
 * action is built from it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.time.DurationUnit;

/**
 * One callback serves many inputs; kind picks which event goes to the view model, and every branch
 * returns Unit.
 * Events are the RecorderAction the recorder settings rows imply (inferred from the callers: 0 custom recorder
 * switch, 1 size, 2 resolution/mode, 3 bitrate slider, 4 overlays switch, 5 codec, 6/7 AVC mode/profile, 8/9 HEVC
 * mode/profile, 10 split interval, 11 reserved space, 12 record switch, 13 file name prefix, 14+ split switch).
 */
public final class EventDispatcher implements ValueCallback {
   public final byte kind;
   public final CodecCapabilityViewModel channel;

   /**
    * kind must match the row the callback is attached to, because invoke casts obj to the type
    * that kind expects. A mismatched pair fails with ClassCastException.
    */
   public EventDispatcher(CodecCapabilityViewModel codecCapabilityViewModel, byte b) {
      this.kind = b;
      this.channel = codecCapabilityViewModel;
   }

   @Override
   public final Object invoke(Object obj) {
      byte b = this.kind;
      Unit unit = Unit.INSTANCE;
      BaseViewModel baseViewModel = this.channel;
      switch (b) {
         // The toggle cases still unbox obj as Boolean, so a non-Boolean fails, but the value is
         // ignored: the action flips the setting rather than setting it to obj.
         case 0:
            ((Boolean) obj).booleanValue();
            baseViewModel.onEvent(RecorderAction.ToggleCustomRecorder.INSTANCE);
            return unit;
         case 1:
            Size2 size2 = (Size2) obj;
            baseViewModel.onEvent(new RecorderAction.SelectSize(size2));
            return unit;
         case 2:
            String str = (String) obj;
            baseViewModel.onEvent(new RecorderAction.SetRecorderMode(str));
            return unit;
         case 3:
            // The Integer is passed through unchanged as the bitrate.
            baseViewModel.onEvent(new RecorderAction.SetBitrate(((Integer) obj).intValue()));
            return unit;
         case 4:
            ((Boolean) obj).booleanValue();
            baseViewModel.onEvent(RecorderAction.ToggleOverlays.INSTANCE);
            return unit;
         case 5:
            String str2 = (String) obj;
            baseViewModel.onEvent(new RecorderAction.SelectCodec(str2));
            return unit;
         case 6:
            String str3 = (String) obj;
            baseViewModel.onEvent(new RecorderAction.SetAvcBitrateMode(str3));
            return unit;
         case 7:
            String str4 = (String) obj;
            baseViewModel.onEvent(new RecorderAction.SetAvcProfile(str4));
            return unit;
         case 8:
            String str5 = (String) obj;
            baseViewModel.onEvent(new RecorderAction.SetHevcBitrateMode(str5));
            return unit;
         case 9:
            String str6 = (String) obj;
            baseViewModel.onEvent(new RecorderAction.SetHevcProfile(str6));
            return unit;
         // For example, 600 seconds becomes 10 minutes. The long result is then narrowed to int
         // for SetDuration.
         case 10:
            // Seconds are converted to whole minutes
            baseViewModel.onEvent(new RecorderAction.SetDuration((int)
                    DurationMath.toLong(DurationFactory.toDuration(((Long) obj).longValue(), DurationUnit.SECONDS),
                            DurationUnit.MINUTES)));
            return unit;
         case 11:
            // The slider float is rounded to an int and then reduced by 512. For example, 1536.4
            // sends 1024 and 512.0 sends 0.
            baseViewModel.onEvent(new RecorderAction.SetSpace(BackgroundModifier.roundToInt(((Float) obj).floatValue()) - 512));
            return unit;
         case 12:
            ((Boolean) obj).booleanValue();
            baseViewModel.onEvent(RecorderAction.ToggleMp4Record.INSTANCE);
            return unit;
         case 13:
            String str7 = (String) obj;
            baseViewModel.onEvent(new RecorderAction.SetPrefix(str7));
            return unit;
         // Every kind not listed above ends up here, so an unexpected kind is treated as the
         // split-record toggle.
         default:
            ((Boolean) obj).booleanValue();
            baseViewModel.onEvent(RecorderAction.ToggleSplitRecord.INSTANCE);
            return unit;
      }
   }
}
