// The MP4/WebM recorder's output (the "StreamRecorder" that ConnectionThread runs): the frame source it reads, where it writes, and the output it switches to at the next key frame.
package unnamed;

import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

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

    /** The muxer writing the current output; null before open and after stopMuxer. */
    public MediaMuxer muxer;
    /** The recorder's state, as last reported to the service. */
    public RecorderState2 state;
    /** The recorder thread (ConnectionThread mode 4); it starts once every recorded track has its format. */
    public ConnectionThread thread;
    /** Output formats of the encoders, kept so that a split recording's next file gets the same tracks. */
    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    public int videoTrackIndex = -1;
    public int audioTrackIndex = -1;
    /** Timestamp of the first video frame written; Long.MAX_VALUE while none was written. */
    public long firstVideoTimestamp = Long.MAX_VALUE;
    /** Offset in the frame source of the next frame the recorder thread reads. */
    public long nextFrameIndex;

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

    /** MediaMuxer's output format of the container: MPEG_4 for MP4, WEBM for WebM. */
    private int outputFormat() {
        return this.container == 1 ? MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM : MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4;
    }

    /** Makes the muxer for the given output; the tracks are added as the encoders report their formats. */
    public final void open(FileDescriptor fd) throws IOException {
        this.muxer = new MediaMuxer(fd, outputFormat());
    }

    /** Stores the state and reports it to the service on its handler, with the current output's uri. */
    public final void setState(RecorderState2 state) {
        this.state = state;
        ConnectionManager manager = this.connectionManager;
        if (manager != null && manager.handler != null) {
            manager.handler.post(new DispatchRunnable(this, state, this.uri, (byte) 3));
        }
    }

    /** The video encoder's output format (VideoEncoderCallback calls it when the format changes). */
    public final void apply(MediaFormat format) {
        setVideoFormat(format);
    }

    /** The audio encoder's output format (AudioCaptureThread calls it for its primary codec). */
    public final void onFormatChanged(MediaFormat format) {
        setAudioFormat(format);
    }

    /** Adds the video track (audio-only recordings take none) and starts recording when every track is known. */
    public final synchronized void setVideoFormat(MediaFormat format) {
        if (this.mode == RecordingMode.AUDIO_ONLY || this.videoFormat != null) {
            return;
        }
        this.videoFormat = format;
        addTracks();
    }

    /** Adds the audio track (video-only recordings take none) and starts recording when every track is known. */
    public final synchronized void setAudioFormat(MediaFormat format) {
        if (this.mode == RecordingMode.VIDEO_ONLY || this.audioFormat != null) {
            return;
        }
        this.audioFormat = format;
        addTracks();
    }

    private boolean tracksKnown() {
        boolean videoKnown = this.mode == RecordingMode.AUDIO_ONLY || this.videoFormat != null;
        boolean audioKnown = this.mode == RecordingMode.VIDEO_ONLY || this.audioFormat != null;
        return videoKnown && audioKnown;
    }

    /** Once every recorded track has its format, adds them to the muxer and starts the recorder thread. */
    private void addTracks() {
        if (!tracksKnown() || this.thread != null || this.muxer == null) {
            return;
        }
        try {
            addTracksTo(this.muxer);
        } catch (IllegalArgumentException | IllegalStateException e) {
            Log.e("StreamRecorder", Log.getStackTraceString(e));
            setState(RecorderState2.FAILED);
            return;
        }
        this.thread = new ConnectionThread(this, (byte) 4);
        this.thread.start();
    }

    private void addTracksTo(MediaMuxer muxer) {
        if (this.videoFormat != null) {
            this.videoTrackIndex = muxer.addTrack(this.videoFormat);
        }
        if (this.audioFormat != null) {
            this.audioTrackIndex = muxer.addTrack(this.audioFormat);
        }
    }

    /** Recorder thread: finishes the current file, closes its output and reports it (STOPPED) to the service. */
    public final void stopMuxer() {
        MediaMuxer current = this.muxer;
        if (current == null) {
            return;
        }
        this.muxer = null;
        try {
            current.stop();
        } catch (IllegalStateException e) {
            // nothing was written
            Log.e("StreamRecorder", Log.getStackTraceString(e));
        }
        current.release();
        if (this.output != null) {
            try {
                this.output.close();
            } catch (IOException e) {
                Log.e("StreamRecorder", Log.getStackTraceString(e));
            }
        }
        Log.d("StreamRecorder", "stop muxer");
        setState(RecorderState2.STOPPED);
    }

    /** Recorder thread: starts a muxer on the (new) current output with the same tracks. */
    public final void startMuxer() throws IOException {
        MediaMuxer next = new MediaMuxer(this.descriptor, outputFormat());
        addTracksTo(next);
        next.start();
        this.muxer = next;
        Log.d("StreamRecorder", "start muxer");
    }
}
