/*
 * A saved frame for PreviewOverlayPrefs.toModeJsonArray, keeping two prefs objects across
 * suspension. On resumption it stores the result and flags label with the sign bit. It then calls
 * toModeJsonArray again with null arguments and this frame.
 */
package unnamed;

public final class ModeJsonArrayContinuation extends ContinuationBase {
    public PreviewOverlayPrefs first;
    public PreviewOverlayPrefs second;
    public Object result;
    public int label;
    public final PreviewOverlayPrefs owner;

    public ModeJsonArrayContinuation(PreviewOverlayPrefs previewOverlayPrefs, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = previewOverlayPrefs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.toModeJsonArray(null, null, this);
    }
}
