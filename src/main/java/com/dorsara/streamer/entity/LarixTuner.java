/*
 * Holds the tuner registration's values in private fields with final getters and setters and no
 * logic of its own. LarixTunerCursor.put decides how each value is stored. Strings are written
 * only when not null, and licenseKey passes through EncryptionConverter first. The four Date
 * fields become epoch milliseconds. The counter and the four booleans go in the last write,
 * together with the id.
 */
package com.dorsara.streamer.entity;

import java.util.Date;

/**
 * The registered tuner (remote management) of this device as stored by ObjectBox. The property ids
 * are in LarixTunerSchema and LarixTunerCursor. ObjectBox reads entities through the no-argument
 * constructor and sets the fields by name.
 */
public final class LarixTuner {
    /**
     * Stays 0 until LarixTunerCursor.put writes the store's returned id back through setId.
     */
    private long id;

    /**
     * Stored encrypted through EncryptionConverter.
     */
    private String licenseKey;

    private String deviceId;

    /**
     * Written under property id 12; as with every String field here, a null value is left out of
     * the write.
     */
    private String host;

    private String hash;

    private String syncHash;

    /**
     * expireDate, lastCheck, lastSuccessCheck and lastBackup are stored as getTime() values; a
     * Date 1000 ms after the epoch, for example, is written as 1000.
     */
    private Date expireDate;

    private Date lastCheck;

    private Date lastSuccessCheck;

    /**
     * Written as a long under property id 11, in the same call that carries the entity id.
     */
    private long counter;

    private Date lastBackup;

    private String deviceComment;

    /**
     * remoteControlled, ndi and log are written to int slots, with true as 1 and false as 0.
     */
    private boolean remoteControlled;

    private String encHash;

    private String displayHash;

    private String connHash;

    private String tbHash;

    private String overlayHash;

    private String widgetHash;

    private String actionsHash;

    private String stunHash;

    private String statusHash;

    private boolean ndi;

    private boolean log;

    private String appinfoHost;

    /**
     * Unlike the other three booleans, this one goes in a long slot, as 1L or 0L, under property
     * id 27.
     */
    private boolean stopPending;

    public final long getId() {
        return this.id;
    }

    /**
     * Returns the value held in memory; the EncryptionConverter step happens only in
     * LarixTunerCursor.put, on the way to the store.
     */
    public final String getLicenseKey() {
        return this.licenseKey;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getHost() {
        return this.host;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getSyncHash() {
        return this.syncHash;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result also
     * changes this entity's value.
     */
    public final Date getExpireDate() {
        return this.expireDate;
    }

    public final Date getLastCheck() {
        return this.lastCheck;
    }

    public final Date getLastSuccessCheck() {
        return this.lastSuccessCheck;
    }

    public final long getCounter() {
        return this.counter;
    }

    public final Date getLastBackup() {
        return this.lastBackup;
    }

    public final String getDeviceComment() {
        return this.deviceComment;
    }

    public final boolean isRemoteControlled() {
        return this.remoteControlled;
    }

    public final String getEncHash() {
        return this.encHash;
    }

    public final String getDisplayHash() {
        return this.displayHash;
    }

    public final String getConnHash() {
        return this.connHash;
    }

    public final String getTbHash() {
        return this.tbHash;
    }

    public final String getOverlayHash() {
        return this.overlayHash;
    }

    public final String getWidgetHash() {
        return this.widgetHash;
    }

    public final String getActionsHash() {
        return this.actionsHash;
    }

    public final String getStunHash() {
        return this.stunHash;
    }

    public final String getStatusHash() {
        return this.statusHash;
    }

    public final boolean isNdi() {
        return this.ndi;
    }

    public final boolean isLog() {
        return this.log;
    }

    public final String getAppinfoHost() {
        return this.appinfoHost;
    }

    public final boolean isStopPending() {
        return this.stopPending;
    }

    /**
     * LarixTunerCursor.put calls this with the id the store returns, so after the first put an
     * entity that had id 0 holds its new id.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final void setSyncHash(String syncHash) {
        this.syncHash = syncHash;
    }

    /**
     * Keeps the caller's Date reference as given; null is accepted and makes put leave the
     * property out.
     */
    public final void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public final void setLastCheck(Date lastCheck) {
        this.lastCheck = lastCheck;
    }

    public final void setLastSuccessCheck(Date lastSuccessCheck) {
        this.lastSuccessCheck = lastSuccessCheck;
    }

    public final void setCounter(long counter) {
        this.counter = counter;
    }

    public final void setLastBackup(Date lastBackup) {
        this.lastBackup = lastBackup;
    }

    public final void setDeviceComment(String deviceComment) {
        this.deviceComment = deviceComment;
    }

    public final void setRemoteControlled(boolean remoteControlled) {
        this.remoteControlled = remoteControlled;
    }

    public final void setEncHash(String encHash) {
        this.encHash = encHash;
    }

    public final void setDisplayHash(String displayHash) {
        this.displayHash = displayHash;
    }

    public final void setConnHash(String connHash) {
        this.connHash = connHash;
    }

    public final void setTbHash(String tbHash) {
        this.tbHash = tbHash;
    }

    public final void setOverlayHash(String overlayHash) {
        this.overlayHash = overlayHash;
    }

    public final void setWidgetHash(String widgetHash) {
        this.widgetHash = widgetHash;
    }

    public final void setActionsHash(String actionsHash) {
        this.actionsHash = actionsHash;
    }

    public final void setStunHash(String stunHash) {
        this.stunHash = stunHash;
    }

    public final void setStatusHash(String statusHash) {
        this.statusHash = statusHash;
    }

    public final void setNdi(boolean ndi) {
        this.ndi = ndi;
    }

    public final void setLog(boolean log) {
        this.log = log;
    }

    public final void setAppinfoHost(String appinfoHost) {
        this.appinfoHost = appinfoHost;
    }

    public final void setStopPending(boolean stopPending) {
        this.stopPending = stopPending;
    }
}
