/*
 * Holds one connection's statistics at a single timestamp, with one slot each for TCP, SRT, RIST,
 * NDI and WebRTC figures, and hashCode treats every stats slot as optional. All seven fields are
 * final and together define the value: equals compares each of them, hashCode folds the same
 * fields, and toString prints them in declaration order.
 */
package unnamed;

import com.dorsara.streamer.entity.Connection;

public final class AppendStats extends UiAndUriUtils {
   public final Connection connection;
   public final long timestamp;
   public final FrameTimings tcpStats;
   public final PerfStats srtStats;
   public final FrameTiming ristStats;
   public final SenderStatus ndiStats;
   public final RtcStats webRtcStats;

   public AppendStats(Connection connection, long timestamp, FrameTimings tcpStats, PerfStats srtStats, FrameTiming ristStats, SenderStatus ndiStats, RtcStats webRtcStats) {
      super();
      this.connection = connection;
      this.timestamp = timestamp;
      this.tcpStats = tcpStats;
      this.srtStats = srtStats;
      this.ristStats = ristStats;
      this.ndiStats = ndiStats;
      this.webRtcStats = webRtcStats;
   }

   /**
    * A non-identical object must be an AppendStats whose fields all match, object fields through
    * ObjectEquality.equal and the timestamp by exact value, so two snapshots of the same
    * connection taken at different times are not equal.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof AppendStats)) {
            return false;
         }

         AppendStats stats = (AppendStats)other;
         if(!ObjectEquality.equal(this.connection, stats.connection)) {
            return false;
         }

         if(this.timestamp != stats.timestamp) {
            return false;
         }

         if(!ObjectEquality.equal(this.tcpStats, stats.tcpStats)) {
            return false;
         }

         if(!ObjectEquality.equal(this.srtStats, stats.srtStats)) {
            return false;
         }

         if(!ObjectEquality.equal(this.ristStats, stats.ristStats)) {
            return false;
         }

         if(!ObjectEquality.equal(this.ndiStats, stats.ndiStats)) {
            return false;
         }

         if(!ObjectEquality.equal(this.webRtcStats, stats.webRtcStats)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // Combines the fields in the order equals checks them, multiplying by 31 between steps so
      // equal instances get equal hashes; connection is dereferenced directly here, so hashing
      // requires it to be non-null.
      int hash = StringFormatter.d(this.connection.hashCode() * 31, 31, this.timestamp);
      FrameTimings tcp = this.tcpStats;
      // A null slot adds 0 before the multiply, so a snapshot whose stats are all null still
      // hashes from connection and timestamp alone.
      int hash1 = (hash + (tcp == null ? 0 : tcp.hashCode())) * 31;
      PerfStats srt = this.srtStats;
      int hash2 = (hash1 + (srt == null ? 0 : srt.hashCode())) * 31;
      FrameTiming rist = this.ristStats;
      int hash3 = (hash2 + (rist == null ? 0 : rist.hashCode())) * 31;
      SenderStatus ndi = this.ndiStats;
      int hash4 = (hash3 + (ndi == null ? 0 : ndi.hashCode())) * 31;
      RtcStats webRtc = this.webRtcStats;
      return hash4 + (webRtc != null ? webRtc.hashCode() : 0);
   }

   public final String toString() {
      return "AppendStats(connection=" + this.connection + ", timestamp=" + this.timestamp + ", tcpStats=" + this.tcpStats + ", srtStats=" + this.srtStats + ", ristStats=" + this.ristStats + ", ndiStats=" + this.ndiStats + ", webRtcStats=" + this.webRtcStats + ")";
   }
}
