/*
 * Mutable holder for a web layer's settings on top of ImageLayerConfig: custom CSS, draw target,
 * pixel size, scale percentage, media playback and relative sizing. WebLayerConfigCursor.put()
 * reads every one of these getters when it stores the entity.
 */
package com.dorsara.streamer.entity;

public final class WebLayerConfig extends ImageLayerConfig {
    private String customCss;
    /**
     * Kept as an int here but written as a long under property id 19 by WebLayerConfigCursor.
     */
    private int drawOn;
    private int height;
    private boolean playMedia;
    private boolean relativeSize;
    /**
     * Written as a long under property id 18 by WebLayerConfigCursor.
     */
    private int scaleInPercent;
    private int width;

    public final String getCustomCss() {
        return this.customCss;
    }

    public final int getDrawOn() {
        return this.drawOn;
    }

    public final int getHeight() {
        return this.height;
    }

    public final boolean isPlayMedia() {
        return this.playMedia;
    }

    public final boolean isRelativeSize() {
        return this.relativeSize;
    }

    public final int getScaleInPercent() {
        return this.scaleInPercent;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setCustomCss(String customCss) {
        this.customCss = customCss;
    }

    public final void setDrawOn(int drawOn) {
        this.drawOn = drawOn;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setPlayMedia(boolean playMedia) {
        this.playMedia = playMedia;
    }

    public final void setRelativeSize(boolean relativeSize) {
        this.relativeSize = relativeSize;
    }

    public final void setScaleInPercent(int scaleInPercent) {
        this.scaleInPercent = scaleInPercent;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
