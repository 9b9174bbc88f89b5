/*
 * Immutable snapshot of a stream's settings. It holds boolean flags, connection fields for several
 * protocols, and a validation error next to the URI, the credentials, the passphrase and the
 * stream id. copy builds a new snapshot by choosing, field by field, between an existing snapshot
 * and the supplied values, using two bitmasks whose bits follow declaration order. equals,
 * hashCode and toString each cover every field, in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StreamSettings2 {
    /**
     * copy takes no argument for this field, so it stays false through copy only when mask bit 0x1
     * keeps the old value.
     */
    public final boolean isInitialized;
    /**
     * Mask bits 0x2 through 0x80 select newRecord through askForDiscardChanges in copy, in
     * declaration order.
     */
    public final boolean newRecord;
    public final boolean isTalkback;
    public final boolean isNdi;
    public final boolean forceWebRTC;
    /**
     * Like isInitialized, it has no argument in copy; it stays false through copy only when mask
     * bit 0x20 keeps it.
     */
    public final boolean closeSelf;
    public final boolean askForDelete;
    public final boolean askForDiscardChanges;
    /**
     * name and every field after it up to token each take the next mask bit, from 0x100 upward, in
     * this order.
     */
    public final String name;
    public final String uri;
    public final int mode;
    /**
     * The constructor requires this to be non-null, as it does uriError, cdn, credentialsError,
     * passphraseError, streamidError and ips. hashCode relies on that when it dereferences them
     * directly.
     */
    public final ProtocolType protocol;
    /**
     * equals compares it with ObjectEquality.areEqual, as it does the other error fields.
     */
    public final ValidationError uriError;
    /**
     * equals compares protocol and cdn by reference.
     */
    public final PlatformType cdn;
    public final int cdnIndex;
    /**
     * copy null-checks uri, username, password, and token through metadata; the constructor checks
     * none of the strings.
     */
    public final String username;
    public final String password;
    public final ValidationError credentialsError;
    public final int srtMode;
    public final int latency;
    public final int maxbw;
    public final int pbkeylen;
    public final int pbkeylenIndex;
    public final int retransmitAlgo;
    /**
     * Like name and streamid, passphrase is null-checked in neither the constructor nor copy.
     */
    public final String passphrase;
    public final ValidationError passphraseError;
    public final String streamid;
    public final ValidationError streamidError;
    public final int listenerMaxConn;
    /**
     * The constructor accepts any List, while copy takes an ArrayList. equals compares lists
     * through ObjectEquality.areEqual.
     */
    public final List ips;
    public final int ristProfile;
    public final String token;
    /**
     * machineName through buffering use mask2 bits 0x1 to 0x10, because mask's 32 bits end at
     * token.
     */
    public final String machineName;
    public final String group;
    public final String discovery;
    public final String metadata;
    /**
     * Last field: it uses mask2 bit 0x10 in copy and is added to the hash with no final
     * multiplication by 31.
     */
    public final int buffering;

    public StreamSettings2(boolean isInitialized, boolean newRecord, boolean isTalkback, boolean isNdi,
            boolean forceWebRTC, boolean closeSelf, boolean askForDelete, boolean askForDiscardChanges, String name,
            String uri, int mode, ProtocolType protocol, ValidationError uriError, PlatformType cdn, int cdnIndex,
            String username, String password, ValidationError credentialsError, int srtMode, int latency, int maxbw,
            int pbkeylen, int pbkeylenIndex, int retransmitAlgo, String passphrase, ValidationError passphraseError,
            String streamid, ValidationError streamidError, int listenerMaxConn, List ips, int ristProfile,
            String token, String machineName, String group, String discovery, String metadata, int buffering) {
        // getClass throws NullPointerException for a null argument before any field is assigned,
        // so no partly built instance escapes.
        protocol.getClass();
        uriError.getClass();
        cdn.getClass();
        credentialsError.getClass();
        passphraseError.getClass();
        streamidError.getClass();
        ips.getClass();
        this.isInitialized = isInitialized;
        this.newRecord = newRecord;
        this.isTalkback = isTalkback;
        this.isNdi = isNdi;
        this.forceWebRTC = forceWebRTC;
        this.closeSelf = closeSelf;
        this.askForDelete = askForDelete;
        this.askForDiscardChanges = askForDiscardChanges;
        this.name = name;
        this.uri = uri;
        this.mode = mode;
        this.protocol = protocol;
        this.uriError = uriError;
        this.cdn = cdn;
        this.cdnIndex = cdnIndex;
        this.username = username;
        this.password = password;
        this.credentialsError = credentialsError;
        this.srtMode = srtMode;
        this.latency = latency;
        this.maxbw = maxbw;
        this.pbkeylen = pbkeylen;
        this.pbkeylenIndex = pbkeylenIndex;
        this.retransmitAlgo = retransmitAlgo;
        this.passphrase = passphrase;
        this.passphraseError = passphraseError;
        this.streamid = streamid;
        this.streamidError = streamidError;
        this.listenerMaxConn = listenerMaxConn;
        this.ips = ips;
        this.ristProfile = ristProfile;
        this.token = token;
        this.machineName = machineName;
        this.group = group;
        this.discovery = discovery;
        this.metadata = metadata;
        this.buffering = buffering;
    }

    // A set bit in mask/mask2 keeps the corresponding value of settings; isInitialized and closeSelf become true otherwise.
    public static StreamSettings2 copy(StreamSettings2 settings, boolean newRecord, boolean isTalkback, boolean isNdi,
            boolean forceWebRTC, boolean askForDelete, boolean askForDiscardChanges, String name, String uri,
            int mode, ProtocolType protocol, ValidationError uriError, PlatformType cdn, int cdnIndex,
            String username, String password, ValidationError credentialsError, int srtMode, int latency, int maxbw,
            int pbkeylen, int pbkeylenIndex, int retransmitAlgo, String passphrase, ValidationError passphraseError,
            String streamid, ValidationError streamidError, int listenerMaxConn, ArrayList ips, int ristProfile,
            String token, String machineName, String group, String discovery, String metadata, int buffering,
            int mask, int mask2) {
        // Example: mask -1 with mask2 0x1F keeps every field, giving a snapshot equal to settings.
        // Mask 0 with mask2 0 takes every argument and sets isInitialized and closeSelf to true.
        boolean newCloseSelf = true;
        boolean newIsInitialized = (mask & 1) != 0 ? settings.isInitialized : true;
        boolean newNewRecord = (mask & 2) != 0 ? settings.newRecord : newRecord;
        boolean newIsTalkback = (mask & 4) != 0 ? settings.isTalkback : isTalkback;
        boolean newIsNdi = (mask & 8) != 0 ? settings.isNdi : isNdi;
        boolean newForceWebRTC = (mask & 0x10) != 0 ? settings.forceWebRTC : forceWebRTC;
        if ((mask & 0x20) != 0) {
            newCloseSelf = settings.closeSelf;
        }
        boolean newAskForDelete = (mask & 0x40) != 0 ? settings.askForDelete : askForDelete;
        boolean newAskForDiscardChanges = (mask & 0x80) != 0 ? settings.askForDiscardChanges : askForDiscardChanges;
        String newName = (mask & 0x100) != 0 ? settings.name : name;
        String newUri;
        if ((mask & 0x200) != 0) {
            newUri = settings.uri;
        } else {
            newUri = uri;
        }
        int newMode = (mask & 0x400) != 0 ? settings.mode : mode;
        ProtocolType newProtocol;
        if ((mask & 0x800) != 0) {
            newProtocol = settings.protocol;
        } else {
            newProtocol = protocol;
        }
        ValidationError newUriError;
        if ((mask & 0x1000) != 0) {
            newUriError = settings.uriError;
        } else {
            newUriError = uriError;
        }
        PlatformType newCdn;
        if ((mask & 0x2000) != 0) {
            newCdn = settings.cdn;
        } else {
            newCdn = cdn;
        }
        int newCdnIndex = (mask & 0x4000) != 0 ? settings.cdnIndex : cdnIndex;
        String newUsername = (mask & 0x8000) != 0 ? settings.username : username;
        String newPassword = (mask & 0x10000) != 0 ? settings.password : password;
        ValidationError newCredentialsError = (mask & 0x20000) != 0 ? settings.credentialsError : credentialsError;
        int newSrtMode = (mask & 0x40000) != 0 ? settings.srtMode : srtMode;
        int newLatency = (mask & 0x80000) != 0 ? settings.latency : latency;
        int newMaxbw = (mask & 0x100000) != 0 ? settings.maxbw : maxbw;
        int newPbkeylen = (mask & 0x200000) != 0 ? settings.pbkeylen : pbkeylen;
        int newPbkeylenIndex = (mask & 0x400000) != 0 ? settings.pbkeylenIndex : pbkeylenIndex;
        int newRetransmitAlgo = (mask & 0x800000) != 0 ? settings.retransmitAlgo : retransmitAlgo;
        String newPassphrase = (mask & 0x1000000) != 0 ? settings.passphrase : passphrase;
        ValidationError newPassphraseError = (mask & 0x2000000) != 0 ? settings.passphraseError : passphraseError;
        String newStreamid = (mask & 0x4000000) != 0 ? settings.streamid : streamid;
        ValidationError newStreamidError = (mask & 0x8000000) != 0 ? settings.streamidError : streamidError;
        int newListenerMaxConn = (mask & 0x10000000) != 0 ? settings.listenerMaxConn : listenerMaxConn;
        List newIps = (mask & 0x20000000) != 0 ? settings.ips : ips;
        int newRistProfile = (mask & 0x40000000) != 0 ? settings.ristProfile : ristProfile;
        // The bit for token is the sign bit. The != 0 test handles it like any other bit, so a
        // negative mask such as -1 keeps token.
        String newToken = (mask & 0x80000000) != 0 ? settings.token : token;
        String newMachineName = (mask2 & 1) != 0 ? settings.machineName : machineName;
        String newGroup = (mask2 & 2) != 0 ? settings.group : group;
        String newDiscovery = (mask2 & 4) != 0 ? settings.discovery : discovery;
        String newMetadata = (mask2 & 8) != 0 ? settings.metadata : metadata;
        int newBuffering = (mask2 & 0x10) != 0 ? settings.buffering : buffering;
        // A null settings throws here even when no mask bit read from it; with bits set, it throws
        // earlier, at the first read.
        settings.getClass();
        // The null checks apply to the chosen values. A null argument therefore passes when its
        // mask bit keeps the old value instead.
        newUri.getClass();
        newProtocol.getClass();
        newUriError.getClass();
        newCdn.getClass();
        newUsername.getClass();
        newPassword.getClass();
        newCredentialsError.getClass();
        newPassphraseError.getClass();
        newStreamidError.getClass();
        newIps.getClass();
        newToken.getClass();
        newMachineName.getClass();
        newGroup.getClass();
        newDiscovery.getClass();
        newMetadata.getClass();
        // Builds the result through the constructor, which checks protocol, cdn, the error fields
        // and ips again.
        return new StreamSettings2(newIsInitialized, newNewRecord, newIsTalkback, newIsNdi, newForceWebRTC,
                newCloseSelf, newAskForDelete, newAskForDiscardChanges, newName, newUri, newMode, newProtocol,
                newUriError, newCdn, newCdnIndex, newUsername, newPassword, newCredentialsError, newSrtMode,
                newLatency, newMaxbw, newPbkeylen, newPbkeylenIndex, newRetransmitAlgo, newPassphrase,
                newPassphraseError, newStreamid, newStreamidError, newListenerMaxConn, newIps, newRistProfile,
                newToken, newMachineName, newGroup, newDiscovery, newMetadata, newBuffering);
    }

    /**
     * Returns true at once for the same instance. Otherwise it compares booleans and ints with ==,
     * strings with equals, protocol and cdn by reference, and the errors and ips through
     * ObjectEquality.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StreamSettings2) {
                StreamSettings2 other = (StreamSettings2) o;
                if (isInitialized == other.isInitialized && newRecord == other.newRecord
                        && isTalkback == other.isTalkback && isNdi == other.isNdi
                        && forceWebRTC == other.forceWebRTC && closeSelf == other.closeSelf
                        && askForDelete == other.askForDelete && askForDiscardChanges == other.askForDiscardChanges
                        && name.equals(other.name) && uri.equals(other.uri) && mode == other.mode
                        && protocol == other.protocol && ObjectEquality.areEqual(uriError, other.uriError)
                        && cdn == other.cdn && cdnIndex == other.cdnIndex && username.equals(other.username)
                        && password.equals(other.password)
                        && ObjectEquality.areEqual(credentialsError, other.credentialsError)
                        && srtMode == other.srtMode && latency == other.latency && maxbw == other.maxbw
                        && pbkeylen == other.pbkeylen && pbkeylenIndex == other.pbkeylenIndex
                        && retransmitAlgo == other.retransmitAlgo && passphrase.equals(other.passphrase)
                        && ObjectEquality.areEqual(passphraseError, other.passphraseError)
                        && streamid.equals(other.streamid)
                        && ObjectEquality.areEqual(streamidError, other.streamidError)
                        && listenerMaxConn == other.listenerMaxConn && ObjectEquality.areEqual(ips, other.ips)
                        && ristProfile == other.ristProfile && token.equals(other.token)
                        && machineName.equals(other.machineName) && group.equals(other.group)
                        && discovery.equals(other.discovery) && metadata.equals(other.metadata)
                        && buffering == other.buffering) {
                    return true;
                }
            }
            // Reached for null, for another type, or at the first unequal field, since && stops
            // there.
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order that equals checks them. It starts from isInitialized's
     * hash times 31 and passes 31 to every helper as the multiplier.
     */
    @Override
    public final int hashCode() {
        int hash = JsonUtils.hashString(JsonUtils.hashString(JsonUtils.hashBoolean(JsonUtils.hashBoolean(
                JsonUtils.hashBoolean(JsonUtils.hashBoolean(JsonUtils.hashBoolean(JsonUtils.hashBoolean(
                        JsonUtils.hashBoolean(Boolean.hashCode(isInitialized) * 31, 31, newRecord), 31, isTalkback),
                        31, isNdi), 31, forceWebRTC), 31, closeSelf), 31, askForDelete), 31, askForDiscardChanges),
                31, name), 31, uri);
        int hash1 = HashUtils.hashInt(mode, hash, 31);
        // Fields without a helper are folded inline: add the field's hash to the running value,
        // then multiply by 31. For example, a running value of 1 and a protocol hash of 5 give
        // 186.
        int hash2 = (protocol.hashCode() + hash1) * 31;
        int hash3 = (uriError.hashCode() + hash2) * 31;
        int hash4 = (cdn.hashCode() + hash3) * 31;
        int hash5 = JsonUtils.hashString(JsonUtils.hashString(HashUtils.hashInt(cdnIndex, hash4, 31), 31, username),
                31, password);
        // credentialsError and the other fields dereferenced directly here cannot be null, because
        // the constructor rejected null for them.
        int hash6 = (credentialsError.hashCode() + hash5) * 31;
        int hash7 = HashUtils.hashInt(srtMode, hash6, 31);
        int hash8 = HashUtils.hashInt(latency, hash7, 31);
        int hash9 = HashUtils.hashInt(maxbw, hash8, 31);
        int hash10 = HashUtils.hashInt(pbkeylen, hash9, 31);
        int hash11 = HashUtils.hashInt(pbkeylenIndex, hash10, 31);
        int hash12 = JsonUtils.hashString(HashUtils.hashInt(retransmitAlgo, hash11, 31), 31, passphrase);
        int hash13 = JsonUtils.hashString((passphraseError.hashCode() + hash12) * 31, 31, streamid);
        int hash14 = (streamidError.hashCode() + hash13) * 31;
        int hash15 = HashUtils.hashInt(listenerMaxConn, hash14, 31);
        int hash16 = JsonUtils.hashObject(ips, hash15, 31);
        int hash17 = JsonUtils.hashString(JsonUtils.hashString(JsonUtils.hashString(JsonUtils.hashString(
                JsonUtils.hashString(HashUtils.hashInt(ristProfile, hash16, 31), 31, token), 31, machineName), 31,
                group), 31, discovery), 31, metadata);
        // buffering's hash is added last with no multiplication, which ends the chain.
        return Integer.hashCode(buffering) + hash17;
    }

    /**
     * Renders as State(name=value, ...) in declaration order and ends with a closing parenthesis.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("State(isInitialized=");
        builder.append(isInitialized);
        builder.append(", newRecord=");
        builder.append(newRecord);
        builder.append(", isTalkback=");
        // The helper calls receive values and labels alternately. Each call ends with the label
        // for the value the next call starts with, so the order of arguments sets the output
        // order.
        HashUtils.appendBooleans(builder, isTalkback, ", isNdi=", isNdi, ", forceWebRTC=");
        HashUtils.appendBooleans(builder, forceWebRTC, ", closeSelf=", closeSelf, ", askForDelete=");
        HashUtils.appendBooleans(builder, askForDelete, ", askForDiscardChanges=", askForDiscardChanges, ", name=");
        StringBuilderUtils.appendStrings(builder, name, ", uri=", uri, ", mode=");
        builder.append(mode);
        builder.append(", protocol=");
        builder.append(protocol);
        builder.append(", uriError=");
        builder.append(uriError);
        builder.append(", cdn=");
        builder.append(cdn);
        builder.append(", cdnIndex=");
        builder.append(cdnIndex);
        builder.append(", username=");
        builder.append(username);
        builder.append(", password=");
        builder.append(password);
        builder.append(", credentialsError=");
        builder.append(credentialsError);
        builder.append(", srtMode=");
        builder.append(srtMode);
        builder.append(", latency=");
        builder.append(latency);
        builder.append(", maxbw=");
        builder.append(maxbw);
        builder.append(", pbkeylen=");
        builder.append(pbkeylen);
        builder.append(", pbkeylenIndex=");
        builder.append(pbkeylenIndex);
        // The output label is the lower-case retransmitalgo, which differs from the field name.
        builder.append(", retransmitalgo=");
        builder.append(retransmitAlgo);
        builder.append(", passphrase=");
        builder.append(passphrase);
        builder.append(", passphraseError=");
        builder.append(passphraseError);
        builder.append(", streamid=");
        builder.append(streamid);
        builder.append(", streamidError=");
        builder.append(streamidError);
        builder.append(", listenerMaxConn=");
        builder.append(listenerMaxConn);
        builder.append(", ips=");
        builder.append(ips);
        builder.append(", ristProfile=");
        builder.append(ristProfile);
        builder.append(", token=");
        builder.append(token);
        // Another lower-case label, machinename.
        builder.append(", machinename=");
        StringBuilderUtils.appendStrings(builder, machineName, ", group=", group, ", discovery=");
        StringBuilderUtils.appendStrings(builder, discovery, ", metadata=", metadata, ", buffering=");
        // Appends buffering and the closing parenthesis, then returns the finished string.
        return JsonUtils.appendAndClose(builder, buffering, ")");
    }
}
