// Reflection holder of the emoji2 internals that the merged runnables copy: a config's metadata loader (protected).
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.lang.reflect.Method;

public final class EmojiNames {
    private EmojiNames() {
    }

    /** EmojiCompat.Config.getMetadataRepoLoader(), which only the config's subclasses may call. */
    public static EmojiCompat.MetadataRepoLoader metadataLoader(EmojiCompat.Config config) {
        try {
            Method method = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
            method.setAccessible(true);
            return (EmojiCompat.MetadataRepoLoader) method.invoke(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("EmojiCompat config has no metadata loader", e);
        }
    }

    /** A private field of an emoji2 object. */
    public static Object get(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a private no-argument method of an emoji2 object; what it throws is thrown on. */
    public static Object call(Object owner, String name) throws Exception {
        Method method = owner.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        try {
            return method.invoke(owner);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw (Error) cause;
        }
    }
}
