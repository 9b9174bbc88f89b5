/*
 * Immutable value describing a successful response as a LoadState: an expiry date, many hash
 * strings, settings and actions JSON, STUN servers, two flags and the raw JSON text. The
 * constructor follows a default-argument scheme: each set bit of its mask replaces the matching
 * parameter with a default before any field is assigned. equals compares all twenty-four fields,
 * hashCode folds the same fields together using the factor 31, and toString lists them by name.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OkResponse extends LoadState {

    /**
     * Never null once built: the constructor checks it, and hashCode reads its value field without
     * a null check.
     */
    public final LocalDateWrapper expireDate;

    public final String securityHash;

    public final String syncHash;

    public final JSONObject settings;

    public final long counter;

    public final int interval;

    public final String sessionId;

    public final String host;

    public final String encHash;

    public final String displayHash;

    public final String connHash;

    public final String tbHash;

    public final String overlayHash;

    public final String widgetHash;

    public final String actionsHash;

    /**
     * stunHash and statusHash have no constructor parameter and are always the empty string.
     */
    public final String stunHash;

    public final String statusHash;

    public final String deviceComment;

    public final boolean log;

    public final JSONObject actions;

    public final JSONArray stunServers;

    public final boolean ndi;

    public final String appinfoHost;

    public final String jsonString;

    /**
     * The last argument is a default mask. For each set bit the matching parameter is replaced
     * before assignment; for example, mask 9 (1 + 8) gives today's date and a fresh empty settings
     * object while every other argument is kept as passed.
     */
    public OkResponse(LocalDateWrapper expireDate, String securityHash, String syncHash, JSONObject settings,
                      long counter, int interval, String sessionId, String host, String encHash,
                      String displayHash, String connHash, String tbHash, String overlayHash, String widgetHash, String actionsHash, String deviceComment,
                      boolean log, JSONObject actions, JSONArray stunServers, boolean ndi, String appinfoHost, String jsonString, int mask) {
        super();
        LocalDateWrapper date;
        if ((mask & 1) != 0) {
            // With bit 1 set, expireDate is today's date on the system clock in the default
            // time zone.
            date = new LocalDateWrapper(java.time.LocalDate.now());
        } else {
            date = expireDate;

        }

        // Bits 8, 524288, 1048576 and 8388608 default the two JSON objects, the JSON array and
        // jsonString; this happens before the null checks below, so those checks always pass when
        // these bits are set.
        if ((mask & 8) != 0) {
            settings = new JSONObject();
        }

        if ((mask & 524288) != 0) {
            actions = new JSONObject();
        }

        if ((mask & 1048576) != 0) {
            stunServers = new JSONArray();
        }

        if ((mask & 8388608) != 0) {
            jsonString = "";
        }

        // getClass throws NullPointerException on null. A null expireDate without bit 1, or a null
        // jsonString without bit 8388608, therefore fails construction.
        date.getClass();
        jsonString.getClass();
        // The remaining bits default strings to "", counter and interval to 0, log and ndi to
        // false, and host and appinfoHost to null.
        if ((mask & 2) != 0) {
            securityHash = "";
        }

        if ((mask & 4) != 0) {
            syncHash = "";
        }

        if ((mask & 16) != 0) {
            counter = 0L;
        }

        if ((mask & 32) != 0) {
            interval = 0;
        }

        if ((mask & 64) != 0) {
            sessionId = "";
        }

        if ((mask & 128) != 0) {
            host = null;
        }

        if ((mask & 256) != 0) {
            encHash = "";
        }

        if ((mask & 512) != 0) {
            displayHash = "";
        }

        if ((mask & 1024) != 0) {
            connHash = "";
        }

        if ((mask & 2048) != 0) {
            tbHash = "";
        }

        if ((mask & 4096) != 0) {
            overlayHash = "";
        }

        if ((mask & 8192) != 0) {
            widgetHash = "";
        }

        if ((mask & 16384) != 0) {
            actionsHash = "";
        }

        if ((mask & 131072) != 0) {
            deviceComment = "";
        }

        if ((mask & 262144) != 0) {
            log = false;
        }

        if ((mask & 2097152) != 0) {
            ndi = false;
        }

        if ((mask & 4194304) != 0) {
            appinfoHost = null;
        }

        this.expireDate = date;
        this.securityHash = securityHash;
        this.syncHash = syncHash;
        this.settings = settings;
        this.counter = counter;
        this.interval = interval;
        this.sessionId = sessionId;
        this.host = host;
        this.encHash = encHash;
        this.displayHash = displayHash;
        this.connHash = connHash;
        this.tbHash = tbHash;
        this.overlayHash = overlayHash;
        this.widgetHash = widgetHash;
        this.actionsHash = actionsHash;
        this.stunHash = "";
        this.statusHash = "";
        this.deviceComment = deviceComment;
        this.log = log;
        this.actions = actions;
        this.stunServers = stunServers;
        this.ndi = ndi;
        this.appinfoHost = appinfoHost;
        this.jsonString = jsonString;
    }

    /**
     * Checks fields in declaration order and returns false at the first difference. counter,
     * interval, log and ndi are compared by value; every other field goes through
     * ObjectEquality.equal, including stunHash and statusHash even though both are always "".
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OkResponse)) {
            return false;
        } else {
            OkResponse that = (OkResponse) other;
            if (!ObjectEquality.equal(this.expireDate, that.expireDate)) {
                return false;
            } else if (!ObjectEquality.equal(this.securityHash, that.securityHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.syncHash, that.syncHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.settings, that.settings)) {
                return false;
            } else if (this.counter != that.counter) {
                return false;
            } else if (this.interval != that.interval) {
                return false;
            } else if (!ObjectEquality.equal(this.sessionId, that.sessionId)) {
                return false;
            } else if (!ObjectEquality.equal(this.host, that.host)) {
                return false;
            } else if (!ObjectEquality.equal(this.encHash, that.encHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.displayHash, that.displayHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.connHash, that.connHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.tbHash, that.tbHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.overlayHash, that.overlayHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.widgetHash, that.widgetHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.actionsHash, that.actionsHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.stunHash, that.stunHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.statusHash, that.statusHash)) {
                return false;
            } else if (!ObjectEquality.equal(this.deviceComment, that.deviceComment)) {
                return false;
            } else if (this.log != that.log) {
                return false;
            } else if (!ObjectEquality.equal(this.actions, that.actions)) {
                return false;
            } else if (!ObjectEquality.equal(this.stunServers, that.stunServers)) {
                return false;
            } else if (this.ndi != that.ndi) {
                return false;
            } else if (!ObjectEquality.equal(this.appinfoHost, that.appinfoHost)) {
                return false;
            } else return ObjectEquality.equal(this.jsonString, that.jsonString);
        }
    }

    /**
     * Folds all twenty-four fields into one running int in declaration order, passing 31 to the
     * JsonUtils and HashUtils helpers between steps. host, appinfoHost and jsonString are treated
     * as "" when null. expireDate, settings, actions and stunServers are dereferenced directly, so
     * hashCode throws if any of them is null.
     */
    @Override
    public final int hashCode() {
        // Starts from the hash of expireDate's inner value times 31, then folds in securityHash
        // and then syncHash.
        int result = JsonUtils.hashString(JsonUtils.hashString(this.expireDate.value.hashCode() * 31, 31, this.securityHash), 31, this.syncHash);
        // settings, actions and stunServers contribute their own hashCode; org.json's JSONObject
        // and JSONArray take that from Object, so equal JSON content held in different instances
        // yields different codes.
        result = result + this.settings.hashCode();
        int counterCode = HashUtils.hashLong(result * 31, 31, this.counter);
        result = HashUtils.hashInt(this.interval, counterCode, 31);
        result = JsonUtils.hashString(result, 31, this.sessionId);
        String hostValue;
        // A null host hashes exactly like an empty one, so null and "" hosts give the same code
        // even though equals may tell them apart.
        if ((hostValue = this.host) == null) {
            hostValue = "";
        }

        result = JsonUtils.hashString((result + hostValue.hashCode()) * 31, 31, this.encHash);
        result = JsonUtils.hashString(result, 31, this.displayHash);
        result = JsonUtils.hashString(result, 31, this.connHash);
        result = JsonUtils.hashString(result, 31, this.tbHash);
        result = JsonUtils.hashString(result, 31, this.overlayHash);
        result = JsonUtils.hashString(result, 31, this.widgetHash);
        result = JsonUtils.hashString(result, 31, this.actionsHash);
        result = JsonUtils.hashString(result, 31, this.stunHash);
        result = JsonUtils.hashString(result, 31, this.statusHash);
        result = JsonUtils.hashString(result, 31, this.deviceComment);
        result = JsonUtils.hashBoolean(result, 31, this.log);
        int actionsCode = this.actions.hashCode();
        int stunServersCode = this.stunServers.hashCode();
        // actions and stunServers are mixed in with a plain add and a multiply by 31, outside the
        // helpers, before ndi is folded in.
        result = (result + actionsCode) * 31;
        result = JsonUtils.hashBoolean((result + stunServersCode) * 31, 31, this.ndi);
        String value;
        if ((value = this.appinfoHost) == null) {
            value = "";
        }

        // appinfoHost and jsonString are also treated as "" when null, although the constructor
        // never leaves jsonString null.
        result = (result + value.hashCode()) * 31;
        if ((value = this.jsonString) == null) {
            value = "";
        }

        return result + value.hashCode();
    }

    /**
     * Builds "OkResponse(name=value, ...)" with every field in declaration order. Each
     * BuilderUtils.appendFields call is given two label/value pairs, and the remaining fields are
     * appended directly, so the full settings, actions and raw JSON text appear in the output.
     */
    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append("OkResponse(expireDate=");
        builder.append(this.expireDate);
        builder.append(", securityHash=");
        builder.append(this.securityHash);
        builder.append(", syncHash=");
        builder.append(this.syncHash);
        builder.append(", settings=");
        builder.append(this.settings);
        builder.append(", counter=");
        builder.append(this.counter);
        builder.append(", interval=");
        builder.append(this.interval);
        BuilderUtils.appendFields(builder, ", sessionId=", this.sessionId, ", host=", this.host);
        BuilderUtils.appendFields(builder, ", encHash=", this.encHash, ", displayHash=", this.displayHash);
        BuilderUtils.appendFields(builder, ", connHash=", this.connHash, ", tbHash=", this.tbHash);
        BuilderUtils.appendFields(builder, ", overlayHash=", this.overlayHash, ", widgetHash=", this.widgetHash);
        BuilderUtils.appendFields(builder, ", actionsHash=", this.actionsHash, ", stunHash=", this.stunHash);
        BuilderUtils.appendFields(builder, ", statusHash=", this.statusHash, ", deviceComment=", this.deviceComment);
        builder.append(", log=");
        builder.append(this.log);
        builder.append(", actions=");
        builder.append(this.actions);
        builder.append(", stunServers=");
        builder.append(this.stunServers);
        builder.append(", ndi=");
        builder.append(this.ndi);
        BuilderUtils.appendFields(builder, ", appinfoHost=", this.appinfoHost, ", jsonString=", this.jsonString);
        return builder.append(")").toString();
    }
}
