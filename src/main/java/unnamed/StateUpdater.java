/*
 * Collects values from a flow and writes each one into one field of the AudioState held in the
 * view model's _state, with kind choosing the field and how the value is converted. Every case
 * follows the same loop: read the current state, build a copy through AudioState.copy with the
 * converted value in one argument slot and fixed literals elsewhere, and repeat until h on the
 * state holder returns true for the value read and the copy. Each emission returns Unit as soon as
 * that loop ends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.stateupdater.jf4;

public final class StateUpdater implements FlowCollector {
    /**
     * kind values 0 to 12 select a specific field; any other value takes the float branch at the
     * end.
     */
    public final byte kind;
    /**
     * Typed as AudioSettingsLoader but read through its BaseViewModel type to reach _state.
     */
    public final AudioSettingsLoader holder;

    public StateUpdater(AudioSettingsLoader audioSettingsLoader, byte b) {
        this.kind = b;
        this.holder = audioSettingsLoader;
    }

    @Override // unnamed.FrameDispatchRequest
    public final Object emit(Object value, Continuation continuation) {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        BaseViewModel baseViewModel = holder;
        switch (b) {
            case 0:
                boolean booleanValue = ((Boolean) value).booleanValue();
                jf4 stateFlowImpl = baseViewModel._state;
                // Each pass re-reads the state and rebuilds the copy from it, so a retry never
                // reuses the snapshot that h did not accept.
                while (true) {
                    Object value2 = stateFlowImpl.getValue();
                    AudioState audioState = (AudioState) value2;
                    // The emitted Boolean, false included, fills the first argument slot after the
                    // state.
                    if (stateFlowImpl.h(value2, AudioState.copy(audioState, booleanValue, null, null, null, null, 0, null, null, 0, 0, null, null, 0, false, false, null, false, false, null, false, null, null, 0.0f, false, 33554429))) {
                        break;
                    }
                }
                return unit;
            case 1:
                boolean booleanValue2 = ((Boolean) value).booleanValue();
                jf4 stateFlowImpl2 = baseViewModel._state;
                while (true) {
                    Object value3 = stateFlowImpl2.getValue();
                    AudioState audioState2 = (AudioState) value3;
                    // The emitted Boolean fills the 20th argument slot after the state.
                    if (stateFlowImpl2.h(value3, AudioState.copy(audioState2, false, null, null, null, null, 0, null, null, 0, 0, null, null, 0, false, false, null, false, false, null, booleanValue2, null, null, 0.0f, false, 32505855))) {
                        break;
                    }
                }
                return unit;
            case 2:
                boolean booleanValue3 = ((Boolean) value).booleanValue();
                jf4 stateFlowImpl3 = baseViewModel._state;
                while (true) {
                    Object value4 = stateFlowImpl3.getValue();
                    AudioState audioState3 = (AudioState) value4;
                    // The emitted Boolean fills the 15th argument slot after the state.
                    if (stateFlowImpl3.h(value4, AudioState.copy(audioState3, false, null, null, null, null, 0, null, null, 0, 0, null, null, 0, false, booleanValue3, null, false, false, null, false, null, null, 0.0f, false, 33521663))) {
                        break;
                    }
                }
                return unit;
            case 3:
                boolean booleanValue4 = ((Boolean) value).booleanValue();
                jf4 stateFlowImpl4 = baseViewModel._state;
                while (true) {
                    Object value5 = stateFlowImpl4.getValue();
                    AudioState audioState4 = (AudioState) value5;
                    // The emitted Boolean fills the 18th argument slot after the state.
                    if (stateFlowImpl4.h(value5, AudioState.copy(audioState4, false, null, null, null, null, 0, null, null, 0, 0, null, null, 0, false, false, null, false, booleanValue4, null, false, null, null, 0.0f, false, 33292287))) {
                        break;
                    }
                }
                return unit;
            case 4:
                String str = (String) value;
                jf4 stateFlowImpl5 = baseViewModel._state;
                while (true) {
                    Object value6 = stateFlowImpl5.getValue();
                    AudioState audioState5 = (AudioState) value6;
                    // The emitted String goes unchanged into the 23rd slot; a null emission is
                    // passed through as null.
                    if (stateFlowImpl5.h(value6, AudioState.copy(audioState5, false, null, null, null, null, 0, null, null, 0, 0, null, null, 0, false, false, null, false, false, null, false, null, str, 0.0f, false, 29360127))) {
                        break;
                    }
                }
                return unit;
            case 5:
                boolean booleanValue5 = ((Boolean) value).booleanValue();
                jf4 stateFlowImpl6 = baseViewModel._state;
                while (true) {
                    Object value7 = stateFlowImpl6.getValue();
                    AudioState audioState6 = (AudioState) value7;
                    // The emitted Boolean fills the 25th and last slot.
                    if (stateFlowImpl6.h(value7, AudioState.copy(audioState6, false, null, null, null, null, 0, null, null, 0, 0, null, null, 0, false, false, null, false, false, null, false, null, null, 0.0f, booleanValue5, 16777215))) {
                        break;
                    }
                }
                return unit;
            case 6:
                String str2 = (String) value;
                jf4 stateFlowImpl7 = baseViewModel._state;
                while (true) {
                    Object value8 = stateFlowImpl7.getValue();
                    AudioState audioState7 = (AudioState) value8;
                    // The emitted String goes unchanged into the 2nd slot.
                    if (stateFlowImpl7.h(value8, AudioState.copy(audioState7, false, str2, null, null, null, 0, null, null, 0, 0, null, null, 0, false, false, null, false, false, null, false, null, null, 0.0f, false, 33554427))) {
                        break;
                    }
                }
                return unit;
            case 7:
                String str3 = (String) value;
                jf4 stateFlowImpl8 = baseViewModel._state;
                while (true) {
                    Object value9 = stateFlowImpl8.getValue();
                    AudioState audioState8 = (AudioState) value9;
                    // The emitted String goes unchanged into the 3rd slot.
                    if (stateFlowImpl8.h(value9, AudioState.copy(audioState8, false, null, str3, null, null, 0, null, null, 0, 0, null, null, 0, false, false, null, false, false, null, false, null, null, 0.0f, false, 33554423))) {
                        break;
                    }
                }
                return unit;
            case 8:
                String str6 = (String) value;
                jf4 stateFlowImpl9 = baseViewModel._state;
                while (true) {
                    Object value10 = stateFlowImpl9.getValue();
                    AudioState audioState9 = (AudioState) value10;
                    // The string is converted by IntParser.parse with 1 as its first argument, and
                    // the resulting int fills the 6th slot.
                    if (stateFlowImpl9.h(value10, AudioState.copy(audioState9, false, null, null, null, null, IntParser.parse(1, str6), null, null, 0, 0, null, null, 0, false, false, null, false, false, null, false, null, null, 0.0f, false, 33554367))) {
                        break;
                    }
                }
                return unit;
            case 9:
                String str7 = (String) value;
                jf4 stateFlowImpl10 = baseViewModel._state;
                while (true) {
                    Object value11 = stateFlowImpl10.getValue();
                    AudioState audioState10 = (AudioState) value11;
                    // Same conversion, but with 0 as the first argument; the int fills the 9th
                    // slot.
                    if (stateFlowImpl10.h(value11, AudioState.copy(audioState10, false, null, null, null, null, 0, null, null, IntParser.parse(0, str7), 0, null, null, 0, false, false, null, false, false, null, false, null, null, 0.0f, false, 33553919))) {
                        break;
                    }
                }
                return unit;
            case 10:
                String str4 = (String) value;
                jf4 stateFlowImpl11 = baseViewModel._state;
                while (true) {
                    Object value12 = stateFlowImpl11.getValue();
                    AudioState audioState11 = (AudioState) value12;
                    AudioSettings audioSettings = AudioSettings.INSTANCE;
                    // getClass on the emitted string throws NullPointerException for null before
                    // the preference is read.
                    str4.getClass();
                    // The sample-rate preference is read and parsed with Integer.parseInt on every
                    // pass, so a non-numeric stored value throws NumberFormatException. That int
                    // is IntParser.parse's first argument and the emitted string its second, and
                    // the result fills the 10th slot.
                    String str5 = (String) AudioSettings.INSTANCE.getSampleRateListPref().getValue();
                    if (stateFlowImpl11.h(value12, AudioState.copy(audioState11, false, null, null, null, null, 0, null, null, 0, IntParser.parse(Integer.parseInt(str5), str4), null, null, 0, false, false, null, false, false, null, false, null, null, 0.0f, false, 33553407))) {
                        break;
                    }
                }
                return unit;
            case 11:
                // Any Number is narrowed with intValue, so 2.9 becomes 2; the result fills the
                // 13th slot.
                int intValue = ((Number) value).intValue();
                jf4 stateFlowImpl12 = baseViewModel._state;
                while (true) {
                    Object value13 = stateFlowImpl12.getValue();
                    AudioState audioState12 = (AudioState) value13;
                    if (stateFlowImpl12.h(value13, AudioState.copy(audioState12, false, null, null, null, null, 0, null, null, 0, 0, null, null, intValue, false, false, null, false, false, null, false, null, null, 0.0f, false, 33546239))) {
                        break;
                    }
                }
                return unit;
            case 12:
                boolean booleanValue6 = ((Boolean) value).booleanValue();
                jf4 stateFlowImpl13 = baseViewModel._state;
                while (true) {
                    Object value14 = stateFlowImpl13.getValue();
                    AudioState audioState13 = (AudioState) value14;
                    // The emitted Boolean fills the 14th slot.
                    if (stateFlowImpl13.h(value14, AudioState.copy(audioState13, false, null, null, null, null, 0, null, null, 0, 0, null, null, 0, booleanValue6, false, null, false, false, null, false, null, null, 0.0f, false, 33538047))) {
                        break;
                    }
                }
                return unit;
            default:
                // Any Number is narrowed with floatValue and fills the 24th slot.
                float floatValue = ((Number) value).floatValue();
                jf4 stateFlowImpl14 = baseViewModel._state;
                while (true) {
                    Object value15 = stateFlowImpl14.getValue();
                    AudioState audioState14 = (AudioState) value15;
                    if (stateFlowImpl14.h(value15, AudioState.copy(audioState14, false, null, null, null, null, 0, null, null, 0, 0, null, null, 0, false, false, null, false, false, null, false, null, null, floatValue, false, 25165823))) {
                        break;
                    }
                }
                return unit;
        }
    }
}
