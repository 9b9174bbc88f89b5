/*
 * Composable lambda that shows the VideoFilterConfig's name as text, with both modes running the
 * same body. It follows the Compose changed flags: it runs unless the low two bits equal 2, and
 * then calls TextComposable.show with the name. Otherwise it skips to the group end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.dorsara.streamer.entity.VideoFilterConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoFilterContent implements Function2 {
    public final byte mode;
    public final VideoFilterConfig config;

    public VideoFilterContent(VideoFilterConfig config, byte mode) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        VideoFilterConfig config = this.config;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    int flags = ((Number) changed).intValue();
                    // For example, changed 2 gives (2 & 3) == 2, so shouldExecute is asked with
                    // false and may skip. Changed 0, 1 or 3 asks with true.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        TextComposable.show(IntParser.toText(config.getName()), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int flags = ((Number) changed).intValue();
                    // Same body as mode 0; the mode byte makes no difference to the output.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        TextComposable.show(IntParser.toText(config.getName()), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
