// Where a talkback stream buffer stands: filling, handed to the player, or stopped (released by the connection).
package unnamed;

public enum MediaBuffer {
    BUFFERING,
    PLAY,
    STOP
}
