// The settings object that DeferredConfig holds until it is assigned (and RepeatedContent passes on): nothing in the
// tree reads a member of it, so it is a plain type with no members.
package unnamed;

public interface Config {
}
