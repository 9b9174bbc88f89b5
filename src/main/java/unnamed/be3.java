/*
 * Applies a player status change to the host's status text. Nothing happens while the host state
 * is -1. Status 4 shows the offline string and refreshes status, status 2 shows the online string,
 * and any other status changes nothing.
 */
package unnamed;

import android.widget.TextView;

import com.softvelum.larixbroadcaster.web.R;

public final class be3 implements Runnable {
   public final MediaPlayerBase player;
   public final int status;
   public final int reason;

   public be3(MediaPlayerBase player, int status, int reason, String message) {
      this.player = player;
      this.status = status;
      this.reason = reason;
   }

   @Override
   public final void run() {
      ConnectionCallbacks callbacks = this.player.playerHost;
      if (callbacks.state != -1) {
         int status = this.status;
         if (status == 4) {
            callbacks.statusTextId = R.string.talkback_offline;
            TextView statusView = callbacks.statusView;
            // statusView may be null, so the text id is recorded in statusTextId even when there
            // is no view to update.
            if (statusView != null) {
               statusView.setText(R.string.talkback_offline);
            }

            callbacks.updateStatus();
            // Only reason 3 schedules a DelayedRunnable on the host handler, to run 3000 ms later;
            // any other reason stops after updateStatus.
            if (this.reason == 3) {
               callbacks.handler.postDelayed(new DelayedRunnable(callbacks, (byte)1), 3000L);
            }
         } else if (status == 2) {
            callbacks.statusTextId = R.string.talkback_online;
            TextView statusView = callbacks.statusView;
            if (statusView != null) {
               statusView.setText(R.string.talkback_online);
            }

            // The online branch returns without calling updateStatus, unlike the offline branch.
            return;
         }
      }

   }
}
