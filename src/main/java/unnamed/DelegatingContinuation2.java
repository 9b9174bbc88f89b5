/*
 * Keeps the suspension state for AudioSettingsLoader.loadCapabilities. Resuming stores the result
 * and sets the top bit of label, the mark Kotlin suspend functions check to know they are being
 * resumed, then calls loadCapabilities again with this object as its continuation.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DelegatingContinuation2 extends ContinuationBase {
    public List cache;
    public List headers;
    public List items;
    public List labels;
    public List formats;
    public List profiles;
    public Map entries;
    public AudioState state;
    public Object request;
    public AudioConfig config;
    public CodecProfileLabel body;
    public int index;
    public Object result;
    public int label;
    public final AudioSettingsLoader this$0;

    public DelegatingContinuation2(AudioSettingsLoader settingsLoader, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = settingsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCapabilities(this);
    }
}
