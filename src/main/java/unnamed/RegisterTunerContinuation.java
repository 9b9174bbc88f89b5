/*
 * A saved frame for StreamerSettings.registerTuner, keeping a name and a value across suspension.
 * Resuming sets label's sign bit and re-enters registerTuner with null and false arguments and
 * this frame.
 */
package unnamed;

public final class RegisterTunerContinuation extends ContinuationBase {
    public String name;
    public Object result;
    public int label;
    public final StreamerSettings owner;
    public String value;

    public RegisterTunerContinuation(StreamerSettings streamerSettings, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = streamerSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.registerTuner(null, null, null, false, this);
    }
}
