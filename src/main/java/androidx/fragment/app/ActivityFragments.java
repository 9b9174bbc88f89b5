// Holder of the served FragmentActivity's package-private fragment controller, which unnamed/ConfigChangeConsumer (a
// copy of FragmentActivity's configuration-change and new-intent listeners) refreshes. Hands on to it.
package androidx.fragment.app;

public final class ActivityFragments {
    private ActivityFragments() {
    }

    /** FragmentActivity.mFragments. */
    public static FragmentController of(FragmentActivity activity) {
        return activity.mFragments;
    }
}
