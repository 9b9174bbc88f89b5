/*
 * Format directive over one field, read through DefaultAccessors.DEFAULT. createFlow passes the
 * accessor's getter through a getterNotNull dispatch into a ListFlow, with a list of nine zeros.
 * createPipeline builds a structure holding one text segment with the getter and setter. Every
 * instance equals every other and hashes to 40, since all of them share the same source and list.
 */
package unnamed;

import java.util.List;
import kotlinx.datetime.internal.format.FieldFormatDirective;

public final class FlowProvider implements FieldFormatDirective {

    /**
     * Nine boxed zeros, shared by all instances as items.
     */
    public static final List zeroList;
    public final FieldAccessor source;
    public final List items;

    static {
        // pattern is filled with 2, 1, 0 three times; only zeros is stored in a field.
        Integer[] pattern = new Integer[9];
        Integer[] zeros = new Integer[9];
        Integer zero = 0;
        zeros[0] = zero;
        zeros[1] = zero;
        zeros[2] = zero;
        zeros[3] = zero;
        zeros[4] = zero;
        zeros[5] = zero;
        zeros[6] = zero;
        zeros[7] = zero;
        zeros[8] = zero;
        zeroList = ListFactory.listOfArray(zeros);
        Integer two = 2;
        Integer one = 1;
        pattern[0] = two;
        pattern[1] = one;
        pattern[2] = zero;
        pattern[3] = two;
        pattern[4] = one;
        pattern[5] = zero;
        pattern[6] = two;
        pattern[7] = one;
        pattern[8] = zero;
        // built but not kept
        ListFactory.listOfArray(pattern);
    }

    public FlowProvider() {
        // getClass here only forces a null check; the static block has already set zeroList before
        // any constructor runs.
        FlowProvider.zeroList.getClass();
        DefaultFieldAccessor accessor = DefaultAccessors.DEFAULT;
        accessor.getClass();
        source = accessor;
        items = FlowProvider.zeroList;
    }

    @Override
    public final CompoundFormat createFlow() {
        return new ListFlow(new DispatchLambda(1, source.getGetter(), NullableGetter.class, "getterNotNull",
                "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;", 0, (byte) 23), items);
    }

    @Override
    public final FormatStructure2 createPipeline() {
        FieldAccessor source = this.source;
        return new FormatStructure2(ListFactory.listOfOne(new TextSegment(ListFactory.listOfOne(
                new TextNode(source.getGetter(), source.getSetter())))), EmptyItems.INSTANCE);
    }

    @Override
    public final FieldAccessor getSource() {
        return source;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof FlowProvider;
    }

    @Override
    public final int hashCode() {
        return 40;
    }
}
