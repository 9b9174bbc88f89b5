/*
 * Holds one stream target's settings as plain private fields, each reached through a final getter
 * and setter pair. A second set of one-letter methods (a, f to u, B to M) either calls a named
 * accessor or reads the field, so both names give the same value. No method checks, converts or
 * copies a value on the way in or out.
 */
package com.dorsara.streamer.entity;

/**
 * A stream target (RTMP, SRT, RIST, WebRTC, NDI, ...) as stored by ObjectBox. The property ids are in
 * ConnectionDescriptor and ConnectionCursor; IncomingConnection adds its own field on top of these.
 * ObjectBox reads entities through the no-argument constructor and sets the fields by name.
 */
public class Connection {
    /**
     * Changes only through setId; nothing else in this class assigns it.
     */
    private long id;

    private String name;

    private String url;

    /**
     * Int settings such as mode, auth, srtMode and ristProfile are kept as raw numbers; this class
     * gives them no named constants and no range.
     */
    private int mode;

    private boolean active;

    private String username;

    private String password;

    private int auth;

    private String passphrase;

    private int pbkeylen;

    private int latency;

    private int maxbw;

    private String streamid;

    private int srtMode;

    private int ristProfile;

    private int retransmitalgo;

    private String discovery;

    private String metadata;

    private boolean preview;

    private int listenerMaxConnections;

    private String machinename;

    private String group;

    /**
     * Each getter returns the field itself, and because every accessor is final, no subclass can
     * change what the named or the one-letter methods read.
     */
    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getMode() {
        return this.mode;
    }

    public final boolean isActive() {
        return this.active;
    }

    /** The active flag under the short name the connection lists read it (the same as isActive). */
    public final boolean a() {
        // Reads the field directly, not through isActive; both return the same boolean, so either
        // call gives the same answer.
        return this.active;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final int getAuth() {
        return this.auth;
    }

    public final String getPassphrase() {
        return this.passphrase;
    }

    public final int getPbkeylen() {
        return this.pbkeylen;
    }

    public final int getLatency() {
        return this.latency;
    }

    public final int getMaxbw() {
        return this.maxbw;
    }

    public final String getStreamid() {
        return this.streamid;
    }

    public final int getSrtMode() {
        return this.srtMode;
    }

    public final int getRistProfile() {
        return this.ristProfile;
    }

    public final int getRetransmitalgo() {
        return this.retransmitalgo;
    }

    public final String getDiscovery() {
        return this.discovery;
    }

    public final String getMetadata() {
        return this.metadata;
    }

    public final boolean isPreview() {
        return this.preview;
    }

    public final int getListenerMaxConnections() {
        return this.listenerMaxConnections;
    }

    public final String getMachinename() {
        return this.machinename;
    }

    public final String getGroup() {
        return this.group;
    }

    /**
     * Setters store whatever they are given, including null strings and negative ints, without any
     * check.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setAuth(int auth) {
        this.auth = auth;
    }

    public final void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public final void setPbkeylen(int pbkeylen) {
        this.pbkeylen = pbkeylen;
    }

    public final void setLatency(int latency) {
        this.latency = latency;
    }

    public final void setMaxbw(int maxbw) {
        this.maxbw = maxbw;
    }

    public final void setStreamid(String streamid) {
        this.streamid = streamid;
    }

    public final void setSrtMode(int srtMode) {
        this.srtMode = srtMode;
    }

    public final void setRistProfile(int ristProfile) {
        this.ristProfile = ristProfile;
    }

    public final void setRetransmitalgo(int retransmitalgo) {
        this.retransmitalgo = retransmitalgo;
    }

    public final void setDiscovery(String discovery) {
        this.discovery = discovery;
    }

    public final void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public final void setPreview(boolean preview) {
        this.preview = preview;
    }

    public final void setListenerMaxConnections(int listenerMaxConnections) {
        this.listenerMaxConnections = listenerMaxConnections;
    }

    public final void setMachinename(String machinename) {
        this.machinename = machinename;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    // The shrunk accessor names that callers still use: getters a..v and setters follow the
    // properties in alphabetical order (f latency, k mode, u url; B latency, K pbkeylen).

    public final int f() {
        // There are ten one-letter getters (f, g, i, k, m, o, q, s, t, u), each a single call to a
        // named getter; properties without one, such as name or group, are read only by their
        // named getter.
        return getLatency();
    }

    public final int g() {
        return getListenerMaxConnections();
    }

    public final int i() {
        return getMaxbw();
    }

    /**
     * After G(3), both k() and getMode() return 3, because both go through the same mode field.
     */
    public final int k() {
        return getMode();
    }

    public final String m() {
        return getPassphrase();
    }

    public final int o() {
        return getPbkeylen();
    }

    public final int q() {
        return getRetransmitalgo();
    }

    public final int s() {
        return getSrtMode();
    }

    public final String t() {
        return getStreamid();
    }

    public final String u() {
        return getUrl();
    }

    /**
     * There are six one-letter setters (B, C, G, K, L, M), each passing its argument to the named
     * setter for its property; a property without one, such as url, is set only through its named
     * setter.
     */
    public final void B(int latency) {
        setLatency(latency);
    }

    public final void C(int listenerMaxConnections) {
        setListenerMaxConnections(listenerMaxConnections);
    }

    public final void G(int mode) {
        setMode(mode);
    }

    public final void K(int pbkeylen) {
        setPbkeylen(pbkeylen);
    }

    public final void L(int retransmitalgo) {
        setRetransmitalgo(retransmitalgo);
    }

    /**
     * M(2) followed by getRistProfile() returns 2, since M only forwards to setRistProfile.
     */
    public final void M(int ristProfile) {
        setRistProfile(ristProfile);
    }
}
