// Holder of the keyboard options the forms' text fields use, built from the served KeyboardType / ImeAction values
// (their constructors are not open to Java).
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

object FieldKeyboards {
    /** keyboardType and imeAction are the served values' ints (3 Number, 5 Uri, 7 Password; 6 Next, 7 Done). */
    @JvmStatic
    fun options(keyboardType: Int, imeAction: Int): KeyboardOptions = KeyboardOptions(
        autoCorrectEnabled = false,
        keyboardType = when (keyboardType) {
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            5 -> KeyboardType.Uri
            7 -> KeyboardType.Password
            else -> KeyboardType.Text
        },
        imeAction = when (imeAction) {
            0 -> ImeAction.None
            2 -> ImeAction.Go
            3 -> ImeAction.Search
            4 -> ImeAction.Send
            5 -> ImeAction.Previous
            6 -> ImeAction.Next
            7 -> ImeAction.Done
            else -> ImeAction.Default
        },
    )
}
