// Root of the settings items; declares no members of its own.
package unnamed;

public abstract class AbstractSettingsItem {
}
