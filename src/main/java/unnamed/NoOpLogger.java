/*
 * Implements sg2 as a sink: the four message methods discard their arguments and the five boolean
 * queries all return false. One shared instance is created in the static initializer.
 */
package unnamed;

import java.io.Serializable;

public final class NoOpLogger implements sg2, Serializable {
	public static final NoOpLogger INSTANCE;

	@Override
	public final boolean a() {
		return false;
	}

	@Override
	public final boolean b() {
		return false;
	}

	@Override
	public final void d(String message, Throwable throwable) {
	}

	@Override
	public final void f(String message, Throwable throwable) {
	}

	@Override
	public final void h(String message) {
	}

	@Override
	public final void i(String message) {
	}

	@Override
	public final boolean l() {
		return false;
	}

	@Override
	public final boolean r() {
		return false;
	}

	@Override
	public final boolean u() {
		return false;
	}

	static {
		NoOpLogger noopLogger = new NoOpLogger();
		INSTANCE = noopLogger;
	}

}
