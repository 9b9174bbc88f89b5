// Keys of the HTTP/RTMP header values that StreamerBase.setHttpHeaders stores for the senders.
package unnamed;

public enum ConfigKey {
    USER_AGENT,
    FLASH_VER,
    YT_PROJECT,
    MPEGTS_NAME
}
