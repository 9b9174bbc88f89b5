/*
 * Mutable record of ten public settings fields with no behaviour; they hold 0, null or false until
 * a caller assigns them.
 */
package unnamed;

public final class SettingsRecord2 {
    public int id;
    public String url;
    public int count;
    public String token;
    public String category;
    public boolean visible;
    public boolean enabled;
    public String label;
    public String title;
    public String description;
}
