// Content an IME commits (InputContentInfoCompat's view under the names the commit code calls), handing on to the
// served androidx.core InputContentInfoCompat.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInfoHolder {
    public final InputContentInfoCompat info;

    public ContentInfoHolder(InputContentInfoCompat info) {
        this.info = info;
    }

    public void requestPermission() {
        info.requestPermission();
    }

    /** The platform InputContentInfo (API 25 and above), or null below. */
    public Object getInputContentInfo() {
        return info.unwrap();
    }

    public ClipDescription getClipDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
