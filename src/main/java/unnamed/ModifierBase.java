/*
 * Abstract subclass of SettingsUtil that adds no members of its own.
 */
package unnamed;

public abstract class ModifierBase extends SettingsUtil {
}
