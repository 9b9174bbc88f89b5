// The RTMP CDN a stream form targets; the ordinal is the index the form's CDN picker and the Connection entity store.
package unnamed;

/** Picker order: default, RTMP, Akamai, LLNW, Telegram (the "peri" ingest hosts). */
public enum PlatformType {
    DEFAULT,
    RTMP,
    AKAMAI,
    LLNW,
    TELEGRAM
}
