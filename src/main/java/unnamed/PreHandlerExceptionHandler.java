package unnamed;

import android.os.Build;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Forwards uncaught exceptions to the platform's uncaught exception pre-handler on API 26 and 27. */
public final class PreHandlerExceptionHandler extends ContextElementBase implements ExceptionHandlerElement {
    /** This until the lookup has run, then the resolved method or null. */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CompositionKeys.EXCEPTION_HANDLER_KEY);
    }

    @Override
	public final void dispatchUncaught(CoroutineContext owner, Throwable exception) throws IllegalAccessException, InvocationTargetException {
		Object preHandlerRead;
        int target = 28;
        int sdkInt = Build.VERSION.SDK_INT;
        // The pre-handler is only looked up on API 26 and 27.
        if (!(26 <= sdkInt && sdkInt < target)) return;

        preHandlerRead = _preHandler;
        // The lookup runs once. Its result is cached, including null when the method is missing or
        // not public static, so later calls skip reflection.
        if (preHandlerRead == this) {
            Method resolvedPreHandler = null;

            try {
                Method getUncaughtExceptionPreHandler =
                        Thread.class
                                .getDeclaredMethod("getUncaughtExceptionPreHandler");

                int m = getUncaughtExceptionPreHandler.getModifiers();
                // invoke(null) below needs a static method.
                if (Modifier.isPublic(m) && Modifier.isStatic(m)) {
                    resolvedPreHandler = getUncaughtExceptionPreHandler;
                }
            } catch (Throwable t) {
                // Keep null; treated as no pre-handler.
            }

            preHandlerRead = resolvedPreHandler;
            _preHandler = resolvedPreHandler;
        }

        Object preHandler = null;

        if (preHandlerRead != null) {
            // An exception thrown by the invoked method reaches the caller wrapped in
            // InvocationTargetException.
            preHandler = ((Method) preHandlerRead).invoke(null);
        }

		// A null result, or one of any other type, is ignored.
		if (preHandler instanceof Thread.UncaughtExceptionHandler) {
			((Thread.UncaughtExceptionHandler)preHandler).uncaughtException(Thread.currentThread(), exception);
		}
    }
}
