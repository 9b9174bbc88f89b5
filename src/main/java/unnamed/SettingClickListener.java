/*
 * Handles a click on one option of the quick settings panel. The option's key and value update the
 * panel's camera state, and the matching callback on the panel's QuickSettingsListener is fired.
 * The white-balance key held by the panel and the focus mode key are handled first. Every other
 * key, and white-balance values other than the manual one, go through the switch, whose default
 * sends the key and value as a generic camera parameter.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.softvelum.larixbroadcaster.web.R;

public final class SettingClickListener implements View.OnClickListener {
   public final QuickSettingsPanel settings;
   public final String key;
   public final String value;
   public final LinearLayout container;

   public SettingClickListener(QuickSettingsPanel settings, String key, String value, LinearLayout container) {
      this.settings = settings;
      this.key = key;
      this.value = value;
      this.container = container;
   }

   public void onClick(View view) {
      QuickSettingsPanel panel = this.settings;
      QuickSettingsListener source = panel.stateSource;
      String panelKey = panel.continuousFocusValue;
      String key = this.key;
      // The white-balance key is not a constant but the string the panel keeps in
      // continuousFocusValue, so it must be tested before the literal keys.
      boolean matchesPanelKey = panelKey.equals(key);
      String value = this.value;
      View container = this.container;
      int focusMode = 0;
      if (matchesPanelKey) {
         panel.awbMode = value;
         SeekBar colorBar = (SeekBar)container.findViewById(panel.awbTemperatureBarId);
         boolean manual = panel.awbOffLabel.equals(panel.awbMode);
         colorBar.setEnabled(manual);
         // Only the manual (off) mode enables the temperature bar and pushes the current threshold
         // as color_temperature_factor. Any other value falls through to the switch, where the
         // default case reports it through onCameraParamChanged.
         if (manual) {
            source.onCameraParamChanged("color_temperature_factor", Integer.toString(panel.getSelectedCameraState().threshold));
            return;
         }
      } else if ("focus_mode_camera2".equals(key)) {
         panel.focusModeValue = value;
         SeekBar focusBar = (SeekBar)container.findViewById(panel.focusBarId);
         TextView focusLabel = (TextView)container.findViewById(panel.focusTextId);
         boolean manual = panel.focusManualLabel.equals(panel.focusModeValue);
         focusBar.setEnabled(manual);
         // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the label keeps its layout space when
         // hidden.
         focusLabel.setVisibility(manual ? 0 : 4);
         focusBar.setProgress(0);
         focusLabel.setText(panel.context.getString(R.string.focus_manual_inf));
         // Every focus change resets the bar to 0 and the distance to 0. Focus mode 3 is reported
         // for the continuous option, and 0 for any other option.
         if (panel.focusContinuousLabel.equals(value)) {
            focusMode = 3;
            panel.focusMode = 3;
         } else {
            panel.focusMode = 0;
         }

         panel.focusDistance = 0.0F;
         source.onFocusChanged(focusMode, 0.0F);
         return;
      }

      switch (key) {
         case "flip_camera":
            // Values are "id" or "id:subId", and choosing the camera already in use does nothing.
            // For example, "0:2" calls onCameraSelected("0", "2"), and "1" calls
            // onCameraSelected("1", null).
            if (!CameraHelper.cameraKey(panel.cameraId, panel.cameraSubId).equals(value)) {
               String[] parts = value.split(":");
               source.onCameraSelected(parts[0], parts.length > 1 ? parts[1] : null);
            }
            return;
         case "audio_input":
            source.onAudioDeviceChanged((AudioDeviceInfo)panel.audioInputs.get(value));
            return;
         case "concurrent_camera_select":
            // The select-all option is reported as null rather than as a camera id.
            source.selectConcurrentCamera("concurrent_camera_select_all".equals(value) ? null : value);
            return;
         default:
            source.onCameraParamChanged(key, value);
            return;
      }
   }
}
