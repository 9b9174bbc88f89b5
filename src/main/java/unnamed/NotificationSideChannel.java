/*
 * Binder interface whose descriptor string is built at class load by turning each '$' into '.'.
 */
package unnamed;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel"
            .replace('$', '.');
}
