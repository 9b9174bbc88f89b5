/*
 * Stores a WebLayerConfig in ObjectBox through three collect313311 calls and one collect400000
 * call on the same native cursor. collect400000 carries flag 1 and opens the put with four
 * strings. Two collect313311 calls with flag 0 add more strings, longs, booleans and floats. A
 * final collect313311 call with flag 2 and the entity's id ends the put and returns the stored id,
 * which is written back. Getters from both WebLayerConfig and its parent classes feed the calls,
 * each value paired with a byte property id.
 */
package com.dorsara.streamer.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.PropertyInfo;
import unnamed.WebLayerConfigDescriptor;

public final class WebLayerConfigCursor extends Cursor<WebLayerConfig> {
    public static final PropertyInfo ID_GETTER = WebLayerConfigDescriptor.defaultAdapter;
    /**
     * Property ids are not in numeric order and do not match the names' order; only the pairings
     * in put() decide which value lands under which id.
     */
    public final static byte stringProp1 = 25;
    public final static byte stringProp2 = 2;
    public final static byte longProp1 = 15;
    public final static byte stringProp3 = 3;
    public final static byte stringProp4 = 10;
    public final static byte longProp2 = 4;
    public final static byte longProp3 = 11;
    public final static byte intProp1 = 7;
    public final static byte floatProp1 = 8;
    public final static byte floatProp2 = 9;
    public final static byte stringProp5 = 12;
    public final static byte stringProp6 = 13;
    public final static byte stringProp7 = 14;
    public final static byte longProp4 = 26;
    public final static byte longProp5 = 5;
    public final static byte longProp6 = 6;
    public final static byte stringProp8 = 16;
    public final static byte longProp7 = 18;
    public final static byte longProp8 = 19;
    public final static byte booleanProp1 = 23;
    public final static byte booleanProp2 = 24;

    public WebLayerConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WebLayerConfigDescriptor.instance, boxStore);
    }

    @Override
    public final long getId(WebLayerConfig entity) {
        return entity.getId();
    }

    @Override
    public final long put(WebLayerConfig entity) {
        // Here the local called url holds getUuid(), written under id 25. The next three locals
        // hold getName(), getUrl() and getCacheUrl(), under ids 2, 3 and 10.
        String url = entity.getUuid();
        int urlOffset = url != null ? stringProp1 : 0;
        String uuid = entity.getName();
        int uuidOffset = uuid != null ? stringProp2 : 0;
        String audioMode = entity.getUrl();
        int audioModeOffset = audioMode != null ? stringProp3 : 0;
        String audioUid = entity.getCacheUrl();
        int audioUidOffset = audioUid != null ? stringProp4 : 0;

        // Opening call (flag 1, id 0): the four strings, each skipped when null because its id is
        // then 0.
        collect400000(this.cursor, 0, 1, urlOffset, url, uuidOffset, uuid,
                audioModeOffset, audioMode, audioUidOffset, audioUid);

        String customHeader = entity.getHttpEtag();
        int customheaderOffset = customHeader != null ? stringProp5 : 0;
        String extraHeader = entity.getHttpLastModified();
        int extraheaderOffset = extraHeader != null ? stringProp6 : 0;
        String customCss = entity.getCustomCss();
        int customCssOffset = customCss != null ? stringProp8 : 0;

        long index = entity.getType();
        // The getter values are written under these ids: getZIndex() under 11, getUpdateInterval()
        // under 14, getOrientation() under 26, width under 5 and height under 6.
        long order = entity.getZIndex();
        long zIndex = entity.getUpdateInterval();
        int alignX = entity.getOrientation();
        int x = entity.getWidth();
        int y = entity.getHeight();

        float alpha = entity.getDisplaySize();

        // First continuation (flag 0): HTTP ETag, last-modified and custom CSS strings, six
        // integer values widened to long, and displaySize as its one float under id 7.
        collect313311(this.cursor, 0, 0, customheaderOffset, customHeader, extraheaderOffset, extraHeader, customCssOffset, customCss, 0, null, longProp1, index, longProp3, order, stringProp7, zIndex, longProp4, alignX,
                longProp5, x, longProp6, y, intProp1, alpha, 0, 0.0);

        long opacity = entity.getScaleInPercent();
        long scale = entity.getDrawOn();
        // Booleans are passed as 1 or 0: active under id 4, playMedia under 23, relativeSize under
        // 24.
        long pitch = entity.isActive() ? 1 : 0;
        int handleIncrement = entity.isPlayMedia() ? 1 : 0;
        int handleDecrement = entity.isRelativeSize() ? 1 : 0;

        float crop = entity.getDisplayPosX();

        // Second continuation (flag 0): scaleInPercent under 18, drawOn under 19, the three flags,
        // and displayPosX under float id 8.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, longProp7, opacity, longProp8, scale, longProp2, pitch, booleanProp1,
                handleIncrement, booleanProp2, handleDecrement, 0, 0,

                floatProp1, crop, 0, 0.0
        );

        long currentId = entity.getId();
        float density = entity.getDisplayPosY();

        // Closing call (flag 2) carries only displayPosY under id 9 and the entity's id. An id of
        // 0 makes ObjectBox assign a new one, which is returned.
        long id = collect313311(this.cursor, currentId, 2, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,

                floatProp2, density, 0, 0.0);

        // Writing the id back keeps later puts of this object as updates.
        entity.setId(id);
        return id;
    }
}
