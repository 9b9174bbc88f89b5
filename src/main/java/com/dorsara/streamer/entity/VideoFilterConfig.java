/*
 * Holds one colour filter setting: uuid, name, an integer type, an active flag and a drawOn value,
 * then three per-channel factors and a three-by-three grid of channel-to-channel factors. Each of
 * the eighteen fields has a setter, so the object is fully mutable. The no-argument constructor
 * sets the three factors to 1, puts 1 in rr, gg and bb, and puts 0 in the other six grid cells.
 * Equality and hashing cover all eighteen fields, comparing floats through Float.compare.
 */
package com.dorsara.streamer.entity;

import unnamed.HashUtils;
import unnamed.ObjectEquality;

public final class VideoFilterConfig {

    /**
     * Starts at 0 from the no-argument constructor and, like every field here, can be replaced
     * through its setter.
     */
    private long id;

    private String uuid;

    private String name;

    /**
     * type and drawOn are plain ints with no range checks; any value is accepted, stored and
     * compared as given.
     */
    private int type;

    private boolean active;

    private int drawOn;

    /**
     * Red color component
     */
    private float r;

    /**
     * Green color component
     */
    private float g;

    /**
     * Blue color component
     */
    private float b;

    /**
     * Converted Red to Red
     */
    private float rr;

    /**
     * Converted Red to Green
     */
    private float rg;

    /**
     * Converted Red to Blue
     */
    private float rb;

    /**
     * Converted Green to Red
     */
    private float gr;

    /**
     * Converted Green to Green
     */
    private float gg;

    /**
     * Converted Green to Blue
     */
    private float gb;

    /**
     * Converted Blue to Red
     */
    private float br;

    /**
     * Converted Blue to Green
     */
    private float bg;

    /**
     * Converted Blue to Blue
     */
    private float bb;

    public VideoFilterConfig() {
        // Defaults: id 0, uuid and name null, type and drawOn 0, inactive, r, g and b at 1f, and
        // the grid with 1f on rr, gg and bb and 0f in the six cross cells.
        this(0L, null, null, 0, false, 0, 1f, 1f, 1f, 1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f);
    }

    /**
     * Grid arguments come grouped by source channel: rr, rg, rb, then gr, gg, gb, then br, bg, bb,
     * the same order as the fields.
     */
    public VideoFilterConfig(long id, String uuid, String name, int type, boolean active, int drawOn, float r, float g, float b, float rr, float rg, float rb, float gr, float gg, float gb, float br, float bg, float bb) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.type = type;
        this.active = active;
        this.drawOn = drawOn;
        this.r = r;
        this.g = g;
        this.b = b;
        this.rr = rr;
        this.rg = rg;
        this.rb = rb;
        this.gr = gr;
        this.gg = gg;
        this.gb = gb;
        this.br = br;
        this.bg = bg;
        this.bb = bb;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final float getBlue() {
        return this.b;
    }

    public final float getBlueToBlue() {
        return this.bb;
    }

    public final float getBlueToGreen() {
        return this.bg;
    }

    public final float getBlueToRed() {
        return this.br;
    }

    public final int getDrawOn() {
        return this.drawOn;
    }

    public final float getGreen() {
        return this.g;
    }

    public final float getGreenToBlue() {
        return this.gb;
    }

    public final float getGreenToGreen() {
        return this.gg;
    }

