/*
 * Holds one logged event: an id, a license key string, a date, an integer type and a message. Only
 * the id can change after construction, and equality, hashing and the text form cover all five
 * fields.
 */
package com.dorsara.streamer.entity;

import java.util.Date;

import unnamed.HashUtils;
import unnamed.ObjectEquality;

public final class TunerEvent {
    private long id;

    private String licenseKey;

    /**
     * The given Date reference is kept as is and getDate returns that same object, so mutating it
     * outside changes this event's value, equality and hash.
     */
    private Date date;

    private int type;

    private String message;

    public TunerEvent() {
        // All three reference fields start null, and TunerEventCursor writes none of the null
        // ones.
        this(0L, null, null, 0, null);
    }

    public TunerEvent(long id, String licenseKey, Date date, int type, String message) {
        this.id = id;
        this.licenseKey = licenseKey;
        this.date = date;
        this.type = type;
        this.message = message;
    }

    public final Date getDate() {
        return this.date;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLicenseKey() {
        return this.licenseKey;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getType() {
        return this.type;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TunerEvent)) {
            return false;
        }
        TunerEvent event = (TunerEvent) o;
        if (id != event.id) {
            return false;
        }
        if (!ObjectEquality.areEqual(licenseKey, event.licenseKey)) {
            return false;
        }
        if (!ObjectEquality.areEqual(date, event.date)) {
            return false;
        }
        if (type != event.type) {
            return false;
        }
        if (!ObjectEquality.areEqual(message, event.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme as the other entities: null fields add 0, and message
        // is added last with no final multiply.
        int result = Long.hashCode(id) * 31;
        result = (result + (licenseKey == null ? 0 : licenseKey.hashCode())) * 31;
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        result = HashUtils.combineInt(type, result, 31);
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TunerEvent(id=" + id + ", licenseKey=" + licenseKey + ", date=" + date + ", type=" + type + ", message="
                + message + ")";
    }
}
