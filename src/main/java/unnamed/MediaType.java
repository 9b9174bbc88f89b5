/*
 * Represents a media type as a type/subtype string with a list of name-value parameters, and
 * writes it back as header text. Equality and hashing use the separate type and subtype fields,
 * ignoring case, plus the parameter list, while toString prints the stored full string, so the two
 * can disagree when a constructor sets them apart. toString quotes and escapes a parameter value
 * when it is empty or holds a separator, unless it is already a well-formed quoted string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MediaType {
    public final String mediaType;
    public final List parameters;
    public String type;
    public String subtype;

    public MediaType(String name, String sub, List params) {
        this(name + '/' + sub, params);
        type = name;
        subtype = sub;
    }

    /**
     * Leaves type and subtype null; equals and hashCode never read mediaType, so instances made
     * here differ only by their parameters.
     */
    public MediaType(String mediaType, List parameters) {
        this.mediaType = mediaType;
        this.parameters = parameters;
    }

    /**
     * Takes the full string separately, so toString can print text that differs from name and sub.
     */
    public MediaType(String name, String sub, String mediaType, ArrayList params) {
        this(mediaType, params);
        type = name;
        subtype = sub;
    }

    /**
     * Matches names ignoring case and returns the first match's value, or null when none matches;
     * each list item must be a Parameter or the cast throws.
     */
    public final String getParameterValue(String name) {
        for(Object item : this.parameters) {
            Parameter parameter = (Parameter)item;
            if(StringComparison.equals(parameter.name, name, true)) return parameter.value;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof MediaType) {
            MediaType otherT = (MediaType)other;
            if(StringComparison.equals(this.type, otherT.type, true)) {
                if (StringComparison.equals(this.subtype, otherT.subtype, true) && ObjectEquality.equal(this.parameters, otherT.parameters)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        if(this.parameters.isEmpty()) {
            return this.mediaType;
        } else {
            // Each parameter adds its name and value plus three characters for "; " and "="; added
            // quotes and escapes are not counted, so the builder may still grow.
            int capacity = this.mediaType.length();
            for(Object item : this.parameters) {
                Parameter parameter = (Parameter)item;
                capacity += (parameter.name.length() + parameter.value.length() + 3);
            }

            StringBuilder sb = new StringBuilder(capacity);
            sb.append(this.mediaType);
            int i = 0;

            for(int last = this.parameters.size() - 1; i <= last; ++i) {
                Parameter parameter = (Parameter)this.parameters.get(i);
                sb.append("; ");
                sb.append(parameter.name);
                sb.append("=");
                String value = parameter.value;
                boolean escape;
                // An empty value is always quoted, giving name="".
                if (value.length() == 0) {
                    escape = true;
                } else {
                    // a value already in quotes, with every inner quote escaped, is written as it is
                    boolean alreadyQuoted = false;
                    if (value.length() >= 2) {
                        if (value.length() == 0) {
                            ThrowHelper.noSuchElement("Char sequence is empty.");
                            return null;
                        }
                        if (value.charAt(0) == '"' && CharSequences.last(value) == '"') {
                            alreadyQuoted = true;
                            int index = 1;
                            // Walks every quote after the first; one preceded by an even number of
                            // backslashes is unescaped, so the value is not a single quoted
                            // string. For "a\"b" the quote at index 3 follows one backslash and is
                            // skipped, then the closing quote ends the loop with alreadyQuoted
                            // still true; for "a"b" the quote at index 2 follows none, so it turns
                            // false. The search always finds a quote, since the last character is
                            // one.
                            do {
                                index = CharSequences.indexOf(value, '"', index, 4);
                                if (index == value.length() - 1) {
                                    break;
                                }
                                int backslashes = 0;
                                for (int j = index - 1; value.charAt(j) == '\\'; j--) {
                                    backslashes++;
                                }
                                if (backslashes % 2 == 0) {
                                    alreadyQuoted = false;
                                    break;
                                }
                                index++;
                            } while (index < value.length());
                        }
                    }
                    escape = false;
                    if (!alreadyQuoted) {
                        for (int j = 0; j < value.length(); j++) {
                            if (HeaderValues.separators.contains(value.charAt(j))) {
                                escape = true;
                                break;
                            }
                        }
                    }
                }
                // Tab, newline and carriage return become backslash escapes, and quotes and
                // backslashes get a backslash before them, all inside surrounding quotes.
                if (escape) {
                    StringBuilder quoted = new StringBuilder("\"");
                    for (int j = 0; j < value.length(); j++) {
                        char ch = value.charAt(j);
                        switch (ch) {
                            case '\t': quoted.append("\\t"); break;
                            case '\n': quoted.append("\\n"); break;
                            case '\r': quoted.append("\\r"); break;
                            case '"': quoted.append("\\\""); break;
                            case '\\': quoted.append("\\\\"); break;
                            default: quoted.append(ch);
                        }
                    }
                    sb.append(quoted.append("\"").toString());
                } else {
                    sb.append(value);
                }
            }

            return sb.toString();
        }
    }

    @Override
    public final int hashCode() {
        // Both names, when present, are lowercased with Locale.ROOT, so values that are equal
        // ignoring case also hash alike. A null name hashes as 0.
        int typeHash = type == null ? 0 : type.toLowerCase(Locale.ROOT).hashCode();
        // typeHash * 31 + typeHash equals typeHash * 32, added to the subtype's hash.
        int combined = (this.subtype == null ? 0 : this.subtype.toLowerCase(Locale.ROOT).hashCode()) + typeHash * 31 + typeHash;
        return this.parameters.hashCode() * 31 + combined;
    }

    public static final MediaType ANY_MEDIA_TYPE = new MediaType("*", "*", ListConstants.EMPTY);
}
