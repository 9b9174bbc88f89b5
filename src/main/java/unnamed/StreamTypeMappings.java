/*
 * Lookup tables that turn short text codes into stream settings: recording modes, ingest
 * platforms, scale modes, profiles, formats and orientation codes, plus a set of words read as
 * true and key arrays listing accepted codes.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public abstract class StreamTypeMappings {
    public static final Map streamTypes = CollectionUtils.mapOf(new Pair("va", RecordingMode.AUDIO_VIDEO), new Pair("v", RecordingMode.VIDEO_ONLY), new Pair("a", RecordingMode.AUDIO_ONLY));
    public static final Map ingestServers = CollectionUtils.mapOf(new Pair("lime", PlatformType.LLNW), new Pair("peri", PlatformType.TELEGRAM), new Pair("rtmp", PlatformType.RTMP), new Pair("aka", PlatformType.AKAMAI));
    public static final Map scaleModes = CollectionUtils.mapOf(new Pair("c", 0), new Pair("l", 1), new Pair("r", 2));
    /**
     * Short and long profile names both map here, and m, a, main and advanced all map to 1.
     */
    public static final Map profiles = CollectionUtils.mapOf(new Pair("s", 0), new Pair("m", 1), new Pair("a", 1), new Pair("simple", 0), new Pair("main", 1), new Pair("advanced", 1));
    public static final Map formats = CollectionUtils.mapOf(new Pair("img", 0), new Pair("txt", 1));
    public static final Map orientationCodes = CollectionUtils.mapOf(new Pair("ps", 0), new Pair("p", 1), new Pair("s", 2));
    public static final Set truthyValues = ArrayOf.toSet(new String[]{"1", "on", "true", "y", "yes"});
    public static final String[] streamTypeKeys = {"va", "v", "a"};
    /**
     * d is listed as a key but has no entry in ingestServers.
     */
    public static final String[] ingestKeys = {"d", "lime", "peri", "rtmp", "aka"};
    public static final String[] profileKeys = {"s", "m", "a"};
    /**
     * Each key's array index matches its value in scaleModes (c 0, l 1, r 2), as orientationKeys
     * does with orientationCodes.
     */
    public static final String[] scaleKeys = {"c", "l", "r"};
    public static final String[] orientationKeys = {"ps", "p", "s"};
    public static final String[] orientations = {"any", "landscape", "portrait"};
}
