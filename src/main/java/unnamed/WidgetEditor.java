/*
 * Navigation and editor key for one widget, identified by id, with type fixed to widget unless
 * deserialized otherwise. Equality, hash and text use only id, so two instances with the same id
 * but different types are equal.
 */
package unnamed;

@SerializableModel
public final class WidgetEditor implements EditorTarget, NavRouteKey {
    public static final WidgetEditorCompanion Companion = new WidgetEditorCompanion();
    public final String id;
    public final String type;

    public WidgetEditor(String subjectId) {
        this.id = subjectId;
        this.type = "widget";
    }

    // Deserialization constructor: bit 0 marks id as present, bit 1 marks type as present
    public WidgetEditor(int seenFields, String id, String type) {
        // With bit 0 clear, for example seenFields 2, throwMissingFields reports id as missing
        // against the serializer's descriptor, and throw null prevents falling through.
        if (1 != (seenFields & 1)) {
            TextStyler.throwMissingFields(seenFields, 1, WidgetEditorSerializer.INSTANCE.descriptor());
            throw null;
        }
        this.id = id;
        // A missing type falls back to widget, so seenFields 1 gives type widget.
        if ((seenFields & 2) == 0) {
            this.type = "widget";
            return;
        }
        this.type = type;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        boolean z = this == obj;
        if (z) {
            return true;
        }
        if (!(obj instanceof WidgetEditor)) {
            return false;
        }
        return ObjectEquality.areEqual(this.id, ((WidgetEditor) obj).id);
    }

    public int hashCode() {
        // id must be non-null here, or hashCode throws NullPointerException.
        return this.id.hashCode();
    }

    public String toString() {
        return "WidgetEditor(id=" + this.id + ')';
    }
}
