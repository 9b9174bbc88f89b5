/*
 * Forwards a drag on an action-bar button into that button's popup, in a mode fixed by the
 * constructor. Mode 0 wraps an ActionMenuItemView and takes its popup from the presenter's
 * buttonPopup. Mode 1 wraps an OverflowButton and uses the presenter's overflowPopup. Each
 * overridden hook branches on mode and casts view to the matching type, so mode and view must
 * always agree.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemForwarder extends TouchForwarder {
   public final byte mode;
   public final View view;

   /**
    * Mode 1 takes two OverflowButtons: source goes to TouchForwarder, while view is the one the
    * hooks cast and read the presenter from.
    */
   public ActionMenuItemForwarder(OverflowButton view, OverflowButton source) {
      super(source);
      this.mode = 1;
      this.view = view;
   }

   public ActionMenuItemForwarder(ActionMenuItemView view) {
      super(view);
      this.mode = 0;
      this.view = view;
   }

   @Override
   public final ShowablePopup getPopupCallback() {
      byte mode = this.mode;
      PopupHandle popup = null;
      View view = this.view;
      // Mode 0 returns null when the view's u field holds no callback or the callback's presenter
      // has no buttonPopup.
      if (mode == 0) {
         PopupCallback callback = ((ActionMenuItemView) view).u;
         if (callback != null) {
            PopupHelper helper = ((ActionPopupCallback) callback).presenter.buttonPopup;
            if (helper != null) {
               popup = helper.getPopup();
            }
         }
         return popup;
      } else {
         PopupHelper overflow = ((OverflowButton) view).presenter.overflowPopup;
         return overflow != null ? overflow.getPopup() : popup;
      }
   }

   @Override
   public final boolean onForwardingStarted() {
      byte mode = this.mode;
      View view = this.view;
      if (mode == 0) {
         ActionMenuItemView itemView = (ActionMenuItemView) view;
         MenuItemInvoker invoker = itemView.s;
         // Mode 0 reports a start only if invoking the item succeeds and the popup found by
         // getPopupCallback is then showing; in every other case it returns false.
         if (invoker != null && invoker.invoke(itemView.p)) {
            ShowablePopup popup = this.getPopupCallback();
            if (popup != null && popup.isShowing()) {
               return true;
            }
         }
         return false;
      } else {
         ((OverflowButton) view).presenter.showOverflow();
         return true;
      }
   }

   @Override
   public boolean onForwardingAttempt() {
      if (this.mode != 1) {
         return super.onForwardingAttempt();
      } else {
         MenuPresenter presenter = ((OverflowButton) this.view).presenter;
         boolean result;
         // With pendingOpen set, this returns false and leaves the overflow alone; otherwise it
         // hides the overflow and returns true.
         if (presenter.pendingOpen != null) {
            result = false;
         } else {
            presenter.hideOverflow();
            result = true;
         }
         return result;
      }
   }
}
