/*
 * Bundles typed casts for several Android framework services and accessors for
 * AutofillManager.class and StorageManager.UUID_DEFAULT. It also has static methods that each
 * build and throw one exception, with messages formed by appending the given values to a prefix.
 * An instance also serves as an ActivityResult callback that only null-checks its result, and as
 * an identity DoubleFunction.
 */
package unnamed;

import android.app.RemoteAction;
import android.app.usage.StorageStatsManager;
import android.os.storage.StorageManager;
import android.view.autofill.AutofillManager;
import android.view.textclassifier.TextClassifier;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import inet.ipaddr.AddressStringException;

import java.util.NoSuchElementException;
import java.util.UUID;

public final class ThrowUtils implements ActivityResultCallback<ActivityResult>, DoubleFunction {
    public final byte variant;

    public ThrowUtils(byte variant) {
        this.variant = variant;
    }

    /**
     * Only rejects a null result through getClass(); nothing else is done with it.
     */
    @Override
    public void onActivityResult(ActivityResult obj) {
        ActivityResult result = (ActivityResult) obj;

        // (an unused static read of the activity class stood here; it had no effect)
        result.getClass();

    }

    /**
     * Identity mapping: 0.5 returns 0.5.
     */
    @Override
    public double invoke(double value) {
        return value;
    }

    /**
     * Each as* helper is a plain cast. A wrong type throws ClassCastException, and null passes
     * through as null.
     */
    public static RemoteAction asRemoteAction(Object obj) {
        return (RemoteAction) obj;
    }

    public static StorageStatsManager asStorageStatsManager(Object obj) {
        return (StorageStatsManager) obj;
    }

    public static AutofillManager asAutofillManager(Object obj) {
        return (AutofillManager) obj;
    }

    public static TextClassifier asTextClassifier(Object obj) {
        return (TextClassifier) obj;
    }

    public static Class autofillManagerClass() {
        return AutofillManager.class;
    }

    public static UUID defaultStorageUuid() {
        return StorageManager.UUID_DEFAULT;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * AddressStringException is checked, so it is rethrown through sneakyThrow and this method
     * needs no throws clause. The indexed variant below declares it instead.
     */
    public static void throwAddressStringException(CharSequence address, String key) {
        try {
            throw new AddressStringException(address, key);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void throwAddressStringExceptionAt(CharSequence address, String key, int index) throws AddressStringException {
        throw new AddressStringException(address, key, index);
    }

    /**
     * chars must be non-null, since its toString() result becomes the whole message.
     */
    public static void throwIllegalArgumentValue(Object chars) {

        throw new IllegalArgumentException(chars.toString());
    }

    /**
     * The message is one followed by oth, then normalized, so (3, "x", "bad ") yields "bad 3x".
     * Null values append as the text null.
     */
    public static void throwIllegalArgumentValues(Object oth, Object normalized, String one) {
        throw new IllegalArgumentException(new StringBuilder(one).append(oth).append(normalized).toString());
    }

    public static void throwIllegalStateValue(Object retval, String one) {
        throw new IllegalStateException(new StringBuilder(one).append(retval).toString());
    }

    public static void throwNoSuchElementMessage(String message) {

        throw new NoSuchElementException(message);
    }

    /**
     * Values are appended after one in parameter order.
     */
    public static void throwIllegalStateValues(String one, Object knownCidr, Object knownMaskArray, Object normalized, Object oth) {
        throw new IllegalStateException(new StringBuilder(one).append(knownCidr).append(knownMaskArray).append(normalized).append(oth).toString());
    }

    /**
     * retval is kept as the cause; the message is msg followed by uri.
     */
    public static void throwRuntimeWithCause(String msg, Object uri, Throwable retval) {
        throw new RuntimeException(new StringBuilder(msg).append(uri).toString(), retval);
    }
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentMessage(Object text, String doubleInRangePrefix) {
        throw new IllegalArgumentException(new StringBuilder(doubleInRangePrefix).append(text).toString());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast checks nothing and the original throwable
        // propagates unchanged. The return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
