/*
 * Names Android audio devices and lists the input devices a user can pick. A static map pairs
 * device type codes with display names, and some codes are added only on newer API levels.
 * describeDevice turns one AudioDeviceInfo into an "id: product [TYPE]" line, and
 * describeRecordingDevice wraps that line for an active recording, adding a warning when the
 * system has silenced that client. getInputDevices asks AudioManager for input devices, keeps a
 * fixed set of types, and returns them keyed by their id as a decimal string, in ascending id
 * order.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Build;
import android.text.TextUtils;

import com.softvelum.larixbroadcaster.web.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class AudioDeviceNames {
    /**
     * Unmodifiable once the class is initialised. A lookup misses for any type not put here,
     * including the codes that the API level skipped (22 below API 26; 25, 26 and 29 below API
     * 31), and describeDevice then shows UNKNOWN.
     */
    public static final Map deviceTypeNames;

    static {
        final HashMap names = new HashMap();
        names.put(Integer.valueOf(15), "BUILTIN_MIC");
        names.put(Integer.valueOf(7), "BLUETOOTH_SCO");
        names.put(Integer.valueOf(8), "BLUETOOTH_A2DP");
        names.put(Integer.valueOf(3), "WIRED_HEADSET");
        names.put(Integer.valueOf(9), "HDMI");
        names.put(Integer.valueOf(18), "TELEPHONY");
        names.put(Integer.valueOf(13), "DOCK");
        names.put(Integer.valueOf(12), "USB_ACCESSORY");
        names.put(Integer.valueOf(11), "USB_DEVICE");
        if (Build.VERSION.SDK_INT >= 26) {
            names.put(Integer.valueOf(22), "USB_HEADSET");
        }

        names.put(Integer.valueOf(16), "FM_TUNER");
        names.put(Integer.valueOf(17), "TV_TUNER");
        names.put(Integer.valueOf(5), "LINE_ANALOG");
        names.put(Integer.valueOf(6), "LINE_DIGITAL");
        names.put(Integer.valueOf(20), "IP");
        names.put(Integer.valueOf(21), "BUS");
        if (Build.VERSION.SDK_INT >= 31) {
            names.put(Integer.valueOf(25), "REMOTE_SUBMIX");
            names.put(Integer.valueOf(26), "BLE_HEADSET");
        }

        names.put(Integer.valueOf(10), "HDMI_ARC");
        if (Build.VERSION.SDK_INT >= 31) {
            names.put(Integer.valueOf(29), "HDMI_EARC");
        }

        deviceTypeNames = Collections.unmodifiableMap(names);
    }

    /**
     * Uses info when it is given, otherwise the device of the recording configuration, and returns
     * an empty string when neither yields a device. configuration must be non-null whenever info
     * is null or the API level is 29 or higher, because it is dereferenced in those cases.
     */
    public static String describeRecordingDevice(Context context, AudioRecordingConfiguration configuration, AudioDeviceInfo info) {
        AudioDeviceInfo device = info;
        if (info == null) {
            device = configuration.getAudioDevice();
        }

        if (device == null) {
            return "";
        } else {
            String description = describeDevice(device);
            StringBuilder builder = new StringBuilder(description);
            // isClientSilenced exists only from API 29, so the version check comes first; the
            // warning is placed on its own line below the device description.
            if (Build.VERSION.SDK_INT >= 29 && configuration.isClientSilenced()) {
                builder.append("\n");
                builder.append(context.getString(R.string.audio_input_sharing_warning));
            }

            return builder.toString();
        }
    }

    /**
     * Example: id 7, type 11 and product "USB mic" give "7: USB mic [USB_DEVICE]". From API 28 a
     * space and the address are appended when the address is non-empty. Null input gives an empty
     * string.
     */
    public static String describeDevice(AudioDeviceInfo info) {
        if (info == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(info.getId());
            builder.append(": ");
            builder.append(info.getProductName().toString());
            builder.append(" [");
            String typeName = (String)deviceTypeNames.get(info.getType());
            String label = typeName;
            if (typeName == null) {
                label = "UNKNOWN";
            }

            builder.append(label);
            builder.append("]");
            String description = builder.toString();
            if (Build.VERSION.SDK_INT >= 28 && !TextUtils.isEmpty(info.getAddress())) {
                StringBuilder withAddress = new StringBuilder();
                withAddress.append(description);
                withAddress.append(" ");
                withAddress.append(info.getAddress());
                description = withAddress.toString();
            }

            return description;
        }
    }

    public static LinkedHashMap getInputDevices(Context context) {
        AudioDeviceInfo[] devices = ((AudioManager)context.getSystemService("audio")).getDevices(1);
        TreeMap devicesById = new TreeMap();

        // Keep only the supported input device types, ordered by device id
        for(AudioDeviceInfo device : devices) {
            int type = device.getType();
            // Types 19 and 27 pass this filter but have no entry in deviceTypeNames, so
            // describeDevice labels them UNKNOWN. If an id repeats, only the last device seen is
            // kept.
            if (type == 15 || type == 3 || type == 19 || type == 7 || type == 8 || type == 26 || type == 27 || type == 11 || type == 12 || type == 22) {
                devicesById.put(device.getId(), device);
            }
        }

        LinkedHashMap result = new LinkedHashMap();

        // The TreeMap has already sorted the Integer ids numerically, so id 9 is inserted before
        // id 10, although "10" sorts before "9" as text; the LinkedHashMap keeps that insertion
        // order.
        for(Map.Entry entry : (Set<Map.Entry>)devicesById.entrySet()) {
            try {
                result.put(((Integer)entry.getKey()).toString(), (AudioDeviceInfo)entry.getValue());
            } catch (NumberFormatException e) {
            }
        }

        return result;
    }
}
