/*
 * Serializer for CharSequence values that works only with Android Bundle-based encoders and
 * decoders. It reads and writes the value under the key held by the BundleDecoder or
 * BundleEncoder. Any other encoder or decoder gets an IllegalArgumentException naming the
 * "kotlin.CharSequence" serial name.
 */
package unnamed;

import android.os.Bundle;

public final class CharSequenceSerializer implements Codec3 {
    public static final CharSequenceSerializer INSTANCE = new CharSequenceSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = TextStyler.buildDescriptor("kotlin.CharSequence", new SerialDescriptor[0]);

    @Override // unnamed.Codec3
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override // unnamed.Codec3
    public final Object deserialize(ValueDecoder valueDecoder) {
        return decodeCharSequence(valueDecoder);
    }

    /**
     * Decoding reads bundle.getCharSequence(key); a missing or null entry is reported as a missing
     * key.
     */
    public static CharSequence decodeCharSequence(ValueDecoder valueDecoder) {
        if (valueDecoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) valueDecoder;
            Bundle bundle = bundleDecoder.bundle;
            String str = bundleDecoder.key;
            // Fails with NullPointerException if the decoder has no key set.
            str.getClass();
            CharSequence charSequence = bundle.getCharSequence(str);
            if (charSequence == null) {
                AmfWriter.throwMissingKey(str);
                throw null;
            }
            return charSequence;
        }
        // A decoder that is not a BundleDecoder cannot supply a CharSequence and is rejected here.
        ThrowUtils.throwIllegalArgumentValue(ComposableRunner.decodeError(DESCRIPTOR.serialName, valueDecoder));
        return null;
    }

    @Override // unnamed.Codec3
    public final void serialize(ComposableLambdaFactory encoder, Object value) {
        encodeCharSequence(encoder, (CharSequence) value);
    }

    public static void encodeCharSequence(ComposableLambdaFactory encoder, CharSequence charSequence) {
        // A null value fails here, before the encoder type is checked.
        charSequence.getClass();
        if (encoder instanceof BundleEncoder) {
            BundleEncoder bundleEncoder = (BundleEncoder) encoder;
            Bundle bundle = bundleEncoder.bundle;
            String str = bundleEncoder.key;
            str.getClass();
            // The value is stored as-is under the encoder's current key, replacing any earlier
            // entry with that key.
            bundle.putCharSequence(str, charSequence);
            return;
        }
        ThrowUtils.throwIllegalArgumentValue(ComposableRunner.encodeError(DESCRIPTOR.serialName, encoder));
    }
}
