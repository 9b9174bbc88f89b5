package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose's composable-lambda factories under the names the screens call. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        if (block instanceof kotlin.jvm.functions.Function1 && block instanceof kotlin.jvm.functions.Function2
                && !(block instanceof kotlin.jvm.internal.FunctionBase)) {
            // A merged lambda class that is also a one-argument callback (StateLambda's labels) counts as Function1
            // for the lambda's cast to its (composer, changed) type (TypeIntrinsics): its two-argument body is handed on.
            kotlin.jvm.functions.Function2<Object, Object, Object> body = (kotlin.jvm.functions.Function2) block;
            block = (kotlin.jvm.functions.Function2<Object, Object, Object>) body::invoke;
        }
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambdaImpl create(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambdaImpl rememberLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambdaImpl rememberComposable(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    /** The protocol of a connection form's URL text (UrlInfo.detectProtocol); talkback also takes SLDP. */
    public static ProtocolType detectProtocol(String url, boolean talkback) {
        return UrlInfo.detectProtocol(url, talkback);
    }

    /** Whether the app holds a permission: PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    /** androidx.core's bundleOf: a Bundle holding the given key/value pairs. */
    public static android.os.Bundle bundleOf(kotlin.Pair... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    /** Closes a cursor (or any Closeable), ignoring null and a failure to close. */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
    /** The discard-changes question (EditorDialogs.discardChangesDialog). */
    public static void discardChangesDialog(Action onDiscard, Action onDismiss, Composer composer, int changed) {
        EditorDialogs.discardChangesDialog(onDiscard, onDismiss, composer, changed);
    }

    /**
     * The context of code that runs on in the caller's coroutine with the added context (kotlinx.coroutines'
     * CoroutineContext.newCoroutineContext(added), which folds the copyable thread context elements of both).
     * isNewCoroutine is false at the only caller (TransformingFlow), the case this hands on.
     */
    public static kotlin.coroutines.CoroutineContext foldContexts(kotlin.coroutines.CoroutineContext original,
            kotlin.coroutines.CoroutineContext added, boolean isNewCoroutine) {
        return kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(original, added);
    }

    /**
     * Reads what the channel has into buffer, waiting for content first (Ktor's ByteReadChannel.readAvailable);
     * -1 once the channel is closed. BufferedContinuation re-enters it under this name.
     */
    public static Object readSuspending(io.ktor.utils.io.ByteReadChannel source, java.nio.ByteBuffer buffer,
            kotlin.coroutines.Continuation continuation) {
        return io.ktor.utils.io.ByteReadChannelOperations_jvmKt.readAvailable(source, buffer, continuation);
    }
}
