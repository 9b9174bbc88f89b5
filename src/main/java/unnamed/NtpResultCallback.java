/*
 * Handles the outcome of an NTP request, with the mode fixed at construction. With a returned
 * date, it launches a StreamerCoroutine in the service carrying that date, then logs the NTP time
 * and the local time along with their offset. Otherwise it logs the received value as an NTP
 * error. Both paths return Unit.
 */
package unnamed;

import com.softvelum.larixbroadcaster.web.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NtpResultCallback implements Function1 {

    public final byte mode;
    public final BaseStreamerService service;

    public NtpResultCallback(BaseStreamerService streamerService, byte i) {
        this.mode = i;
        service = streamerService;
    }

    // mode 0 receives the NTP time, any other mode receives an error message
    @Override
    public final Object invoke(Object obj) {
        byte i = this.mode;
        Unit unit = Unit.INSTANCE;
        BaseStreamerService service = this.service;
        switch (i) {
            case 0:
                Date date = (Date) obj;
                service.launch(new StreamerCoroutine(service, date, null, (byte) 1));
                Date localDate = new Date();
                // The pattern has no zero padding, so 09:05:03.007 prints as 9:5:3.007.
                DateFormat simpleDateFormat = new SimpleDateFormat("H:m:s.SSS");
                String ntpTime = simpleDateFormat.format(date);
                String localTime = simpleDateFormat.format(localDate);
                // Positive when the local clock is ahead. Local 12:00:01.500 against NTP
                // 12:00:00.250 gives 1.25, formatted as " (+1.250 s)".
                float offsetSeconds = (float) (localDate.getTime() - date.getTime()) / 1000.0F;
                Object[] formatArgs = new Object[]{offsetSeconds};
                // Locale.ROOT keeps a dot as the decimal separator whatever the device locale is,
                // and the sign is always printed.
                String offsetDescr = String.format(Locale.ROOT, " (%+6.3f s)", Arrays.copyOf(formatArgs, 1));
                AppLog appLog = AppLog.INSTANCE;
                appLog.log(service.getString(R.string.ntp_time, ntpTime));
                AppLog appLog_ = AppLog.INSTANCE;
                appLog_.log(service.getString(R.string.local_time, localTime + offsetDescr));
                return unit;
            default:
                AppLog.INSTANCE.log(service.getString(R.string.ntp_error, obj));
                return unit;
        }
    }
}
