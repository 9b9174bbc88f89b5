// What the audio capture feeds its encoded packets and stream config to: the frame source of an output role (FrameSource).
package unnamed;

public interface StreamListener {
}
