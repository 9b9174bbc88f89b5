/*
 * Plain mutable holder of three long timing fields, with no behavior.
 */
package unnamed;

public final class FrameTimings {
   public long presentationUs;
   public long decodeUs;
   public long renderUs;
}
