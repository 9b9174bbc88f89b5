package unnamed;

public final class OrderedParamMap extends mm0 {
    /**
     * Copies every entry of extras into this map's own a.
     */
    public OrderedParamMap(mm0 extras) {
        super();
        this.a.putAll(extras.a);
    }

    /**
     * With no argument, starts from the entries of lm0.b.
     */
    public OrderedParamMap() {
        this(lm0.b);
    }
}
