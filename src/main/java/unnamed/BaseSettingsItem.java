/*
 * Abstract type that adds no members to AbstractSettingsItem.
 */
package unnamed;

abstract public class BaseSettingsItem extends AbstractSettingsItem {

}
