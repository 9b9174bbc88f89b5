// Holder of the served FragmentManager's package-private members that unnamed/FragmentResultCallback (a copy of its
// activity-result callbacks) reads: the queue of launched fragments, a launch's fragment id and request code, and the
// store's lookup of a fragment by that id. Hands on to them.
package androidx.fragment.app;

import java.util.ArrayDeque;

public final class LaunchedFragments {
    private LaunchedFragments() {
    }

    /** FragmentManager.mLaunchedFragments (its LaunchedFragmentInfo entries, oldest first). */
    public static ArrayDeque<?> of(FragmentManager fragmentManager) {
        return fragmentManager.mLaunchedFragments;
    }

    /** The id (mWho) of the fragment that a LaunchedFragmentInfo launched for. */
    public static String who(Object launched) {
        return ((FragmentManager.LaunchedFragmentInfo) launched).mWho;
    }

    /** The request code (mRequestCode) that a LaunchedFragmentInfo was launched with. */
    public static int requestCode(Object launched) {
        return ((FragmentManager.LaunchedFragmentInfo) launched).mRequestCode;
    }

    /**
     * The fragment store's fragment with that id, or null (inferred: the copy's call names no id; the served callbacks
     * look the fragment up by the launch's id).
     */
    public static Fragment findActive(FragmentManager fragmentManager, String who) {
        return fragmentManager.getFragmentStore().findFragmentByWho(who);
    }
}
