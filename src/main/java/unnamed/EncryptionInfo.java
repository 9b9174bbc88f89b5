/*
 * Immutable value holding a server public key and a client key pair, compared, hashed and printed
 * field by field.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class EncryptionInfo {
    public final PublicKey serverPublic;
    public final PublicKey clientPublic;
    public final PrivateKey clientPrivate;

    public EncryptionInfo(PublicKey serverPubKey, PublicKey clientPubKey, PrivateKey clientPrivKey) {
        serverPublic = serverPubKey;
        clientPublic = clientPubKey;
        clientPrivate = clientPrivKey;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof EncryptionInfo) {
                EncryptionInfo encInfo = (EncryptionInfo) object;
                // All three keys must match by their own equals. Fields are dereferenced directly,
                // so each key is expected to be non-null.
                return serverPublic.equals(encInfo.serverPublic) && clientPublic.equals(encInfo.clientPublic) && clientPrivate.equals(encInfo.clientPrivate);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the key hashes with multiplier 31 in field order, giving (a*31 + b)*31 + c, so
        // equal objects always share a hash.
        return ((serverPublic.hashCode() * 31 + clientPublic.hashCode()) * 31) + clientPrivate.hashCode();
    }

    @Override
    public final String toString() {
        return ((((("EncryptionInfo(serverPublic=" + serverPublic) + ", clientPublic=") + clientPublic) + ", clientPrivate=") + clientPrivate) + ")";
    }
}
