/*
 * Keeps a TextView's emoji handling in step with one enabled flag. When enabled, the view's
 * transformation method is wrapped in an EmojiTransformationMethod and this helper's
 * EmojiInputFilter is appended to its filters. When disabled, the wrapper is removed and every
 * EmojiInputFilter is dropped. setEnabled stores the flag before applying both changes, because
 * both helpers read it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;
import java.util.Arrays;

public final class TextViewEmojiHelper extends EmojiViewHelper {
    public final EmojiInputFilter emojiFilter;
    public boolean enabled;
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final void applyEnabled(boolean z) {
        // This only wraps, and false changes nothing; setEnabled is the path that also stores the
        // flag and updates the filters.
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        textView.setTransformationMethod(wrapTransformationMethod(transformationMethod));
        InputFilter[] filters = textView.getFilters();
        textView.setFilters(updateFilters(filters));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // An existing wrapper or a password transformation is returned as is, so repeated
            // calls never nest wrappers and password fields stay unwrapped.
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return transformationMethod;
            }
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformationMethod(transformationMethod);
        }
        // Disabling removes one wrapper layer and returns the inner method.
        if (transformationMethod instanceof EmojiTransformationMethod) {
            return ((EmojiTransformationMethod) transformationMethod).transformationMethod;
        }
        return transformationMethod;
    }

    @Override
    public final InputFilter[] updateFilters(InputFilter[] inputFilterArr) {
        boolean z = this.enabled;
        EmojiInputFilter emojiInputFilter = this.emojiFilter;
        int i = 0;
        if (!z) {
            // Records the position of every EmojiInputFilter, including ones created elsewhere;
            // for example, [A, E, B] records index 1 and yields [A, B].
            SparseArray sparseArray = new SparseArray(1);
            int length = inputFilterArr.length;
            int i2 = 0;
            while (i2 < length) {
                InputFilter inputFilter = inputFilterArr[i2];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i2, inputFilter);
                }
                i2++;
            }
            // When none are found, the original array is returned, so an empty array comes back
            // unchanged.
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int length2 = inputFilterArr.length;
            for (int i3 = 0; i3 < length2; i3++) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr2[i] = inputFilterArr[i3];
                    i++;
                }
            }
            return inputFilterArr2;
        }
        for (InputFilter inputFilter2 : inputFilterArr) {
            // The check is by identity, so only this helper's own filter counts as present.
            if (inputFilter2 == emojiInputFilter) {
                return inputFilterArr;
            }
        }
        // Appends the filter at the end: [A, B] becomes [A, B, filter].
        InputFilter[] inputFilterArr3 = (InputFilter[]) Arrays.copyOf(inputFilterArr, inputFilterArr.length + 1);
        inputFilterArr3[inputFilterArr.length] = emojiInputFilter;
        return inputFilterArr3;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
