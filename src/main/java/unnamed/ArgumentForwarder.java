/*
 * Wraps one set of composable arguments as a two-argument function taking a Composer and an
 * Integer. Each call hands the captured channel, content, modifier, the three flags, the callback
 * and the trailing content back to AmfWriter.compose with the Composer it is given, so the same
 * call can run again.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgumentForwarder implements Function2 {
    public final ChannelInfo channel;
    public final ComposableLambdaImpl content;
    public final Modifier operation;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final ValueHandler callback;
    public final ComposableLambdaImpl trailingContent;

    public ArgumentForwarder(ChannelInfo channel, ComposableLambdaImpl content, Modifier operation, boolean enabled, boolean selected, boolean expanded, ValueHandler callback, ComposableLambdaImpl trailingContent, int flags) {
        this.channel = channel;
        this.content = content;
        this.operation = operation;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
        this.callback = callback;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The key comes from a fixed constant through AmfWriter.cacheKey, so every call uses the
        // same key whatever integer arrives.
        int key = AmfWriter.cacheKey(12607545);
        AmfWriter.compose(this.channel, this.content, this.operation, this.enabled, this.selected, this.expanded, this.callback, this.trailingContent, composer, key);
        return Unit.INSTANCE;
    }
}
