// Input filters of the stream settings' text fields that capture nothing; kind picks the filter. Kind 3 (SettingsRenderer's
// NTP server field): a host name or address has no white space, so an edit holding any is refused. Inferred from that
// caller; the filter answers Boolean (TextStyler.textField keeps an edit only when it answers true).
package unnamed;

public final class StatelessCallback implements ValueCallback {
    public final byte kind;

    public StatelessCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 3: {
                String text = (String) value;
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isWhitespace(text.charAt(i))) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            }
            default:
                throw new IllegalStateException("StatelessCallback kind " + kind + " has no filter");
        }
    }
}
