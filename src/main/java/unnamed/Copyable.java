// An exception that coroutines may copy when rethrowing it: kotlinx.coroutines' CopyableThrowable under a project name.
package unnamed;

import kotlinx.coroutines.CopyableThrowable;

public interface Copyable extends CopyableThrowable {
}
