/*
 * Coroutine context element tagged by a kind byte, with a shared DEFAULT of kind 0. For every
 * kind, the context operations fold the operation over this element or hand on to Painter's static
 * helpers in the same way. Only getFraction depends on kind.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ModifierNodeElement implements ContextElement {
	public static final ModifierNodeElement DEFAULT = new ModifierNodeElement((byte) 0);
	public final byte kind;

	public ModifierNodeElement(byte kind) {
		this.kind = kind;
	}

	@Override
	public final Object foldIn(Function2 operation2, Object obj) {
		switch (this.kind) {
			case 0: {
				// Passes the accumulator first and this element second, and returns the
				// operation's result.
				return operation2.invoke(obj, this);
			}

		}

		return operation2.invoke(obj, this);
	}

	@Override
	public final CoroutineContext wrap(CoroutineContext.Key wrapper) {
		switch (this.kind) {
			case 0: {
				return Painter.wrap(this, wrapper);
			}

		}

		return Painter.wrap(this, wrapper);
	}

	@Override
	public final float getFraction() {
		// Kind 0 reports 0.0; every other kind reports 1.0.
		switch (this.kind) {
			case 0: {
				return 0.0F;
			}

		}

		return 1.0F;
	}

	@Override
	public final CoroutineContext andThen(CoroutineContext other) {
		switch (this.kind) {
			case 0: {
				return Painter.andThen(this, other);
			}

		}

		return Painter.andThen(this, other);
	}

	@Override
	public final CoroutineContext.Element asNode(CoroutineContext.Key wrapper) {
		switch (this.kind) {
			case 0: {
				return Painter.asNode(this, wrapper);
			}

		}

		return Painter.asNode(this, wrapper);
	}

}
