// The connection pages of the settings back stack (job 30): the streaming connections list (SettingsSectionRoute
// .CONNECTIONS), the talkback (incoming) connections list (SettingsTalkbackRoute) and the connection editor (a
// StreamConfig route, ContentLambda kind 3), wired as the app's missing navigation graph showed them.
package unnamed.settingspages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.IncomingConnection;
import com.softvelum.larixbroadcaster.web.R;
import java.util.AbstractList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import unnamed.BroadcastUiHelpers;
import unnamed.ClassRef;
import unnamed.ComposerUpdater;
import unnamed.ConnectionStateMachine;
import unnamed.ConnectionUpdater2;
import unnamed.ConnectionsState;
import unnamed.ConnectionsStore;
import unnamed.ContentLambda;
import unnamed.DeferredListAction;
import unnamed.ExceptionStreamsKt;
import unnamed.FilterLambda;
import unnamed.LocalStoreOwner;
import unnamed.NavRouteKey;
import unnamed.Ops;
import unnamed.Rows;
import unnamed.SettingsPage;
import unnamed.SettingsRootRoute;
import unnamed.SettingsSectionRoute;
import unnamed.SettingsTalkbackRoute;
import unnamed.StoreTask;
import unnamed.StreamConfig;
import unnamed.TalkbackState;
import unnamed.TalkbackUiState;
import unnamed.TextComposables;
import unnamed.ValueCallback;
import unnamed.g73;
import unnamed.lifecycleutils.RecordComposables;
import unnamed.mediautils.MediaDialogContents;

public final class ConnectionsPages {
    /**
     * The connections list's view model as ActionDispatcher kind 23 (ComposableBlock2 kind 4's initializer) makes it:
     * its three StoreTask collectors on the IO dispatcher, then started with ConnectionStateMachine kind 2 (the NDI
     * flag). ActionDispatcher is left out of the build, so its steps are taken here.
     */
    private static final ValueCallback CONNECTIONS_INIT = context -> {
        ConnectionsStore store = new ConnectionsStore((Context) context);
        ExceptionStreamsKt.launch$default(Ops.scope(store), Dispatchers.getIO(), null, new StoreTask(store, null, (byte) 0), 2);
        ExceptionStreamsKt.launch$default(Ops.scope(store), Dispatchers.getIO(), null, new StoreTask(store, null, (byte) 1), 2);
        ExceptionStreamsKt.launch$default(Ops.scope(store), Dispatchers.getIO(), null, new StoreTask(store, null, (byte) 2), 2);
        store.start(new ConnectionStateMachine(store, null, (byte) 2));
        return store;
    };

    /** The talkback list's view model (TalkbackState reads the IncomingConnection box itself). */
    private static final ValueCallback TALKBACK_INIT = context -> new TalkbackState((Context) context);

    private ConnectionsPages() {
    }

    /** The page of route (one of this file's routes; any other draws nothing). */
    public static void show(NavRouteKey route, Function0<Unit> back, ValueCallback navigate, Composer composer) {
        if (route == SettingsSectionRoute.CONNECTIONS) {
            composer.startReplaceGroup(-1436055401);
            connections(back, navigate, composer);
            composer.endReplaceGroup();
        } else if (route == SettingsTalkbackRoute.INSTANCE) {
            composer.startReplaceGroup(-1436055402);
            talkback(route, back, navigate, composer);
            composer.endReplaceGroup();
        } else if (route instanceof StreamConfig) {
            composer.startReplaceGroup(-1436055403);
            // ContentLambda kind 3: the editor's view model (StreamViewModel through CreationCallback kind 24 for this
            // route) and its own scaffold (ConnectionEditor); its way back is ActivityAction on the back stack.
            // onResult: the navigation's result callback, which the editor never calls (no result is read back).
            Function2<Object, Object, Object> onResult = (first, second) -> Unit.INSTANCE;
            new ContentLambda(activityOf(composer), new BackStack(route, back, navigate), onResult, (byte) 3)
                    .invoke(route, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1436055404);
            composer.endReplaceGroup();
        }
    }

