// A pool that keeps up to capacity buffers: hands on to Ktor's DefaultPool; createBuffer makes a new one.
package unnamed;

import io.ktor.utils.io.pool.DefaultPool;

public abstract class BufferPool extends DefaultPool<Object> implements Pool {
    public BufferPool(int capacity) {
        super(capacity);
    }

    public abstract Object createBuffer();

    @Override
    protected final Object produceInstance() {
        return createBuffer();
    }
}
