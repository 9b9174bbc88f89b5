/*
 * An Editable factory that builds emoji2 SpannableBuilder instances for the span class held in
 * editableClass.
 */
package unnamed;

import android.text.Editable;
import androidx.emoji2.text.SpannableBuilder;

public final class CustomEditableFactory extends Editable.Factory {

    public static Class editableClass;

    public static final Object LOCK = new Object();
    public static volatile CustomEditableFactory INSTANCE;

    @Override
    public Editable newEditable(CharSequence charSequence) {
        // While editableClass is null the platform default is used, so assigning it changes every
        // later newEditable call.
        return editableClass != null ? SpannableBuilder.create(editableClass, charSequence) : super.newEditable(charSequence);
    }
}
