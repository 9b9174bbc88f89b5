// Font resolve interceptor: Compose's PlatformResolveInterceptor under a project name (all values are the project's own).
package unnamed;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public interface ResolveInterceptor extends PlatformResolveInterceptor {
}
