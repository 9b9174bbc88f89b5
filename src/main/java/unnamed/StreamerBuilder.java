// Base of the streamer behaviours; EmptyBehavior is the one that adds nothing.
package unnamed;

public abstract class StreamerBuilder {
}
