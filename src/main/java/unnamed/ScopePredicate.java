// Small predicates of the UI code picked by kind. Kind 23 is the recorder settings' file name prefix filter: an edit
// of the prefix field is taken only when the text holds none of the characters a file name can't have and fits the 50
// characters RecordPrefs keeps (the same rules RecordPrefs.sanitizeFileName applies when the prefix is stored).
// Inferred from its caller, which remembers it once, with no keys, for the prefix text field.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScopePredicate implements Function1<Object, Object> {
    /** The characters RecordPrefs.sanitizeFileName removes from a file name. */
    private static final String RESERVED = "|\\?*<>\":/'";

    public final byte kind;

    public ScopePredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 23) {
            throw new IllegalStateException("ScopePredicate kind " + kind);
        }
        String text = (String) value;
        if (text.length() > 50) {
            return Boolean.FALSE;
        }
        for (int i = 0; i < text.length(); i++) {
            if (RESERVED.indexOf(text.charAt(i)) >= 0) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
