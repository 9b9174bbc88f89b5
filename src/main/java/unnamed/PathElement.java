// A date-time format builder that takes format structures one at a time.
package unnamed;

public interface PathElement {
    void accept(FormatStructure structure);
}
