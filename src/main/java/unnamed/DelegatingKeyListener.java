/*
 * Wraps a KeyListener so that backward and forward delete keys go first to EglCore.handleDelete.
 * Every other call, and any delete the helper does not handle, passes to the delegate unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
   public final KeyListener delegate;

   public DelegatingKeyListener(KeyListener delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void clearMetaKeyState(View view, Editable content, int states) {
      this.delegate.clearMetaKeyState(view, content, states);
   }

   @Override
   public final int getInputType() {
      return this.delegate.getInputType();
   }

   @Override
   public final boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
      boolean handled;
      // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL.
      if (keyCode != 112) {
         if (keyCode != 67) {
            handled = false;
         } else {
            handled = EglCore.handleDelete(content, event, false);
         }
      } else {
         handled = EglCore.handleDelete(content, event, true);
      }

      // When the helper consumed the key, meta state is adjusted as after a keypress and the
      // delegate never receives this onKeyDown; otherwise the delegate decides.
      if (handled) {
         MetaKeyKeyListener.adjustMetaAfterKeypress(content);
         return true;
      } else {
         return this.delegate.onKeyDown(view, content, keyCode, event);
      }
   }

   @Override
   public final boolean onKeyOther(View view, Editable content, KeyEvent event) {
      return this.delegate.onKeyOther(view, content, event);
   }

   @Override
   public final boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
      return this.delegate.onKeyUp(view, content, keyCode, event);
   }
}
