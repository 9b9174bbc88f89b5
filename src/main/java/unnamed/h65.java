package unnamed;

import java.util.Collection;

/** Shrunk holder; F is Kotlin's Collection.toTypedArray: the collection's elements in an array of arr's type. */
public final class h65 {
    private h65() {
    }

    public static Object[] F(Collection<?> collection, Object[] arr) {
        return collection.toArray(arr);
    }

    // The camera settings' rationale dialog (ComposeUtils.requestCameraPermission): its icon and its text. Inferred
    // from the dialog, shown while the camera permission is refused, whose OK leaves the screen.
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl a0 = (androidx.compose.runtime.internal.ComposableLambdaImpl)
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1850210001, true,
                    (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> {
                        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                            unnamed.mediautils.MediaDialogContents.icon(androidx.compose.material.icons.filled.WarningKt.getWarning(
                                    androidx.compose.material.icons.Icons.Filled.INSTANCE), composer);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return kotlin.Unit.INSTANCE;
                    });
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl b0 = (androidx.compose.runtime.internal.ComposableLambdaImpl)
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1850210002, true,
                    (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> {
                        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                            unnamed.mediautils.MediaDialogContents.text(
                                    com.softvelum.larixbroadcaster.web.R.string.camera_permission_rationale, composer);
                        } else {
                            composer.skipToGroupEnd();
                        }
                        return kotlin.Unit.INSTANCE;
                    });
}
