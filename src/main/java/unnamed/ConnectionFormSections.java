// The connection form's sections over StreamViewModel's field setters (ContentLambda kind 0: name, mode, login and
// password, WebRTC token, talkback buffering), handing on to the forms' fields and pickers. Plainest working form,
// inferred from the form's calls and StreamSettings2's fields; the labels are string resources added for them.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.softvelum.larixbroadcaster.web.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectionFormSections {
    private ConnectionFormSections() {
    }

    /** Each setter is remembered and keyed on the view model's identity like the form's other fields. Remembers viewModel::name bound through SettingsMethodRef of the given kind. */
    private static Function1 setter(StreamViewModel viewModel, String name, String signature, int kind,
            Composer composer) {
        boolean changed = composer.changedInstance(viewModel);
        Object setter = composer.rememberedValue();
        if (changed || setter == Composer.Companion.getEmpty()) {
            setter = new SettingsMethodRef(1, viewModel, StreamViewModel.class, name, signature, 0, (byte) kind);
            composer.updateRememberedValue(setter);
        }
        return (Function1) setter;
    }

    /** The connection's name field. */
    public static void nameSection(MutableState state, StreamViewModel viewModel, Composer composer) {
        String name = ((StreamSettings2) state.getValue()).name;
        PrefFields.textField(R.string.connection_name, name,
                setter(viewModel, "onNameChange", "onNameChange(Ljava/lang/String;)V", 0, composer), false, null, 0,
                composer, 0, 56);
    }

    /** The connection's mode picker: audio and video, video only, audio only (inferred: RecordingMode's order). */
    public static void modeSection(MutableState state, StreamViewModel viewModel, Composer composer) {
        List labels = ConnectionSections.listOf(new String[]{StringRes.get(R.string.connection_mode_audio_video, composer),
                StringRes.get(R.string.connection_mode_video_only, composer),
                StringRes.get(R.string.connection_mode_audio_only, composer)});
        Choices.selector(StringRes.get(R.string.connection_mode, composer), labels,
                ((StreamSettings2) state.getValue()).mode,
                setter(viewModel, "onModeChange", "onModeChange(I)V", 1, composer), composer, 0);
    }

    /** Login and password of an RTMP CDN or RTSP server; both are marked while the credentials are not valid. */
    public static void authSection(MutableState state, StreamViewModel viewModel, Composer composer) {
        StreamSettings2 settings = (StreamSettings2) state.getValue();
        ValidationError error = settings.credentialsError;
        boolean invalid = !(error instanceof EmptyFilter);
        Function2 supporting = invalid ? (Function2<Composer, Integer, Unit>) (c, changed) -> {
            unnamed.broadcastuihelpers.Texts.text(SliderPrefs.errorText(error, settings.isTalkback, c, 0, 0), null, 0L,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            return Unit.INSTANCE;
        } : null;
        PrefFields.textField(R.string.connection_login, settings.username,
                setter(viewModel, "onUsernameChange", "onUsernameChange(Ljava/lang/String;)V", 2, composer), invalid,
                null, 0, composer, 0, 48);
        PasswordInput.field(R.string.connection_password, settings.password,
                setter(viewModel, "onPasswordChange", "onPasswordChange(Ljava/lang/String;)V", 3, composer), invalid,
                supporting, 0, composer, 0, 32);
    }

    /** The WebRTC section: the token (API key) field, saved as the connection's password. */
    public static void advancedSection(MutableState state, StreamViewModel viewModel, Composer composer) {
        PasswordInput.field(R.string.connection_token, ((StreamSettings2) state.getValue()).token,
                setter(viewModel, "onTokenChange", "onTokenChange(Ljava/lang/String;)V", 4, composer), false, null, 0,
                composer, 0, 56);
    }

    /** The talkback (incoming connection) section: the buffering field in milliseconds (saved within 100..3000). */
    public static void talkbackSection(MutableState state, StreamViewModel viewModel, Composer composer) {
        FormWidgets.numberField(null, R.string.connection_buffering, ((StreamSettings2) state.getValue()).buffering,
                setter(viewModel, "onBufferingChange", "onBufferingChange(Ljava/lang/String;)V", 5, composer), null, 0,
                composer, 0, 49);
    }
}
