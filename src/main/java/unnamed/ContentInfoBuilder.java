// Builder of the content a view receives (ContentInfoCompat.Builder under the names the commit code calls): the
// clip and its source, handing on to the served androidx.core builder.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public class ContentInfoBuilder {
    public ClipData clip;
    /** The source of the content (2: an input method), as ContentInfoCompat.Builder takes it. */
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    public ContentInfoBuilder() {
    }

    public ContentInfoBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.flags = source;
    }

    public void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(clip, flags).setLinkUri(linkUri).setExtras(extras).build();
    }
}
