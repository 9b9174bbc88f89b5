/*
 * Update action carrying one boolean, show. Equality and hash depend only on that flag, and
 * toString renders it as ShowResetDialog(show=...).
 */
package unnamed;

public final class ShowResetDialog extends UpdateAction {

    public final boolean show;

    public ShowResetDialog(boolean z) {
        this.show = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ShowResetDialog && this.show == ((ShowResetDialog)obj).show;
        } else {
            return true;
        }
    }
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }
    @Override
    public final String toString() {
        return HashUtils.wrapBoolean("ShowResetDialog(show=", ")", this.show);
    }
}
