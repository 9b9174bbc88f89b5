package unnamed;

public interface MuteControl extends ControlBase {
    /**
     * Mutes by sending a volume of ZERO. The control must be an AbstractControl or the cast fails.
     */
    static void mute(MuteControl control) {
        ((AbstractControl) control).mute(new MuteCommand(new Volume(AudioLevels.ZERO)));
    }
}
