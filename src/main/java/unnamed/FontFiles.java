// Holder of androidx.core's font file mapping (TypefaceCompatUtil.mmap), handing on to it.
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.MappedByteBuffer;

public final class FontFiles {
    private FontFiles() {
    }

    /** The font file mapped into memory, or null when it can't be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }
}
