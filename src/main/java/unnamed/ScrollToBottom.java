// Scrolls a scroll view to its end (kind 1) once it has laid out new content; posted by the log panel.
package unnamed;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollToBottom implements Runnable {
    public final ScrollView view;
    public final byte kind;

    public ScrollToBottom(ScrollView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.fullScroll(View.FOCUS_DOWN);
    }
}
