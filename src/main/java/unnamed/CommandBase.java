package unnamed;

/**
 * Base of the commands the settings store handles (UVC format, enhanced RTMP, …).
 */
public abstract class CommandBase {
}
