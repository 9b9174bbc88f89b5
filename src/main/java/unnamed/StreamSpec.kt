package unnamed

/** The name BitrateModeTable (VideoEncoderSettings) gives the video track settings. */
typealias StreamSpec = VideoTrackInfo
