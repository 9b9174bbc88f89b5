// A section that a SectionSource hands out; declares no members yet.
package unnamed;

public interface Section {
}
