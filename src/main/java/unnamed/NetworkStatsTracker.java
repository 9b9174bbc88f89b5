/*
 * Collects raw network samples and, each time flush is called, condenses them into a JSON summary
 * in a bounded history list. Timestamps, RTT, bitrate, outgoing traffic and loss samples are
 * appended by callers in parallel lists. flush builds a summary when ten timestamps have gathered,
 * or earlier when forced, then clears every sample list. The history is trimmed by half whenever
 * it grows past 60 entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class NetworkStatsTracker {
   /**
    * Holds the JSON summaries produced by flush, oldest first.
    */
   public final List history;
   public final List spare;
   public final String label;
   public long sampleCount;
   public final List bitrates;
   public final List rttSamples;
   /**
    * Its size decides when flush summarises, and its first entry is the window's timestamp.
    */
   public final List timestamps;
   public final List lossSamples;
   public long intervalMillis;
   public long windowStart;
   public final List trafficOutSamples;

   public NetworkStatsTracker(String label, long intervalMillis) {
      ArrayList history = new ArrayList();
      ArrayList spare = new ArrayList();
      ArrayList timestamps = new ArrayList();
      ArrayList bitrates = new ArrayList();
      ArrayList trafficOutSamples = new ArrayList();
      ArrayList lossSamples = new ArrayList();
      ArrayList rttSamples = new ArrayList();
      this.label = label;
      this.history = history;
      this.spare = spare;
      this.intervalMillis = intervalMillis;
      this.windowStart = 0L;
      this.sampleCount = 0L;
      this.timestamps = timestamps;
      this.bitrates = bitrates;
      this.trafficOutSamples = trafficOutSamples;
      this.lossSamples = lossSamples;
      this.rttSamples = rttSamples;
   }

   public final void flush(boolean force) {
      try {
         List history = this.history;
         List timestamps = this.timestamps;
         // A summary is built when ten or more timestamps are present, or when force is set and at
         // least one timestamp exists; an empty forced flush only runs the trimming step.
         if (force && !timestamps.isEmpty() || timestamps.size() >= 10) {
            JSONObject summary = new JSONObject();
            summary.put("timestamp", ((Number)CollectionHelpers.first(timestamps)).longValue());
            List samples = this.rttSamples;
            summary.put("minRTT", ((Number)CollectionHelpers.minOf(samples)).intValue());
            summary.put("maxRTT", ((Number)CollectionHelpers.maxOf(samples)).intValue());
            double rttSum = 0.0D;
            int rttCount = 0;

            // The RTT average is computed in this loop: the int samples are summed as doubles and
            // divided by their count, with NaN for no samples; the counter check throws if the int
            // count wraps.
            for(Iterator iterator = samples.iterator(); iterator.hasNext(); ) {
               rttSum += (double)((Number)iterator.next()).intValue();
               if (++rttCount < 0) {
                  throw new ArithmeticException("Count overflow has happened.");
               }
            }

            summary.put("avgRTT", BackgroundModifier.normalizeAverage(rttCount == 0 ? Double.NaN : rttSum / rttCount));

            samples = this.bitrates;
            summary.put("minBitrate", ((Number)CollectionHelpers.minOf(samples)).longValue());
            summary.put("maxBitrate", ((Number)CollectionHelpers.maxOf(samples)).longValue());
            // The bitrate and loss averages come from CollectionHelpers.averageOf and are passed
            // through normalizeValue, while the RTT average goes through normalizeAverage.
            summary.put("avgBitrate", BackgroundModifier.normalizeValue(CollectionHelpers.averageOf(samples)));
            samples = this.lossSamples;
            summary.put("minLoss", ((Number)CollectionHelpers.minOf(samples)).longValue());
            summary.put("maxLoss", ((Number)CollectionHelpers.maxOf(samples)).longValue());
            summary.put("avgLoss", BackgroundModifier.normalizeValue(CollectionHelpers.averageOf(samples)));
            // Outgoing traffic is reported as the sum of all samples in the window.
            long trafficOut = 0L;

            for(Iterator iterator = this.trafficOutSamples.iterator(); iterator.hasNext(); ) {
               trafficOut += ((Number)iterator.next()).longValue();
            }

            summary.put("trafficOut", trafficOut);
            long trafficLoss = 0L;

            // Here samples still refers to lossSamples, so trafficLoss is the sum of the window's
            // loss samples.
            for(Iterator iterator = samples.iterator(); iterator.hasNext(); ) {
               trafficLoss += ((Number)iterator.next()).longValue();
            }

            summary.put("trafficLoss", trafficLoss);
            history.add(summary);
            // Every sample list is cleared together so the next summary covers only new samples.
            timestamps.clear();
            this.bitrates.clear();
            this.trafficOutSamples.clear();
            this.lossSamples.clear();
            this.rttSamples.clear();
         }

         // Past 60 entries the oldest 30 are dropped, so 61 summaries shrink to 31.
         if (history.size() > 60) {
            history.subList(0, 30).clear();
         }
      } catch (Throwable thrown) {
         // Any throwable, including the checked JSONException that put declares, is rethrown
         // unchanged without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
      // original throwable pass, and the return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
