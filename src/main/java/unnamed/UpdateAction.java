// Base of the actions that ApkUpdater reduces (e.g. ShowResetDialog).
package unnamed;

public abstract class UpdateAction {
}
