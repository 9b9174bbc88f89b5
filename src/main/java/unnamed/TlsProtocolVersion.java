package unnamed;

import java.util.List;

/**
 * The TLS protocol versions by wire code, SSL 3.0 (0x0300) to TLS 1.2 (0x0303). ALL lists them in
 * code order, so a code's index in ALL is code - 0x0300.
 */
public enum TlsProtocolVersion {
    SSL3(0x0300),
    TLS10(0x0301),
    TLS11(0x0302),
    TLS12(0x0303);

    public final int code;

    public static final List<TlsProtocolVersion> ALL = List.of(values());

    TlsProtocolVersion(int code) {
        this.code = code;
    }
}
