// The still-image video source (VideoTrackInfo.sourceType 2): made by VideoStreamer.startVideoCapture from the video track settings and handed to the encoder pipeline.
package unnamed;

public final class StillImageSource {
    /** The video track the image is shown in. */
    public final VideoTrackInfo config;

    public StillImageSource(VideoTrackInfo config) {
        this.config = config;
    }
}
