// The icon's semantics block (material3 Icon's { contentDescription = description; role = Role.Image }), built by
// PainterHelper with kind 2; Kotlin, since Role is a value class Java can't set.
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class StringCallback(@JvmField val text: String, @JvmField val kind: Byte) : ValueCallback {
    override fun invoke(p1: Any?): Any {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.contentDescription = text
        receiver.role = Role.Image
        return Unit
    }
}
