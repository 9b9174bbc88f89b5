package unnamed;

import com.dorsara.streamer.entity.WebLayerConfig;

/**
 * Id getter of the WebLayerConfig entity.
 */
public final class WebLayerConfigAdapter implements PropertyInfo {
    @Override
    public long getId(Object entity) {
        return ((WebLayerConfig) entity).getId();
    }
}
