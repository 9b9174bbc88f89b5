// A platform back callback (API 33 OnBackInvokedCallback) that hands each back event on to a BackEventHandler.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackEventHandler handler;
    public final byte kind;

    public BackCallbackAdapter(BackEventHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        handler.onBackPressed();
    }
}
