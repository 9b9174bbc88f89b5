// The controller a video pipeline may hold (VideoStreamBase.controller); nothing in the app reads a member of it.
package unnamed;

public final class VideoController {
}