    /**
     * The streaming connections: ComposableBlock2 kind 4's view model (ConnectionsStore) and state. Its body
     * (CollectionArrays.content) is missing from the tree; what is there is each connection's on-air checkbox
     * (FilterLambda kind 3, at most maxActive on), shown here in one row per stored connection (inferred plainest
     * list: the name, the URL; a click opens the connection's editor), and the editor for a new connection (and a
     * new NDI one while NDI is licensed, ConnectionsState.ndiEnabled); under them the stream settings rows
     * (StreamSettingsRows, the route's content slots).
     */
    private static void connections(Function0<Unit> back, ValueCallback navigate, Composer composer) {
        ConnectionsStore store = (ConnectionsStore) viewModel(ConnectionsStore.class, CONNECTIONS_INIT, composer);
        if (store == null) {
            return;
        }
        MutableState uiState = (MutableState) SnapshotStateKt.collectAsState(store.state, null, composer, 0, 1);
        Function2<Composer, Integer, Unit> content = (c, changed) -> {
            ConnectionsState state = (ConnectionsState) uiState.getValue();
            for (Object item : state.connections) {
                Connection connection = (Connection) item;
                c.startMovableGroup(-1436055405, connection.getId());
                FilterLambda checkbox = new FilterLambda(uiState, store, (byte) 3);
                row(connection.getName(), connection.getUrl(), () -> navigate.invoke(new StreamConfig(false,
                        g73.B(connection.getUrl()), false, connection.getId())), (rc, rch) -> {
                            checkbox.invoke(connection, rc, 0);
                            return Unit.INSTANCE;
                        }, c);
                c.endMovableGroup();
            }
            addRow(null, () -> navigate.invoke(new StreamConfig(false, false, false, 0L)), c);
            if (state.ndiEnabled) {
                c.startReplaceGroup(-1436055406);
                addRow("NDI", () -> navigate.invoke(new StreamConfig(false, true, false, 0L)), c);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1436055407);
                c.endReplaceGroup();
            }
            StreamSettingsRows.rows(c);
            return Unit.INSTANCE;
        };
        SettingsPage.show(R.string.menu_connections, back, content, composer);
    }

    /**
     * The talkback (incoming) connections: TalkbackState and its state. The page's body is missing from the tree;
     * what is there is each connection's checkbox (FilterLambda kind 11, one on at a time), the editor of a stored one
     * (ListAppendAction kind 1's route, that class is left out of the build) and of a new one (DeferredListAction
     * kind 4 on the back stack), shown as the connections page shows them. Titled as ResultReducer kind 3's title.
     */
    private static void talkback(NavRouteKey route, Function0<Unit> back, ValueCallback navigate, Composer composer) {
        TalkbackState talkback = (TalkbackState) viewModel(TalkbackState.class, TALKBACK_INIT, composer);
        if (talkback == null) {
            return;
        }
        MutableState uiState = (MutableState) SnapshotStateKt.collectAsState(talkback.state, null, composer, 0, 1);
        DeferredListAction addNew = new DeferredListAction(new BackStack(route, back, navigate), (byte) 4);
        Function2<Composer, Integer, Unit> content = (c, changed) -> {
            for (Object item : ((TalkbackUiState) uiState.getValue()).connections) {
                IncomingConnection connection = (IncomingConnection) item;
                c.startMovableGroup(-1436055408, connection.getId());
                FilterLambda checkbox = new FilterLambda(uiState, talkback, (byte) 11);
                row(connection.getName(), connection.getUrl(),
                        () -> navigate.invoke(new StreamConfig(true, false, false, connection.getId())), (rc, rch) -> {
                            checkbox.invoke(connection, rc, 0);
                            return Unit.INSTANCE;
                        }, c);
                c.endMovableGroup();
            }
            addRow(null, addNew::invoke, c);
            return Unit.INSTANCE;
        };
        SettingsPage.show(R.string.pref_activity_header_incoming_connections, back, content, composer);
    }

    /** A list row: the name over the URL, the trailing content at its end; a click runs onClick. */
    private static void row(String name, String url, Function0<Object> onClick, Function2 trailing, Composer composer) {
        Rows.listItem(text(name == null ? "" : name), url == null ? null : text(url), onClick::invoke, null, false,
                null, 0L, 0L, trailing, composer, 0);
    }

    /** The row that opens the editor of a new connection: "Connection" (and the kind, if given) with an add button. */
    private static void addRow(String kind, Function0<Object> onClick, Composer composer) {
        Function2<Composer, Integer, Unit> title = (c, changed) -> {
            MediaDialogContents.text(R.string.connection_editor_title, c);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> add = (c, changed) -> {
            RecordComposables.iconButton(onClick, true, AddKt.getAdd(Icons.Filled.INSTANCE), c);
            return Unit.INSTANCE;
        };
        Rows.listItem(title, kind == null ? null : text(kind), onClick::invoke, null, false, null, 0L, 0L, add,
                composer, 0);
    }

    private static Function2<Composer, Integer, Unit> text(String value) {
        return (c, changed) -> {
            TextComposables.text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            return Unit.INSTANCE;
        };
    }

    /**
     * viewModel(modelClass) with a creation callback, as ComposableBlock2's route entries look theirs up; null (after
     * reporting) when the composition has no store owner.
     */
    private static ViewModel viewModel(Class<? extends ViewModel> modelClass, ValueCallback initializer,
            Composer composer) {
        ViewModelStoreOwner owner = LocalStoreOwner.current(composer);
        if (owner == null) {
            unnamed.ErrorReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return null;
        }
        ViewModelProvider.Factory factory = BroadcastUiHelpers.createViewModelFactory(
                ComposerUpdater.defaultFactory(owner), composer);
        CreationExtras extras = ConnectionUpdater2.withInitializer(ComposerUpdater.defaultExtras(owner), initializer);
        return unnamed.ViewModelLoader.get(ClassRef.of(modelClass), owner, factory, extras, composer, 0);
    }

    /** The activity the settings run in (ContentLambda kind 3 finishes it when its back stack has one entry). */
    private static Activity activityOf(Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * The settings back stack as the first commit's screens take it (a list of routes, navigation3's back stack):
     * adding a route hands it to navigate, taking the top one away runs back. A page is never the stack's only entry
     * (the main menu is under it), so it has two: the main menu and the page (inferred; the entries between them are
     * not known here and no caller reads them).
     */
    static final class BackStack extends AbstractList<Object> {
        private final NavRouteKey top;
        private final Function0<Unit> back;
        private final ValueCallback navigate;

        BackStack(NavRouteKey top, Function0<Unit> back, ValueCallback navigate) {
            this.top = top;
            this.back = back;
            this.navigate = navigate;
        }

        @Override
        public Object get(int index) {
            if (index == 0) {
                return SettingsRootRoute.INSTANCE;
            }
            if (index == 1) {
                return top;
            }
            throw new IndexOutOfBoundsException("Index: " + index);
        }

        @Override
        public int size() {
            return 2;
        }

        @Override
        public void add(int index, Object route) {
            navigate.invoke(route);
        }

        @Override
        public Object remove(int index) {
            back.invoke();
            return top;
        }
    }
}
