// Marker of the app's serializable settings records (SettingsRecord).
package unnamed;

public interface RecordMarker {
}
