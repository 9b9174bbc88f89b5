/*
 * Function2 holding every argument of one MiscHelpersKt.OutlinedTextFieldLayout call. Invoking it
 * with a Composer replays that call with the stored values and two change-flag words rebuilt
 * through AmfWriter.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DelegatingInvoker implements Function2 {
	public final boolean enabled;
	public final Function2 header;
	public final Function2 leading;
	public final Function2 trailing;
	public final Function2 footer;
	public final Function2 overlay;
	public final Function2 divider;
	public final Function2 content;

	public final ColumnScopeImpl options;
	public final ComposeLayoutSpec config;
	public final ComposeFrameSpec layout;
	public final Function3 placeholder;
	public final ComposableLambdaImpl scope;

	public final int flags;
	public final int mask;

	/**
	 * Fields are set from parameters with different names: placeholder takes inputInteraction,
	 * footer takes placeholder and overlay takes container. invoke passes the fields, not the
	 * parameter names, in OutlinedTextFieldLayout's order.
	 */
	public DelegatingInvoker(Function2 content, Function2 header, Function3 inputInteraction, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 suffix, boolean enabled, ComposeLayoutSpec colors, ComposeFrameSpec shape, ComposableLambdaImpl contentPadding, Function2 container, ColumnScopeImpl supportingText, int i, int mask) {
		this.content = content;
		this.header = header;
		this.placeholder = inputInteraction;
		this.footer = placeholder;
		this.leading = leadingIcon;
		this.trailing = trailingIcon;
		this.divider = suffix;
		this.enabled = enabled;
		this.config = colors;
		this.layout = shape;
		this.scope = contentPadding;
		this.overlay = container;
		this.options = supportingText;
		this.flags = i;
		this.mask = mask;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		Composer composer2 = (Composer) composer;

		// Bit 0 is ORed into flags before the update, while mask is updated as given. The first
		// argument must be a Composer or the cast fails.
		int changed = AmfWriter.updateChangedFlags(this.flags | 0b1);
		int changed1 = AmfWriter.updateChangedFlags(this.mask);

		MiscHelpersKt.OutlinedTextFieldLayout(this.content, this.header, this.placeholder, this.footer, this.leading, this.trailing, this.divider, this.enabled, this.config, this.layout, this.scope, this.overlay, this.options, composer2, changed, changed1);

		return Unit.INSTANCE;
	}

}
