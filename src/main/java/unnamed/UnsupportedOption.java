// The label an audio effect (AEC, AGC, NS) carries in AudioState when the device offers no such effect; the audio
// settings hide that effect's switch. Inferred from FilterLambda's checks (instanceof UnsupportedOption).
package unnamed;

public final class UnsupportedOption extends CodecProfileLabel {
    public static final UnsupportedOption INSTANCE = new UnsupportedOption();

    private UnsupportedOption() {
    }

    @Override
    public String toString() {
        return "UnsupportedOption";
    }
}
