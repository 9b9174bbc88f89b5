/*
 * Builds a static int table sized to the number of ActionType constants and stores 1 and 2 in
 * slots 0 and 1. Each store sits in its own try that ignores NoSuchFieldError.
 */
package unnamed;

public abstract class EnumSwitchMaps {
  public static final int[] $SwitchMap$unnamed$ActionType;

  static {
    int[] actionTypeMap = new int[ActionType.values().length];
    try {
      actionTypeMap[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      actionTypeMap[1] = 2;
    } catch (NoSuchFieldError e) {
    }

    int[] pointerTypeMap = new int[PointerType.values().length];
    try {
      pointerTypeMap[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      pointerTypeMap[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      pointerTypeMap[2] = 3;
    } catch (NoSuchFieldError e) {
    }

    $SwitchMap$unnamed$ActionType = actionTypeMap;
  }
}
