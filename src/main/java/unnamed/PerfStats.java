// One snapshot of an SRT sender's statistics, copied from its CBytePerfMon under the monitor's lock: the same fields.
package unnamed;

import com.dorsara.libsrtsender.CBytePerfMon;

public final class PerfStats extends CBytePerfMon {
}
