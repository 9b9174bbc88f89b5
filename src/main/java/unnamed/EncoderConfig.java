// The MP4/WebM recorder's output (the "StreamRecorder" that ConnectionThread runs): the frame source it reads, where it writes, and the output it switches to at the next key frame.
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;

public class EncoderConfig {
    /** The encoded frames the recorder reads (the RECORD role's, else the MAIN role's). */
    public FrameSource frameSource;
    /** Reports the recorder's progress and finished files to the service. */
    public final ConnectionManager connectionManager;
    /** The open output and its descriptor. */
    public ParcelFileDescriptor output;
    public FileDescriptor descriptor;
    /** The output's address; a file: uri for MuxerSink.FILE, a document uri for SAF. */
    public Uri uri;
    /** The output file, when the output is a plain file. */
    public File path;
    public final MuxerSink muxerSink;
    /** The tracks recorded. */
    public final RecordingMode mode;
    /** 0: MP4, 1: WebM. */
    public final int container;
    /** The output a split recording switches to at the next key frame (null: no switch pending). */
    public ParcelFileDescriptor nextOutput;
    public FileDescriptor nextDescriptor;
    public Uri nextUri;
    public File nextPath;

    public EncoderConfig(FrameSource frameSource, ConnectionManager connectionManager, ParcelFileDescriptor output, Uri uri,
            MuxerSink muxerSink, RecordingMode mode, int container) {
        this.frameSource = frameSource;
        this.connectionManager = connectionManager;
        this.output = output;
        this.descriptor = output.getFileDescriptor();
        this.uri = uri;
        this.muxerSink = muxerSink;
        this.mode = mode;
        this.container = container;
    }
}
