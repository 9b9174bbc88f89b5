// A stream (track) of a talkback connection as the connection hands it out by id (getStreamById/getStreams).
package unnamed;

public interface MediaStream {
}
