package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {

    public static Class editableClass;

    public static final Object LOCK = new Object();
    public static volatile CustomEditableFactory INSTANCE;

    @Override
    public Editable newEditable(CharSequence charSequence) {
        // Uses the platform editable whenever editableClass has not been set.
        return editableClass != null ? new SpanWatcherEditable(editableClass, charSequence) : super.newEditable(charSequence);
    }
}
