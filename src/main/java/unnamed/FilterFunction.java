/*
 * A one-argument callback whose behaviour is chosen by the byte passed as id. Id 0 ignores its
 * input and builds a handler from the three stored objects. Any other id treats the input as a
 * measured item and tests it against a cache, a key set and a nested predicate.
 */
package unnamed;

public final class FilterFunction extends SignedByteValue
    implements ValueCallback {
    public final byte type;
    public final Object context;
    public final Object key;
    public final Object predicate;

    /**
     * The meaning of context, key and predicate depends on id: the casts in invoke expect
     * different types for 0 and for every other value.
     */
    public FilterFunction(final Object context, final Object key, final Object predicate, byte id) {
        super(1);
        this.type = id;
        this.context = context;
        this.key = key;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(final Object input) {
        switch (this.type) {
            case 0:
                // The input is not used on this path.
                RememberedSource source = (RememberedSource) this.context;
                DelegatingState state = (DelegatingState) this.predicate;
                return new ActivityResultHandler(source, this.key, state, (byte) 1);
            default:
                MeasuredItem item = (MeasuredItem) input;
                long position = item.getPosition();
                // position packs x in the high and y in the low 32 bits
                CropRect bounds = CoroutineUtils.toCropRect(MediaUtils.packFloatsToLong((int) (position >> 32), (int) (position & 0xffffffffL)), SizeUtils.toSize(item.getSize()));
                ImageCacheOwner imgCacheOwner = (ImageCacheOwner) this.context;
                // The three tests short-circuit left to right, so the nested predicate runs only
                // for items whose bounds pass the cache check and whose node key is in the
                // modifier.
                return ((Boolean) imgCacheOwner.cache.value((CropRect) this.key, bounds)).booleanValue()
                        && imgCacheOwner.modifier.contains(item.node.key)
                        && ((Boolean) ((ValueCallback) this.predicate).invoke(item)).booleanValue();
        }
    }
}
