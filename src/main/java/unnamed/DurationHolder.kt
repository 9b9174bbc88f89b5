// Mutable cell of a duration that the service shares with a task it starts (the remote sync's poll interval).
package unnamed

import kotlin.time.Duration

class DurationHolder {
    var value: Duration = Duration.ZERO
}
