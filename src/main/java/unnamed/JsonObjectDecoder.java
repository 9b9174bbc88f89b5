/*
 * Decodes a JSON object as a flat run of alternating key and value elements, the layout a map
 * serializer reads. The keys are copied once into a list in the object's iteration order, and each
 * entry takes two consecutive element indices. decodeElementIndex walks those indices, and
 * decodeTaggedValue uses the parity of the current index to choose between the key and its value.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class JsonObjectDecoder extends JsonTreeDecoderBase {

    public final JsonObjectValue jsonObject;
    public final List keys;
    public int index;
    public final int elementCount;

    public JsonObjectDecoder(JsonFormat json, JsonObjectValue value) {
        super(json, value, null, 12);
        json.getClass();
        this.jsonObject = value;
        this.keys = CollectionsKt.toList((Iterable) value.content.keySet());
        // Two indices per entry: three keys give elementCount 6, and indices 0 to 5.
        this.elementCount = this.keys.size() * 2;
        // Starts at -1 so that the first decodeElementIndex call returns 0.
        this.index = -1;
    }

    // even indices decode a key, odd indices decode the value stored under it
    @Override
    public final SealedSerialBase decodeTaggedValue(String tag) {
        tag.getClass();
        // At an even index the tag is wrapped in a NamedFlag; at an odd index the value is fetched
        // from the object with requireValue.
        return this.index % 2 == 0 ? new NamedFlag(tag, true) : (SealedSerialBase) CollectionUtils.requireValue(tag, this.jsonObject);
    }

    @Override
    public final String elementName(ElementDescriptor descriptor, int index) {
        descriptor.getClass();
        // index / 2 maps the key slot and the value slot of an entry to the same key; indices 4
        // and 5 both give keys[2].
        return (String) this.keys.get(index / 2);
    }

    @Override
    public final SealedSerialBase currentValue() {
        return this.jsonObject;
    }

    @Override
    public final JsonObjectValue getJsonObject() {
        return this.jsonObject;
    }

    @Override
    public final int decodeElementIndex(ElementDescriptor descriptor) {
        descriptor.getClass();
        // Stops with -1 once index reaches elementCount - 1; an empty object has elementCount 0,
        // so its first call already returns -1.
        if (this.index < this.elementCount - 1) {
            this.index++;
            return this.index;
        }
        return -1;
    }

    @Override
    public final void endStructure(ElementDescriptor descriptor) {
        // Only the null check runs; this decoder has nothing to verify or release when the
        // structure ends.
        descriptor.getClass();
    }
}
