// The safe margins settings' defaults (VideoSettingsContent kind 8 names the holder while it builds the ratio list;
// the list itself is written out there).
package unnamed;

public final class SafeMarginsDefaults {
    public static final SafeMarginsDefaults INSTANCE = new SafeMarginsDefaults();

    private SafeMarginsDefaults() {
    }
}
