package unnamed;

/** Helpers the stream screens call under this name. */
public abstract class StreamUtils {

    /** the smaller of two sizes in pixels */
    public static int minOf(int a, int b) {
        return Math.min(a, b);
    }

    /** Re-entry of the image-layer query of the licence gate (ImageLayerStore.collectImageLayers). */
    public static Object collectImageLayers(androidx.datastore.core.DataStore store, kotlin.coroutines.Continuation continuation) {
        return ImageLayerStore.collectImageLayers(store, continuation);
    }

    /**
     * The device's network status as Compose state (GrantedStatus.INSTANCE while a network is available). Inferred
     * from its caller, the update screen, which passes the check on as its "connected" flag.
     */
    public static androidx.compose.runtime.State permissionState(androidx.compose.runtime.Composer composer) {
        return NetworkStatus.state(composer);
    }

    /** LazyColumn, as the layers page's list calls it. */
    public static void itemList(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        unnamed.layereditor.LazyListView.f(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }
}
