/*
 * A pool whose buffers are new 2048-element char arrays; the size argument goes to the base pool.
 */
package unnamed;

public final class CharBufferPool extends BufferPool {
   @Override
   public final Object createBuffer() {
      return new char[2048];
   }

   public CharBufferPool(int size) {
      super(size);
   }
}
