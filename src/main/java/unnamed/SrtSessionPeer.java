/*
 * Represents one peer of a sender connection, identified to the shared SrtSender and to its owner
 * by peerId. It is treated as SRT when srtConfig is set, otherwise as RIST when ristConfig is set.
 * Disconnection closes the peer and tells the owner at most once, whether it comes from stop or
 * from a direct call. checkStats refreshes the protocol's statistics object from the sender on a
 * timer, and packParameterSets builds the payload bytes for an H.264 or HEVC frame, optionally
 * prefixed with configuration buffers.
 */
package unnamed;

import com.dorsara.libsrtsender.CBytePerfMon;
import com.dorsara.libsrtsender.RistStatsSenderPeer;
import com.dorsara.libsrtsender.SrtSender;

import java.nio.ByteBuffer;

public final class SrtSessionPeer extends BaseSender {
   public static final byte[] ACCESS_UNIT_DELIMITER = new byte[]{0, 0, 0, 1, 9, -16, 0, 0, 0, 1};
   public final int peerId;
   public final FrameListener owner;
   public final SrtOptions srtConfig;
   public final RistConfig ristConfig;
   public final CBytePerfMon perfMon = new CBytePerfMon();
   public final RistStatsSenderPeer ristStats = new RistStatsSenderPeer();
   // 1 while open, 2 once disconnected
   public volatile int state = 1;
   public VideoFrame sendState;
   public long sendCount;
   public long sendBytes;
   public long lastSendTime;
   public long lastStatsTime;
   /** Sequence number of the first frame sent; 0 until then. Timestamps are sent relative to it. */
   public long firstTimestamp;
   public ConnectionThread thread;

   public SrtSessionPeer(int peerId, FrameListener owner, SrtOptions srtConfig, RistConfig ristConfig) {
      this.peerId = peerId;
      this.owner = owner;
      this.srtConfig = srtConfig;
      this.ristConfig = ristConfig;
   }

   /**
    * Returns null unless ristConfig is set; getPerfMon does the same for srtConfig, so with both
    * set, both objects are returned.
    */
   @Override
   public final RistStatsSenderPeer getRistStats() {
      RistStatsSenderPeer stats = null;
      if (this.ristConfig != null) {
         stats = this.ristStats;
      }

      return stats;
   }

   @Override
   public final CBytePerfMon getPerfMon() {
      CBytePerfMon stats = null;
      if (this.srtConfig != null) {
         stats = this.perfMon;
      }

      return stats;
   }

   @Override
   public final void stop() {
      // The peer is closed and the owner notified before the worker is interrupted and joined; on
      // a later call disconnect does nothing because state is already 2.
      this.disconnect(ConnectResult.SUCCESS);
      ConnectionThread current = this.thread;
      if (current != null) {
         try {
            current.interrupt();
            this.thread.join();
         } catch (InterruptedException e) {
            // If the wait is interrupted, the flag is set again for the caller and the join is
            // abandoned; the finally block still clears thread, so a later stop will not join it.
            Thread.currentThread().interrupt();
            return;
         } finally {
            this.thread = null;
         }
      }

   }

   public final synchronized void disconnect(ConnectResult connectResult) {
      // The synchronized check-and-set means the close and the DISCONNECTED notification happen at
      // most once per peer, however many threads call in.
      if (this.state != 2) {
         this.state = 2;
         SrtSender sender = this.owner.srtSender;
         // When the owner has no sender, srtClose is skipped, but state still becomes 2 and the
         // owner is still notified.
         if (sender != null) {
            sender.srtClose(this.peerId);
         }

         this.notifyState(ConnectionState2.DISCONNECTED, connectResult);
      }

   }

   public final void notifyState(ConnectionState2 state, ConnectResult connectResult) {
      this.owner.onStateChanged(this.peerId, state, connectResult);
   }

   // polls the sender statistics at most every 500 ms
   public final void checkStats(SrtSender sender) throws StatsFailedException {
      long now = System.nanoTime();
      // Elapsed nanoseconds become milliseconds by integer division, so a gap of 500.9 ms
      // truncates to 500 and does not poll yet, while 501 ms does.
      if ((now - this.lastStatsTime) / 1000000L > 500L) {
         int result;
         if (this.srtConfig != null) {
            synchronized (this.perfMon.lock) {
               result = sender.getSrtStats(this.peerId, this.perfMon);
            }
         } else if (this.ristConfig != null) {
            synchronized (this.ristStats.lock) {
               result = sender.getRistStatsSenderPeer(this.peerId, this.ristStats);
            }
         } else {
            // With neither config set the result is -1, so every poll that is due throws.
            result = -1;
         }

         if (result == -1) {
            throw new StatsFailedException();
         }

         // This runs only after a successful poll, so after a failure the next call polls again
         // immediately.
         this.lastStatsTime = now;
      }

   }

   public static byte[] packParameterSets(byte[] frame, boolean withParameterSets, CacheKey config) {
      ByteBuffer buffer;
      // Returns a new array: ACCESS_UNIT_DELIMITER, then, when requested, hash and iv each
      // followed by START_CODE, then the frame and a trailing START_CODE.
      if (config.name.equals("video/avc")) {
         // 14 covers the 10-byte delimiter plus one START_CODE, and +8 two more, so the sizes
         // assume a 4-byte START_CODE; a 100-byte frame gives 114 bytes, or 122 plus the hash and
         // iv lengths with parameter sets.
         int dataSize = frame.length + 14;
         if (withParameterSets) {
            dataSize += config.hash.length + config.iv.length + 8;
         }

         buffer = ByteBuffer.allocate(dataSize);
         buffer.put(ACCESS_UNIT_DELIMITER);
         if (withParameterSets) {
            buffer.put(config.hash);
            buffer.put(BaseSender.START_CODE);
            buffer.put(config.iv);
            buffer.put(BaseSender.START_CODE);
         }

         buffer.put(frame);
         buffer.put(BaseSender.START_CODE);
         return buffer.array();
      } else if (config.name.equals("video/hevc")) {
         // HEVC opens with START_CODE instead of the delimiter: 8 covers the leading and trailing
         // start codes and 12 the three after salt, hash and iv; a 100-byte frame alone gives 108
         // bytes.
         int dataSize = frame.length + 8;
         if (withParameterSets) {
            dataSize += config.salt.length + config.hash.length + config.iv.length + 12;
         }

         buffer = ByteBuffer.allocate(dataSize);
         buffer.put(BaseSender.START_CODE);
         if (withParameterSets) {
            buffer.put(config.salt);
            buffer.put(BaseSender.START_CODE);
            buffer.put(config.hash);
            buffer.put(BaseSender.START_CODE);
            buffer.put(config.iv);
            buffer.put(BaseSender.START_CODE);
         }

         buffer.put(frame);
         buffer.put(BaseSender.START_CODE);
         return buffer.array();
      } else {
         // Any other MIME type yields null instead of a payload.
         return null;
      }
   }
}
