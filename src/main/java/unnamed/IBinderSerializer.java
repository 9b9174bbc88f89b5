/*
 * Decodes an IBinder only from a BundleDecoder, by looking up the decoder's current key in its
 * Bundle. Any other decoder goes to ThrowUtils.fail with a mismatch message naming the
 * android.os.IBinder descriptor.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public abstract class IBinderSerializer implements Codec3 {
    public static final TypeDescriptor descriptor = TextStyler.primitiveDescriptor("android.os.IBinder", new DescriptorKind[0]);

    public static IBinder decodeBinder(ValueDecoder decoder) {
        if (decoder instanceof BundleDecoder) {
            BundleDecoder binderWrapper = (BundleDecoder) decoder;
            Bundle bundle = binderWrapper.bundle;
            String key = binderWrapper.key;
            IBinder iBinder = bundle.getBinder(key);
            if (iBinder == null) {
                // A null binder under the key is reported through missingKey, and throw null keeps
                // the method from falling through.
                AmfWriter.missingKey(key);
                throw null;
            }
            return iBinder;
        }
        ThrowUtils.fail(ComposableRunner.decoderMismatchMessage(descriptor.serialName, decoder));
        return null;
    }
}
