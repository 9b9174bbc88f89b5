/*
 * Table from SwitchedType ordinal to switch case number, built once at class load: ordinals 0, 1
 * and 2 hold 1, 2 and 3, and any further ordinal holds 0, which a switch sends to its default.
 */
package unnamed;

public abstract class TypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$SwitchedType;

    static {
        // Maps each constant's ordinal to its case number
        int[] map = new int[SwitchedType.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$SwitchedType = map;
    }
}
