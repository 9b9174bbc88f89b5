// One entry of an option list (ContentLambda kind 2 draws one row per entry: its title over its description). Inferred
// from that use only: nothing in the tree builds one, so it holds the two texts the row shows.
package unnamed;

public final class OptionItem {
    public final String title;
    public final String description;

    public OptionItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionItem)) {
            return false;
        }
        OptionItem item = (OptionItem) other;
        return java.util.Objects.equals(title, item.title) && java.util.Objects.equals(description, item.description);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, description);
    }
}
