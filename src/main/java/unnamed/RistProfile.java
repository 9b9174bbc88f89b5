// The RIST profile of a connection; the stored ristProfile is its ordinal, which the sender passes to ristConnect.
package unnamed;

public enum RistProfile {
    SIMPLE,
    MAIN;
}
