/*
 * Declares package-private, final, empty subclasses of ConcurrentCameraCommand that add no fields
 * or methods. An instance of one kind differs from another only in its runtime class, and because
 * each class is final, no kind can be subclassed further.
 */
package unnamed;

// The 24 command kinds that AnchorType.classIndexOf numbers 0 to 23. No file holds them, and they
// carry nothing that any caller reads: each is only a kind of ConcurrentCameraCommand.
final class AlphaCommand extends ConcurrentCameraCommand {
}

/**
 * None of these classes declares a constructor, so each gets Java's implicit no-argument one. That
 * requires ConcurrentCameraCommand to have a no-argument constructor visible in this package.
 */
final class BetaCommand extends ConcurrentCameraCommand {
}

final class GammaCommand extends ConcurrentCameraCommand {
}

final class DeltaCommand extends ConcurrentCameraCommand {
}

final class EpsilonCommand extends ConcurrentCameraCommand {
}

final class ZetaCommand extends ConcurrentCameraCommand {
}

final class EtaCommand extends ConcurrentCameraCommand {
}

final class ThetaCommand extends ConcurrentCameraCommand {
}

final class IotaCommand extends ConcurrentCameraCommand {
}

final class KappaCommand extends ConcurrentCameraCommand {
}

final class LambdaCommand extends ConcurrentCameraCommand {
}

final class MuCommand extends ConcurrentCameraCommand {
}

final class NuCommand extends ConcurrentCameraCommand {
}

final class XiCommand extends ConcurrentCameraCommand {
}

final class OmicronCommand extends ConcurrentCameraCommand {
}

final class PiCommand extends ConcurrentCameraCommand {
}

final class RhoCommand extends ConcurrentCameraCommand {
}

final class SigmaCommand extends ConcurrentCameraCommand {
}

final class TauCommand extends ConcurrentCameraCommand {
}

final class UpsilonCommand extends ConcurrentCameraCommand {
}

final class PhiCommand extends ConcurrentCameraCommand {
}

final class ChiCommand extends ConcurrentCameraCommand {
}

final class PsiCommand extends ConcurrentCameraCommand {
}

/**
 * Like every kind above, this one carries no state, so telling it apart from the others needs a
 * check of its runtime type.
 */
final class OmegaCommand extends ConcurrentCameraCommand {
}
