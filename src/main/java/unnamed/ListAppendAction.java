/*
 * A callback that builds one item from its argument according to kind, appends it to a shared list
 * and returns Unit. Kind 0 adds the ScreenItem as it is, kind 1 wraps a Long in a StreamConfig
 * with flags true, false, false, kind 2 stores a LicenseType's ordinal in an OrdinalItem, and any
 * other kind wraps a List in a ListItem.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ListAppendAction implements ValueCallback {
    public final byte kind;
    public final List<Object> items;

    public ListAppendAction(List<Object> list, byte b) {
        this.kind = b;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Object> items = this.items;
        switch (this.kind) {
            case 0: {
                ScreenItem value = (ScreenItem) obj;
                items.add(value);
                return Unit.INSTANCE;
            }
            case 1: {
                long longValue = (Long) obj;
                items.add(new StreamConfig(true, false, false, longValue));
                return Unit.INSTANCE;
            }
            case 2: {
                LicenseType licenseType = (LicenseType) obj;
                items.add(new OrdinalItem(licenseType.ordinal()));
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                items.add(new ListItem(list));
                return Unit.INSTANCE;
            }
        }
    }
}
