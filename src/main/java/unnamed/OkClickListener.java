/*
 * Dialog button handler whose action depends on kind: 0 sends ConfirmEvent and 1 sends CancelEvent
 * through the activity's service when it is set, and any other kind finishes the capture activity.
 */
package unnamed;

import android.content.DialogInterface;

public final class OkClickListener implements DialogInterface.OnClickListener {
   public final byte kind;
   public final Object owner;

   public OkClickListener(Object owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0 -> {
            BaseStreamerService service = ((StreamerActivity2)this.owner).viewModel;
            // A null service means the click is dropped without an error.
            if (service != null) {
               service.launchWith(ConfirmEvent.INSTANCE);
            }
         }
         case 1 -> {
            BaseStreamerService service = ((StreamerActivity2)this.owner).viewModel;
            if (service != null) {
               service.launchWith(CancelEvent.INSTANCE);
            }
         }
         default -> ((CaptureHandler)this.owner).activity.finish();
      }
   }
}
