// The stream settings rows under the connections list (ComposableBlock2 kind 4, the connections route, takes two content
// slots beside its list; inferred: they held these rows, which no other route shows): SettingsStore, made as the DI
// graph's kind 18 makes it, and the first commit's row groups that draw it (SettingsRenderer kinds 2 to 8: autostart,
// USB camera, resolution check and web debugging, volume keys, enhanced RTMP/SEI/NTP, connection maximum and
// reconnect, trusted certificates; IdleNotificationRows: notification permission and idle timeout).
package unnamed.settingspages;

import android.Manifest;
import android.content.Context;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function1;
import unnamed.ActionTask;
import unnamed.ExceptionStreamsKt;
import unnamed.IdleNotificationRows;
import unnamed.IoDispatcher2;
import unnamed.Ops;
import unnamed.SettingsRenderer;
import unnamed.SettingsStore;
import unnamed.ViewModelLookup;
import unnamed.lifecycleutils.RecordComposables;

public final class StreamSettingsRows {
    private StreamSettingsRows() {
    }

    /** The rows, in a column's content (their scope argument is only null-checked). */
    public static void rows(Composer composer) {
        SettingsStore settings = (SettingsStore) ViewModelLookup.screenModel(SettingsStore.class,
                (Function1<Object, Object>) context -> create((Context) context), composer);
        MutableState state = (MutableState) SnapshotStateKt.collectAsState(settings.state, null, composer, 0, 1);
        ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
        for (byte kind = 2; kind <= 8; kind++) {
            new SettingsRenderer(state, settings, kind).invoke(scope, composer, 0);
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        new IdleNotificationRows(RecordComposables.permissionState(Manifest.permission.POST_NOTIFICATIONS, composer),
                context, settings, state).invoke(scope, composer, 0);
    }

    /**
     * SettingsStore as ActionDispatcher kind 18 builds it: its nineteen ActionTask collectors (kinds 10 to 18, then 0
     * to 9) on the IO dispatcher, then started with InitAction kind 0, whose body is not in the tree; the store's one
     * start-up step, saveSelectedValue (the codec and the entitlement), runs in its place (inferred).
     */
    private static SettingsStore create(Context context) {
        SettingsStore settings = new SettingsStore(context);
        for (byte task : new byte[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9}) {
            ExceptionStreamsKt.launch$default(Ops.scope(settings), IoDispatcher2.IO, null,
                    new ActionTask(settings, null, task), 2);
        }
        settings.start(continuation -> settings.saveSelectedValue(continuation));
        return settings;
    }
}
