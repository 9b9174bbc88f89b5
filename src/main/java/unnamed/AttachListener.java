package unnamed;

/**
 * The screen that asks the service to attach its preview ({@link AttachParams#listener}); StreamerActivity2
 * implements it. No caller calls a method on it: the service only keeps the reference it was given.
 */
public interface AttachListener {
}
