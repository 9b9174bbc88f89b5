// Input connection that hands every call on to its delegate until the connection is closed, then answers as a dead
// connection does (a copy of Compose's package-private NullableInputConnectionWrapper, API 21-25 part); the API 34
// handwriting calls are added by HandwritingGestureWrapper.
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

/**
 * Each InputConnection method reads delegate once into a local, so the null check and the call use
 * the same reference even if the field is cleared in between. Once the delegate is null, queries
 * answer null or 0 and actions answer false without touching anything.
 */
public abstract class HandwritingGestureBase implements InputConnection {
    /** The connection calls go to; null once closed. */
    public InputConnectionDelegate delegate;
    /**
     * The callback is told at most once, by the first closeConnection that still finds a delegate.
     */
    public final HandwritingCallback callback;

    /**
     * A null delegate makes the connection dead from the start: every call answers as closed, and
     * closeConnection never reaches the callback.
     */
    public HandwritingGestureBase(InputConnectionDelegate delegate, HandwritingCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    /** Closes the delegate once and forgets it. */
    public final void disposeDelegate() {
        // Unlike closeConnection, this does not notify the callback. Afterwards closeConnection
        // finds no delegate, so the callback is never told about this connection.
        InputConnectionDelegate target = delegate;
        if (target != null) {
            target.closeConnection();
            // The field is cleared only after the delegate's close returns; if that close throws,
            // the field stays set and a later close tries again.
            delegate = null;
        }
    }

    @Override
    public final void closeConnection() {
        // Only the first close reaches the delegate and the callback.
        if (delegate != null) {
            // The delegate is dropped before the callback runs, so calls made from the callback
            // already get the closed answers.
            disposeDelegate();
            callback.onConnectionClosed(this);
        }
    }

    @Override
    public final CharSequence getTextBeforeCursor(int n, int flags) {
        InputConnectionDelegate target = delegate;
        // null stands for no text; the input method gets it for every text query after close.
        return target != null ? target.getTextBeforeCursor(n, flags) : null;
    }

    @Override
    public final CharSequence getTextAfterCursor(int n, int flags) {
        InputConnectionDelegate target = delegate;
        return target != null ? target.getTextAfterCursor(n, flags) : null;
    }

    @Override
    public final CharSequence getSelectedText(int flags) {
        InputConnectionDelegate target = delegate;
        return target != null ? target.getSelectedText(flags) : null;
    }

    @Override
    public final int getCursorCapsMode(int reqModes) {
        InputConnectionDelegate target = delegate;
        // 0 sets no caps mode flags.
        return target != null ? target.getCursorCapsMode(reqModes) : 0;
    }

    @Override
    public final ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        InputConnectionDelegate target = delegate;
        return target != null ? target.getExtractedText(request, flags) : null;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        InputConnectionDelegate target = delegate;
        // && never calls the delegate when it is null, and false tells the input method the edit
        // was not applied.
        return target != null && target.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        InputConnectionDelegate target = delegate;
        return target != null && target.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    @Override
    public final boolean setComposingText(CharSequence text, int newCursorPosition) {
        InputConnectionDelegate target = delegate;
        return target != null && target.setComposingText(text, newCursorPosition);
    }

    @Override
    public final boolean setComposingRegion(int start, int end) {
        InputConnectionDelegate target = delegate;
        return target != null && target.setComposingRegion(start, end);
    }

    @Override
    public final boolean finishComposingText() {
        InputConnectionDelegate target = delegate;
        return target != null && target.finishComposingText();
    }

    @Override
    public final boolean commitText(CharSequence text, int newCursorPosition) {
        InputConnectionDelegate target = delegate;
        // After close, commitText drops the text and answers false.
        return target != null && target.commitText(text, newCursorPosition);
    }

    @Override
    public final boolean commitCompletion(CompletionInfo text) {
        InputConnectionDelegate target = delegate;
        return target != null && target.commitCompletion(text);
    }

    @Override
    public final boolean commitCorrection(CorrectionInfo correctionInfo) {
        InputConnectionDelegate target = delegate;
        return target != null && target.commitCorrection(correctionInfo);
    }

    @Override
    public final boolean setSelection(int start, int end) {
        InputConnectionDelegate target = delegate;
        // A selection change after close is not applied and reports false.
        return target != null && target.setSelection(start, end);
    }

    @Override
    public final boolean performEditorAction(int editorAction) {
        // An editor action sent after close is lost, and the call answers false.
        InputConnectionDelegate target = delegate;
        return target != null && target.performEditorAction(editorAction);
    }

    @Override
    public final boolean performContextMenuAction(int id) {
        InputConnectionDelegate target = delegate;
        return target != null && target.performContextMenuAction(id);
    }

    @Override
    public final boolean beginBatchEdit() {
        InputConnectionDelegate target = delegate;
        // After close a batch edit cannot begin, so a caller that pairs this with endBatchEdit
        // gets false from both.
        return target != null && target.beginBatchEdit();
    }

    @Override
    public final boolean endBatchEdit() {
        InputConnectionDelegate target = delegate;
        return target != null && target.endBatchEdit();
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        InputConnectionDelegate target = delegate;
        // Key events sent after close are not delivered, and false says so.
        return target != null && target.sendKeyEvent(event);
    }

    @Override
    public final boolean clearMetaKeyStates(int states) {
        InputConnectionDelegate target = delegate;
        return target != null && target.clearMetaKeyStates(states);
    }

    @Override
    public final boolean reportFullscreenMode(boolean enabled) {
        InputConnectionDelegate target = delegate;
        return target != null && target.reportFullscreenMode(enabled);
    }

    @Override
    public final boolean performPrivateCommand(String action, Bundle data) {
        InputConnectionDelegate target = delegate;
        return target != null && target.performPrivateCommand(action, data);
    }

    @Override
    public final boolean requestCursorUpdates(int cursorUpdateMode) {
        InputConnectionDelegate target = delegate;
        // false after close reports that cursor updates will not be delivered.
        return target != null && target.requestCursorUpdates(cursorUpdateMode);
    }

    @Override
    public final Handler getHandler() {
        InputConnectionDelegate target = delegate;
        // This is null once closed, since there is no delegate to name a Handler.
        return target != null ? target.getHandler() : null;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputConnectionDelegate target = delegate;
        // false after close means the content is not taken, and flags and opts are ignored.
        return target != null && target.commitContent(inputContentInfo, flags, opts);
    }
}
