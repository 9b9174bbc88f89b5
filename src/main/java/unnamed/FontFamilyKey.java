// A font family as the typeface resolver takes it (as ui-text's FontFamily); the resolver tells families apart by identity.
package unnamed;

public class FontFamilyKey {
}
