/*
 * Declares one accessor for anything able to supply a Section.
 */
package unnamed;

public interface SectionSource {

    Section getSection();
}
