// ContentInfoBuilder as made on API 31 and above (the served builder picks the platform ContentInfo itself).
package unnamed;

import android.content.ClipData;

public final class BuilderApi31 extends ContentInfoBuilder {
    public BuilderApi31(ClipData clip, int source) {
        super(clip, source);
    }
}
