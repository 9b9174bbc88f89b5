// The streamer screen's surface callback: SurfaceHolderCallback in its kind 0, which drives a StreamerActivity2.
package unnamed

@Suppress("FunctionName")
fun SurfaceCallback(activity: StreamerActivity2): SurfaceHolderCallback = SurfaceHolderCallback(activity, 0.toByte())
