/*
 * Two cipher mode constants, with GCM at ordinal 0 and CBC at ordinal 1.
 */
package unnamed;

public enum CipherMode {
    GCM,
    CBC
}
