// The onboarding screens OnboardingActivity shows one after another for the ids of its "screens" extra.
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.app.ActivityCompat;

import com.dorsara.streamer.OnboardingActivity;
import com.softvelum.larixbroadcaster.web.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kind 0 is the activity's content: one page per known screen id ("notifications", "location"), each with a
 * title, a hint where strings.xml has one, an OK button that asks for the screen's permission and a Skip
 * button. Both buttons go on to the next page; ids without a page are passed over. After the last page the
 * activity finishes with RESULT_OK.
 */
public final class OnboardingContent implements Function2 {
    public static final String SCREEN_NOTIFICATIONS = "notifications";
    public static final String SCREEN_LOCATION = "location";

    public final OnboardingActivity activity;
    public final List<String> screens;
    public final byte kind;

    public OnboardingContent(OnboardingActivity activity, List<String> screens, byte kind) {
        this.activity = activity;
        this.screens = screens;
        this.kind = kind;
    }

    /** The title of a screen id, 0 for an id that has no page. */
    public static int titleOf(String screen) {
        if (SCREEN_NOTIFICATIONS.equals(screen)) {
            return R.string.allow_notifications;
        }
        if (SCREEN_LOCATION.equals(screen)) {
            return R.string.allow_location_access;
        }
        return 0;
    }

    /** The hint under the title, 0 when there is none. */
    public static int hintOf(String screen) {
        return SCREEN_NOTIFICATIONS.equals(screen) ? R.string.allow_notifications_hint : 0;
    }

    /** The runtime permissions a screen's OK button asks for; empty when the system has nothing to ask. */
    public static String[] permissionsOf(String screen) {
        if (SCREEN_NOTIFICATIONS.equals(screen)) {
            return Build.VERSION.SDK_INT >= 33 ? new String[] {Manifest.permission.POST_NOTIFICATIONS} : new String[0];
        }
        if (SCREEN_LOCATION.equals(screen)) {
            return new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        return new String[0];
    }

    /** The first page at or after index that has content; screens.size() when none is left. */
    public final int nextPage(int index) {
        while (index < screens.size() && titleOf(screens.get(index)) == 0) {
            index++;
        }
        return index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = SnapshotIntStateKt.mutableIntStateOf(nextPage(0));
            composer.updateRememberedValue(value);
        }
        MutableIntState page = (MutableIntState) value;
        int index = page.getIntValue();
        if (index >= screens.size()) {
            EffectsKt.SideEffect(new Step(this, page, null, (byte) 2), composer, 0);
            return Unit.INSTANCE;
        }
        String screen = screens.get(index);
        Modifier modifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1f), OnboardingPadding.PAGE);
        ColumnKt.Column(modifier, Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(),
                new Page(this, page, screen), composer, 0, 0);
        return Unit.INSTANCE;
    }

    /** The column of one page: title, hint and the two buttons. */
    static final class Page implements Function3 {
        final OnboardingContent content;
        final MutableIntState page;
        final String screen;

        Page(OnboardingContent content, MutableIntState page, String screen) {
            this.content = content;
            this.page = page;
            this.screen = screen;
        }

        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            String title = StringResources_androidKt.stringResource(titleOf(screen), composer, 0);
            TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineSmall(), composer, 0, 0, 131070);
            int hint = hintOf(screen);
            if (hint != 0) {
                TextComposables.text(StringResources_androidKt.stringResource(hint, composer, 0), null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            ButtonKt.Button(new Step(content, page, screen, (byte) 0), null, false, null, null, null, null, null, null,
                    new Label(R.string.ok_action), composer, 0, 510);
            ButtonRenderer.render(new Step(content, page, screen, (byte) 1), null, false, null, null, null,
                    new Label(R.string.skip_action), composer, 0, 510);
            return Unit.INSTANCE;
        }
    }

    /** A button's text. */
    static final class Label implements Function3 {
        final int text;

        Label(int text) {
            this.text = text;
        }

        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            TextComposables.text(StringResources_androidKt.stringResource(text, composer, 0), null, 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
    }

    /** Kind 0: OK (asks for the permissions, then the next page); kind 1: Skip; kind 2: finishes after the last page. */
    static final class Step implements Function0 {
        final OnboardingContent content;
        final MutableIntState page;
        final String screen;
        final byte kind;

        Step(OnboardingContent content, MutableIntState page, String screen, byte kind) {
            this.content = content;
            this.page = page;
            this.screen = screen;
            this.kind = kind;
        }

        @Override
        public Object invoke() {
            OnboardingActivity activity = content.activity;
            switch (kind) {
                case 0: {
                    String[] permissions = permissionsOf(screen);
                    if (permissions.length > 0) {
                        ActivityCompat.requestPermissions(activity, permissions, 0);
                    }
                    page.setIntValue(content.nextPage(page.getIntValue() + 1));
                    break;
                }
                case 1:
                    page.setIntValue(content.nextPage(page.getIntValue() + 1));
                    break;
                default:
                    if (!activity.isFinishing()) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
            }
            return Unit.INSTANCE;
        }
    }
}
