package unnamed;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

public interface MuteControl extends DateTimeFormatBuilder.WithDate {
    /**
     * Appends the day of month, zero-padded to two digits (the served builder's day(Padding.ZERO)).
     */
    static void mute(DateTimeFormatBuilder.WithDate control) {
        control.day(Padding.ZERO);
    }
}
