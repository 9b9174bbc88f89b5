// Holder of small shared helpers; areEqual hands on to Kotlin's Intrinsics.areEqual.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The label of a link dialog's button that opens the link (VideoSettingsContent kind 20): "Open". */
    public static final androidx.compose.runtime.internal.ComposableLambda linkButtonLabel =
            unnamed.mediautils.MediaDialogContents.stringText(-884123803, com.softvelum.larixbroadcaster.web.R.string.open_link_action);
}