    public final float getGreenToRed() {
        return this.gr;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final float getRed() {
        return this.r;
    }

    public final float getRedToBlue() {
        return this.rb;
    }

    public final float getRedToGreen() {
        return this.rg;
    }

    public final float getRedToRed() {
        return this.rr;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The float setters accept any value, including negative numbers or NaN; nothing in this class
     * clamps them.
     */
    public final void setBlue(float b) {
        this.b = b;
    }

    public final void setBlueToBlue(float bb) {
        this.bb = bb;
    }

    public final void setBlueToGreen(float bg) {
        this.bg = bg;
    }

    public final void setBlueToRed(float br) {
        this.br = br;
    }

    public final void setDrawOn(int drawOn) {
        this.drawOn = drawOn;
    }

    public final void setGreen(float g) {
        this.g = g;
    }

    public final void setGreenToBlue(float gb) {
        this.gb = gb;
    }

    public final void setGreenToGreen(float gg) {
        this.gg = gg;
    }

    public final void setGreenToRed(float gr) {
        this.gr = gr;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRed(float r) {
        this.r = r;
    }

    public final void setRedToBlue(float rb) {
        this.rb = rb;
    }

    public final void setRedToGreen(float rg) {
        this.rg = rg;
    }

    public final void setRedToRed(float rr) {
        this.rr = rr;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object o) {
        // Checks fields in declaration order and stops at the first mismatch; uuid and name go
        // through ObjectEquality.areEqual, which may receive the nulls of the default constructor.
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoFilterConfig)) {
            return false;
        }
        VideoFilterConfig config = (VideoFilterConfig) o;
        if (id != config.id) {
            return false;
        }
        if (!ObjectEquality.areEqual(uuid, config.uuid)) {
            return false;
        }
        if (!ObjectEquality.areEqual(name, config.name)) {
            return false;
        }
        if (type != config.type) {
            return false;
        }
        if (active != config.active) {
            return false;
        }
        if (drawOn != config.drawOn) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This agrees
        // with Float.hashCode, used for bb, so equal configs hash alike even with such values.
        if (Float.compare(r, config.r) != 0) {
            return false;
        }
        if (Float.compare(g, config.g) != 0) {
            return false;
        }
        if (Float.compare(b, config.b) != 0) {
            return false;
        }
        if (Float.compare(rr, config.rr) != 0) {
            return false;
        }
        if (Float.compare(rg, config.rg) != 0) {
            return false;
        }
        if (Float.compare(rb, config.rb) != 0) {
            return false;
        }
        if (Float.compare(gr, config.gr) != 0) {
            return false;
        }
        if (Float.compare(gg, config.gg) != 0) {
            return false;
        }
        if (Float.compare(gb, config.gb) != 0) {
            return false;
        }
        if (Float.compare(br, config.br) != 0) {
            return false;
        }
        if (Float.compare(bg, config.bg) != 0) {
            return false;
        }
        return Float.compare(bb, config.bb) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's Long.hashCode times 31, folds uuid and name with 0 for null, then
        // each later field through HashUtils with multiplier 31 in declaration order. bb is added
        // last with no multiply.
        int result = Long.hashCode(id) * 31;
        result = (result + (uuid == null ? 0 : uuid.hashCode())) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = HashUtils.combineBoolean(HashUtils.combineInt(type, result, 31), 31, active);
        result = HashUtils.combineInt(drawOn, result, 31);
        result = HashUtils.combineFloat(r, result, 31);
        result = HashUtils.combineFloat(g, result, 31);
        result = HashUtils.combineFloat(b, result, 31);
        result = HashUtils.combineFloat(rr, result, 31);
        result = HashUtils.combineFloat(rg, result, 31);
        result = HashUtils.combineFloat(rb, result, 31);
        result = HashUtils.combineFloat(gr, result, 31);
        result = HashUtils.combineFloat(gg, result, 31);
        result = HashUtils.combineFloat(gb, result, 31);
        result = HashUtils.combineFloat(br, result, 31);
        result = HashUtils.combineFloat(bg, result, 31);
        return Float.hashCode(bb) + result;
    }

    @Override
    public final String toString() {
        // Lists every field by its short name in declaration order. A default object, for example,
        // prints VideoFilterConfig(id=0, uuid=null, name=null, type=0, active=false, drawOn=0,
        // r=1.0, g=1.0, b=1.0, rr=1.0, rg=0.0, ...).
        return "VideoFilterConfig(id=" + id + ", uuid=" + uuid + ", name=" + name + ", type=" + type + ", active="
                + active + ", drawOn=" + drawOn + ", r=" + r + ", g=" + g + ", b=" + b + ", rr=" + rr + ", rg=" + rg
                + ", rb=" + rb + ", gr=" + gr + ", gg=" + gg + ", gb=" + gb + ", br=" + br + ", bg=" + bg + ", bb=" + bb
                + ")";
    }

    /**
     * The constructor with default arguments: a set bit i of mask takes the default of the i-th
     * argument (those of the no-argument constructor) instead of the value given.
     */
    public VideoFilterConfig(long id, String uuid, String name, int type, boolean active, int drawOn, float r, float g, float b, float rr, float rg, float rb, float gr, float gg, float gb, float br, float bg, float bb, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits run from 0x1 for id up to 0x20000 for bb, eighteen in all. For example, mask 0x42
        // sets bits 1 and 6, so uuid becomes null and r becomes 1f while every other argument is
        // kept; mask 0 keeps all given values. The marker is never read. These defaults match the
        // no-argument constructor, so a change to one needs the same change in the other.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : uuid, (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? 0 : type, (mask & 0x10) != 0 ? false : active, (mask & 0x20) != 0 ? 0 : drawOn,
                (mask & 0x40) != 0 ? 1f : r, (mask & 0x80) != 0 ? 1f : g, (mask & 0x100) != 0 ? 1f : b,
                (mask & 0x200) != 0 ? 1f : rr, (mask & 0x400) != 0 ? 0f : rg, (mask & 0x800) != 0 ? 0f : rb,
                (mask & 0x1000) != 0 ? 0f : gr, (mask & 0x2000) != 0 ? 1f : gg, (mask & 0x4000) != 0 ? 0f : gb,
                (mask & 0x8000) != 0 ? 0f : br, (mask & 0x10000) != 0 ? 0f : bg, (mask & 0x20000) != 0 ? 1f : bb);
    }
}
