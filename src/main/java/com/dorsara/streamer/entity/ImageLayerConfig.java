package com.dorsara.streamer.entity;

/**
 * An overlay layer (image, text or web) as stored by ObjectBox. The property ids are in
 * ImageLayerConfigMeta and ImageLayerConfigCursor; WebLayerConfig adds the web-layer fields. ObjectBox
 * reads entities through the no-argument constructor and sets the fields by name.
 */
public class ImageLayerConfig {
    private long id;

    private String uuid;

    private String name;

    private int type;

    private String url;

    private String cacheUrl;

    private boolean active;

    private int zIndex;

    private float displaySize;

    private float displayPosX;

    private float displayPosY;

    private String httpEtag;

    private String httpLastModified;

    private int updateInterval;

    private int orientation;

    public final long getId() {
        return this.id;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getCacheUrl() {
        return this.cacheUrl;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getZIndex() {
        return this.zIndex;
    }

    public final float getDisplaySize() {
        return this.displaySize;
    }

    public final float getDisplayPosX() {
        return this.displayPosX;
    }

    public final float getDisplayPosY() {
        return this.displayPosY;
    }

    public final String getHttpEtag() {
        return this.httpEtag;
    }

    public final String getHttpLastModified() {
        return this.httpLastModified;
    }

    public final int getUpdateInterval() {
        return this.updateInterval;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public final void setDisplaySize(float displaySize) {
        this.displaySize = displaySize;
    }

    public final void setDisplayPosX(float displayPosX) {
        this.displayPosX = displayPosX;
    }

    public final void setDisplayPosY(float displayPosY) {
        this.displayPosY = displayPosY;
    }

    public final void setHttpEtag(String httpEtag) {
        this.httpEtag = httpEtag;
    }

    public final void setHttpLastModified(String httpLastModified) {
        this.httpLastModified = httpLastModified;
    }

    public final void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** The name under the shrunk getter name the layer screens call (getters take letters in property order). */
    public final String i() {
        return getName();
    }

    /** The type under its shrunk getter name (the quick settings' GPS check: 1 is a text layer). */
    public final int k() {
        return getType();
    }

    /** The url (a text layer's template) under its shrunk getter name. */
    public final String b() {
        return getUrl();
    }

    /** The id under its shrunk getter name (the layer list's on/off switch, ImageLayerToggle). */
    public final long h() {
        return getId();
    }

    /** Whether the layer is on (the layer list's on/off switch, LayerConfigLambda kind 0): the active flag. */
    public final boolean isEnabled() {
        return isActive();
    }
}
