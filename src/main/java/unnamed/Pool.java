// A pool of reusable buffers: Ktor's ObjectPool under a project name.
package unnamed;

import io.ktor.utils.io.pool.ObjectPool;

public interface Pool extends ObjectPool<Object> {
}
