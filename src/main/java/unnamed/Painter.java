package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers that the shrunk build merged into one holder; each hands on to the served
 * library function.
 */
public final class Painter {
    private Painter() {
    }

    /** BundleCompat.getParcelable: reads a Parcelable of the given class on every API level. */
    public static <T extends Parcelable> T getParcelableCompat(Bundle bundle, String key, Class<T> clazz) {
        return BundleCompat.getParcelable(bundle, key, clazz);
    }

    /** ViewModelKt.getViewModelScope: the view model's scope, cancelled when it is cleared. */
    public static CoroutineScope scopeOf(ViewModel owner) {
        return ViewModelKt.getViewModelScope(owner);
    }
}
