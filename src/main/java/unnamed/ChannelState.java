// State of a channel result; ClosedState is the closed one.
package unnamed;

public class ChannelState {
}
