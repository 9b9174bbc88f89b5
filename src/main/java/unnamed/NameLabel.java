// Label naming one item by its name (the video-filter delete confirmation for a single filter).
package unnamed;

public final class NameLabel extends CodecProfileLabel {
    public final String name;

    public NameLabel(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NameLabel && name.equals(((NameLabel) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Name(name=" + name + ")";
    }
}
