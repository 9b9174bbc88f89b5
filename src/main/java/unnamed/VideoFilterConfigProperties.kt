// The VideoFilterConfig properties the quick settings query by: kind (the filter's type; 0 lists the colour filters).
package unnamed

import com.dorsara.streamer.entity.VideoFilterConfig
import io.objectbox.Property

object VideoFilterConfigProperties {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val kind: Property<VideoFilterConfig> = VideoFilterConfigMeta.FIELDS[3] as Property<VideoFilterConfig>
}
