/*
 * Reads the platform MotionEvent behind a Compose pointer event, when there is one, and caches its
 * classification, button state and meta state, with 0 for each when there is no event. It also
 * folds the masked action and, on API 34 and later, the two-finger-swipe and pinch classifications
 * into one integer action type. Without a MotionEvent the type comes from the pointer changes
 * instead. All values are computed once in the constructor, and only actionType can change
 * afterwards.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.List;

public final class PointerStateResolver {
    public final List pointers;
    public final InternalPointerEvent source;
    public final int metaState;
    public final int buttonState;
    public final int classification;
    /**
     * The only non-final field; it receives the code chosen at the end of the constructor.
     */
    public int actionType;

    public PointerStateResolver(List pointers, InternalPointerEvent source) {
        this.pointers = pointers;
        this.source = source;
        int sdk = Build.VERSION.SDK_INT;
        MotionEvent event;
        // getClassification exists only from API 29, so older devices keep 0 even when an event is
        // present.
        if (sdk >= 29 && (event = this.currentEvent()) != null) {
            event = this.currentEvent();
            this.classification = event.getClassification();
        } else {
            this.classification = 0;
        }

        // Each read fetches the event again through currentEvent rather than reusing one
        // reference.
        event = this.currentEvent();
        if (event != null) {
            this.buttonState = event.getButtonState();
        } else {
            this.buttonState = 0;
        }

        event = this.currentEvent();
        if (event != null) {
            this.metaState = event.getMetaState();
        } else {
            this.metaState = 0;
        }

        int type = 0;
        event = this.currentEvent();
        if (event != null) {
            // classification 3 is a two-finger swipe, 5 is a pinch (API 34+)
            boolean twoFingerSwipe;
            boolean pinch;
            if (sdk >= 34 && event.getClassification() == 3) {
                twoFingerSwipe = true;
            } else {
                twoFingerSwipe = false;
            }

            if (sdk >= 34 && event.getClassification() == 5) {
                pinch = true;
            } else {
                pinch = false;
            }

            // Example: ACTION_POINTER_DOWN with classification 5 on API 34 yields 7, while the
            // same action on API 33 yields 1 because both flags stay false. ACTION_DOWN and
            // ACTION_UP never test pinch, and any action not listed gives 0.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (twoFingerSwipe) {
                        type = 10;
                    } else {
                        type = 1;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (twoFingerSwipe) {
                        type = 12;
                    } else {
                        type = 2;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                // Hover moves share the move codes, so they can also become 11 or 8 under those
                // classifications.
                case MotionEvent.ACTION_HOVER_MOVE:
                    if (twoFingerSwipe) {
                        type = 11;
                    } else if (pinch) {
                        type = 8;
                    } else {
                        type = 3;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (twoFingerSwipe) {
                        type = 10;
                    } else if (pinch) {
                        type = 7;
                    } else {
                        type = 1;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    if (twoFingerSwipe) {
                        type = 12;
                    } else if (pinch) {
                        type = 9;
                    } else {
                        type = 2;
                    }
                    break;
                case MotionEvent.ACTION_SCROLL:
                    type = 6;
                    break;
                case MotionEvent.ACTION_HOVER_ENTER:
                    type = 4;
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    type = 5;
                    break;
                default:
                    type = 0;
            }
        } else {
            // without a motion event the type is derived from the pointer changes
            type = 3;
            // Changes are scanned in order and the first one that is a release (2) or a press (1)
            // decides, with release tested before press on each change. If no change matches, or
            // the list is empty, the type stays 3.
            for (int index = 0, size = this.pointers.size(); index < size; ++index) {
                PointerInputChange change = (PointerInputChange) this.pointers.get(index);
                if (IntParser.isRelease(change)) {
                    type = 2;
                    break;
                }

                if (IntParser.isPress(change)) {
                    type = 1;
                    break;
                }
            }
        }

        this.actionType = type;
    }

    /**
     * Returns null when there is no source, which every caller in the constructor checks before
     * reading the event.
     */
    public final MotionEvent currentEvent() {
        InternalPointerEvent source = this.source;
        if (source != null) {
            return source.getPointerInputEvent().getMotionEvent();
        }

        return null;
    }
}
