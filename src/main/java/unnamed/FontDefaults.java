/*
 * Creates one shared Codec2 default once, when the class is first initialized.
 */
package unnamed;

public abstract class FontDefaults {
   public static final Codec2 DEFAULT_FONT;

   static {
      CodecConfig config = new CodecConfig((byte)4);
      DEFAULT_FONT = new Codec2(config, (byte)1);
   }
}
