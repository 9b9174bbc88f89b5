/*
 * Turns UI value callbacks into audio settings messages: kind picks the message type, the argument
 * is cast to its expected type, and the message is sent to the AudioSettingsLoader. For example,
 * kind 4 with 3.5f sends SetInputGain(3.5f). An argument of the wrong type fails the cast with
 * ClassCastException before anything is sent.
 */
package unnamed;

import kotlin.Unit;

public final class EventMapper implements ValueCallback {
    public final byte kind;
    public final AudioSettingsLoader target;

    public EventMapper(AudioSettingsLoader audioSettingsLoader, byte b) {
        this.kind = b;
        this.target = audioSettingsLoader;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 12 have their own case; 13 and every other value fall to default and send
        // SetBitrate.
        switch (this.kind) {
            case 0:
                int i = (Integer) obj;
                this.target.send(new SetSampleRate(i));
                break;
            case 1:
                int i2 = (Integer) obj;
                this.target.send(new SetFlacSampleRate(i2));
                break;
            case 2:
                ((Boolean) obj).booleanValue();
                this.target.send(ToggleRadioMode.INSTANCE);
                break;
            case 3:
                ((Boolean) obj).booleanValue();
                this.target.send(ToggleMixAppSound.INSTANCE);
                break;
            case 4:
                float f = (Float) obj;
                this.target.send(new SetInputGain(f));
                break;
            case 5:
                ((Boolean) obj).booleanValue();
                this.target.send(ToggleAec.INSTANCE);
                break;
            case 6:
                ((Boolean) obj).booleanValue();
                this.target.send(ToggleAgc.INSTANCE);
                break;
            case 7:
                ((Boolean) obj).booleanValue();
                this.target.send(ToggleNs.INSTANCE);
                break;
            case 8:
                ((Boolean) obj).booleanValue();
                this.target.send(ToggleBluetooth.INSTANCE);
                break;
            case 9:
                String str = (String) obj;
                // getClass dereferences the string, so a null argument throws NullPointerException
                // here rather than reaching SetAudioSrc.
                str.getClass();
                this.target.send(new SetAudioSrc(str));
                break;
            case 10:
                String str2 = (String) obj;
                str2.getClass();
                this.target.send(new SetMicrophoneDirection(str2));
                break;
            case 11:
                String str3 = (String) obj;
                str3.getClass();
                this.target.send(new SetCodec(str3));
                break;
            case 12:
                int i3 = (Integer) obj;
                this.target.send(new SetChannelCount(i3));
                break;
            default:
                int i4 = (Integer) obj;
                this.target.send(new SetBitrate(i4));
                break;
        }
        return Unit.INSTANCE;
    }
}
