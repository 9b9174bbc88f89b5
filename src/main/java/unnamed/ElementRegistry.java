/*
 * Collects named elements in parallel lists and rejects duplicate names. Index i of names,
 * elements, childLists and flags describes the same element, so the four lists always grow
 * together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementRegistry {
    public final String name;
    public List items = EmptyList.INSTANCE;
    public final ArrayList names;
    public final HashSet registeredNames;
    public final ArrayList elements;
    public final ArrayList childLists;
    public final ArrayList flags;

    public ElementRegistry(String elementName) {
        name = elementName;
        names = new ArrayList<>();
        registeredNames = new HashSet<>();
        elements = new ArrayList<>();
        childLists = new ArrayList<>();
        flags = new ArrayList<>();
    }

    /**
     * Throws NullPointerException for a null name or element, then IllegalArgumentException if the
     * name was registered before. A new element starts with an empty child list and a false flag.
     */
    public final void register(String elementName, SerialDescriptor letElement) {
        elementName.getClass();
        letElement.getClass();
        if (!registeredNames.add(elementName)) {
            String message = AnchorType.builderOf("Element with name '", elementName, "' is already registered in ").append(name).toString();
            throw new IllegalArgumentException(message.toString());
        }
        names.add(elementName);
        elements.add(letElement);
        childLists.add(EmptyList.INSTANCE);
        flags.add(Boolean.FALSE);
    }
}
