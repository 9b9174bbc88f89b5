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
}
