// The coroutine scope a text field's context menu resolves its selection in (ComposeLambda2 kind 20): a served
// CoroutineScope under the project's name.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
