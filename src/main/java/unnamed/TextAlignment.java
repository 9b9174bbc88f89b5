/*
 * Holds the left and right Layout alignments, resolved once when the class loads.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignment {
    public static final Layout.Alignment alignLeft;
    public static final Layout.Alignment alignRight;

    // ALIGN_LEFT and ALIGN_RIGHT are looked up by name; both fall back to ALIGN_NORMAL
    static {
        Layout.Alignment[] alignments = Layout.Alignment.values();
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        // Both start as ALIGN_NORMAL and are replaced independently, so one name can be found
        // while the other keeps the fallback.
        int length = alignments.length;
        Layout.Alignment right = left;
        for (int i = 0; i < length; i++) {
            Layout.Alignment candidate = alignments[i];
            // Matching is by exact name over every constant of the enum.
            if (Checks.areEqual(candidate.name(), "ALIGN_LEFT")) {
                left = candidate;
            } else if (Checks.areEqual(candidate.name(), "ALIGN_RIGHT")) {
                right = candidate;
            }
        }
        alignLeft = left;
        alignRight = right;
    }
}
