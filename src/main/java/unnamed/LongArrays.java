package unnamed;

import androidx.collection.MutableLongList;

public abstract class LongArrays
{
    /**
     * Shared zero-length array that callers can use instead of allocating a new one.
     */
    public final static long[] EMPTY_LONG_ARRAY;

    static {
        // the instance is not kept
        new MutableLongList(0);
        EMPTY_LONG_ARRAY = new long[0];
    }
}
