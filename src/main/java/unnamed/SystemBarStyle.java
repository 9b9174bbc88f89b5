/*
 * Edge-to-edge implementation that makes both system bars transparent and asks for navigation bar
 * contrast enforcement. It then sets light or dark bar icons through a controller chosen by API
 * level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class SystemBarStyle extends EdgeToEdgeImpl {

    @Override
    public void apply(ValueRange statusBarStyle, ValueRange navigationBarStyle,
                      Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // getClass makes each null argument fail at once with NullPointerException.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        ComposeUtils.setLightSystemBars(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // Only a ViewGroup root has its direct children scanned for a four-element List tag that
        // starts with a ColorMarker; a null child from getChildAt throws
        // IndexOutOfBoundsException.
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup)view : null;
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                Object tag = childAt.getTag();
                if ((tag instanceof List) && ((List)tag).size() == 4) {
                    List<?> list = (List<?>)tag;
                    if (list.get(0) instanceof ColorMarker) {
                        for (Object t : ((List) tag)) {
                        }
                        // Only the first child tagged with a four-element marker list is visited.
                        break;
                    }
                }
            }
        }
        window.setNavigationBarContrastEnforced(true);
        BarController windowInsetsControllerCompat2;
        // Controllers are picked newest first: API 31 gets Api30Controller, API 28 gets
        // Api26Controller, and anything below 26 gets LegacyBarController.
        if (Build.VERSION.SDK_INT >= 35) {
            windowInsetsControllerCompat2 = new Api35Controller(window);
        }else if (Build.VERSION.SDK_INT >= 30) {
            windowInsetsControllerCompat2 = new Api30Controller(window);
        }else if (Build.VERSION.SDK_INT >= 26) {
            windowInsetsControllerCompat2 = new Api26Controller(window);
        } else windowInsetsControllerCompat2 = new LegacyBarController(window);
        // The light flags are the negation of the dark flags: statusBarIsDark true requests
        // non-light status bar icons.
        windowInsetsControllerCompat2.setLightStatusBars(!statusBarIsDark);
        windowInsetsControllerCompat2.setLightNavigationBars(!navigationBarIsDark);
    }
}
