// The char-array pool used when pooling is disabled: hands on to Ktor's NoPoolImpl, every borrow makes a new array.
package unnamed;

import io.ktor.utils.io.pool.NoPoolImpl;

public final class NoPool extends NoPoolImpl<Object> implements Pool {
    @Override
    public Object borrow() {
        return new char[2048];
    }
}
