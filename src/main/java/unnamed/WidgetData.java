/*
 * Immutable settings for a web-content overlay widget: an ID, a z-index, a state flow for its
 * image rectangle, a page URL, a render width and height, CSS, and a scale percentage. The
 * constructor also hands the ID and the flow, with false, to OverlayWidget. equals, hashCode and
 * toString each cover all eight fields in declaration order.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetData extends OverlayWidget {
    
    public final String uuid;
    public final int zIndex;
    public final MutableStateFlow imageRect;
    public final String url;
    public final int webWidth;
    public final int webHeight;
    public final String css;
    public final Integer scalePercent;

    public WidgetData(String uuid, int zIndex, MutableStateFlow imageRect, String url, int webWidth, int webHeight, String css, Integer scalePercent) {
        // The superclass gets the very same uuid and flow object, so both levels share one
        // MutableStateFlow.
        super(false, uuid, imageRect);
        this.uuid = uuid;
        this.zIndex = zIndex;
        this.imageRect = imageRect;
        this.url = url;
        this.webWidth = webWidth;
        this.webHeight = webHeight;
        this.css = css;
        this.scalePercent = scalePercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WidgetData) {
                WidgetData data = (WidgetData) obj;
                if (!uuid.equals(data.uuid) || zIndex != data.zIndex) {
                    return false;
                }
                // The flow is compared by identity. Two widgets whose flows hold equal rectangles
                // are still unequal if the flow objects differ.
                if (imageRect != data.imageRect) {
                    return false;
                }
                // url and css are handled as nullable, here and in hashCode, where a null
                // contributes 0.
                if (EqualityUtils.areEqual(url, data.url)) {
                    if (webWidth == data.webWidth) {
                        if (webHeight != data.webHeight) return false;
                        // Integer.equals compares values, so two distinct boxed 100 objects count
                        // as equal.
                        if (EqualityUtils.areEqual(css, data.css)) return scalePercent.equals(data.scalePercent);
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash with the usual 31-multiplier chain in field order. The last field,
        // scalePercent, is added without a final multiply.
        int hash = uuid.hashCode() * 31;
        hash = HashUtils.mix(zIndex, hash, 31);
        hash = (hash + imageRect.hashCode()) * 31;
        hash = (hash + (url == null ? 0 : url.hashCode())) * 31;
        hash = HashUtils.mix(webWidth, hash, 31);
        hash = HashUtils.mix(webHeight, hash, 31);
        hash = (hash + (css != null ? css.hashCode() : 0)) * 31;
        return scalePercent.hashCode() + hash;
    }

    @Override
    public final String toString() {
        String lineBreak = "WidgetData(uuid=" + uuid;
        lineBreak = lineBreak + ", zIndex=" + zIndex;
        lineBreak = lineBreak + ", imageRect=" + imageRect;
        lineBreak = lineBreak + ", url=" + url;
        lineBreak = lineBreak + ", webWith=" + webWidth;
        lineBreak = lineBreak + ", webHeight=" + webHeight;
        lineBreak = lineBreak + ", css=" + css;
        lineBreak = lineBreak + ", scalePercent=" + scalePercent + ")";
        return lineBreak;
    }
}
