/*
 * Mutable holder for a request's config, type, name, title, description and enabled flag.
 */
package unnamed;

public final class PendingRequest {
    public PlatformType config;
    public String description;
    public boolean enabled;
    public String name;
    public RecordingMode type;
    public String title;
}
