// The Choreographer of the thread that runs spring animations, which their frames are posted to.
package unnamed;

import android.view.Choreographer;

public final class ChoreographerHolder {
    public final Object choreographer;

    public ChoreographerHolder() {
        this.choreographer = Choreographer.getInstance();
    }
}
