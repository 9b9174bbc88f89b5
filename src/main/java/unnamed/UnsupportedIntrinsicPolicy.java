/*
 * Base for layout policies that reject every intrinsic size query. All four intrinsic methods are
 * final and throw IllegalStateException carrying the message given at construction.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import java.util.List;

public abstract class UnsupportedIntrinsicPolicy implements ContentPaddingValues
{
    public final String message;

    public UnsupportedIntrinsicPolicy(final String message) {
        this.message = message;
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicMeasureScope nodeProvider2, final List list, final int n) {
        // toString on a String returns the same text. A null message throws NullPointerException
        // here instead of IllegalStateException.
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicMeasureScope nodeProvider2, final List list, final int i) {
		throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicMeasureScope nodeProvider2, final List list, final int i) {
		throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicMeasureScope nodeProvider2, final List list, final int i) {
		throw new IllegalStateException(message.toString());
    }
}
