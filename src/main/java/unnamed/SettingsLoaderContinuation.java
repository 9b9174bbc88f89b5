/*
 * Continuation for SettingsLoader.collect. Besides the resume result and label, it has slots for a
 * collector, node, job and flow, and it re-enters collect with itself after setting the sign bit
 * of label.
 */
package unnamed;

public final class SettingsLoaderContinuation extends ContinuationBase {
    public Alignments collector;
    public NodeRef node;
    public EncryptionInfo job;
    public int label;
    public final SettingsLoader owner;
    public Object result;
    public JobHolder flow;

    public SettingsLoaderContinuation(SettingsLoader settingsLoader, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = settingsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
