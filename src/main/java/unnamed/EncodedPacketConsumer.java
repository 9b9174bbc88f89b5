/*
 * Wraps one encoded buffer and its codec metadata into a VideoFrame and submits that frame to the
 * FrameSource passed to accept.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.function.Consumer;

public final class EncodedPacketConsumer implements Consumer {
   public final long timeUs;
   public final String codecName;
   public final byte[] payload;
   public final MediaCodec.BufferInfo bufferInfo;

   public EncodedPacketConsumer(long timeUs, String codecName, byte[] payload, MediaCodec.BufferInfo bufferInfo) {
      this.timeUs = timeUs;
      this.codecName = codecName;
      this.payload = payload;
      this.bufferInfo = bufferInfo;
   }

   @Override
   public void accept(Object o) {
      // The argument must be a FrameSource; anything else fails this cast with ClassCastException.
      FrameSource source = (FrameSource) o;
      VideoFrame frame = new VideoFrame(timeUs, 2, codecName, payload);
      MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
      // sequenceNumber takes the buffer's presentationTimeUs, which is separate from the timeUs
      // given to the frame constructor.
      frame.sequenceNumber = bufferInfo.presentationTimeUs;
      frame.flags = bufferInfo.flags;
      source.submit(frame);
   }
}
