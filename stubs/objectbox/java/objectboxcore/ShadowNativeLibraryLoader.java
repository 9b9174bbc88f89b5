// Part of the stand-in for ObjectBox's native core (see CoreStore): no native library is loaded.
package objectboxcore;

import io.objectbox.internal.NativeLibraryLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeLibraryLoader.class, isInAndroidSdk = false)
public class ShadowNativeLibraryLoader {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
