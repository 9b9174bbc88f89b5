/*
 * Serializes an Android Parcelable by writing it to a Bundle and reading it back under a key, and
 * it works only with the bundle-backed encoder and decoder types. encode casts the value and
 * delegates to encodeParcelable. decode reads the entry back, with Parcelable as the expected
 * class. Any other encoder or decoder goes to an argument error built from the descriptor's serial
 * name.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableSerializer implements Codec3 {

   public static final ParcelableSerializer INSTANCE = new ParcelableSerializer();
   /**
    * Descriptor with the serial name android.os.Parcelable and no options; it also names this type
    * in error messages.
    */
   public final NamedDescriptor descriptor = TextStyler.buildDescriptor("android.os.Parcelable", new DescriptorOption[0]);

   @Override
   public void encode(ComposableLambdaFactory encoder, Object value) {
      encodeParcelable(encoder, (Parcelable)value);
   }

   @Override
   public DescriptorOption getDescriptor() {
      return this.descriptor;
   }

   @Override
   public Parcelable decode(DecoderInput decoder) {
      if (decoder instanceof BundleDecoderInput) {
         BundleDecoderInput input = (BundleDecoderInput)decoder;
         Bundle bundle = input.bundle;
         String key = input.key;
         Parcelable parcelable = (Parcelable)BundleAccess.getParcelable(bundle, key,
               StreamerUtils.getJavaClass(ClassReferences.get(Parcelable.class)));
         // An absent or null entry goes to the missing-key report instead of being returned as
         // null.
         if (parcelable == null) {
            AmfWriter.reportMissing(key);
            throw null;
         } else {
            return parcelable;
         }
      } else {
         ThrowUtils.throwIllegalArgumentValue(ComposableRunner.createDecodeError(this.descriptor.serialName, decoder));
         return null;
      }
   }

   public final void encodeParcelable(ComposableLambdaFactory encoder, Parcelable parcelable) {
      // getClass raises NullPointerException for a null parcelable before anything is written.
      parcelable.getClass();
      if (encoder instanceof BundleEncoderOutput) {
         BundleEncoderOutput output = (BundleEncoderOutput)encoder;
         Bundle bundle = output.bundle;
         String key = output.key;
         // A null key fails here in the same way, before the bundle is changed.
         key.getClass();
         bundle.putParcelable(key, parcelable);
      } else {
         ThrowUtils.throwIllegalArgumentValue(ComposableRunner.createEncodeError(this.descriptor.serialName, encoder));
      }
   }
}
