package unnamed;

import com.lorriza.player.lite.network.FootballApiService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.coroutines.Continuation;

/**
 * The defaults of FootballApiService.getFixtures: the key and host from the settings, today's
 * date and the device's time zone.
 */
public final class FootballApiDefaults {
    private FootballApiDefaults() {
    }

    public static Object getFixturesWithDefaults(FootballApiService service, String apiKey, String host, String date, String timezone, Continuation continuation, int mask, Object marker) {
        XtreamApiDefaults.noSuperCall(marker, "getFixtures");
        String zone = (mask & 8) != 0 ? TimeZone.getDefault().getID() : timezone;
        if ((mask & 4) != 0) {
            // "Today" is the day in the zone the fixtures are asked for.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone(zone));
            date = format.format(new Date());
        }
        return service.getFixtures(
                (mask & 1) != 0 ? ApiFactory.INSTANCE.footballKey() : apiKey,
                (mask & 2) != 0 ? ApiFactory.INSTANCE.footballHost() : host,
                date,
                zone,
                continuation);
    }
}
