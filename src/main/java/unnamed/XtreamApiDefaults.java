/*
 * Supplies the defaults of XtreamApiService's suspend calls to Java callers that follow Kotlin's
 * default-argument convention. Each helper receives every argument, plus a bit mask of the
 * arguments left out and a marker. It then calls the service, with the action or the category
 * replaced wherever the matching bit is set. The service's return object passes back unchanged,
 * which for a suspend call may be the coroutine suspension marker.
 */
package unnamed;

import com.lorriza.player.lite.network.XtreamApiService;

import kotlin.coroutines.Continuation;

/**
 * The defaults of XtreamApiService's calls, applied where the $default helpers' bit mask says an
 * argument was left out: the player_api.php action of each call, and no category filter.
 */
public final class XtreamApiDefaults {
    /**
     * Kotlin callers such as the series screen also pass these directly when they give the action
     * explicitly.
     */
    public static final String ACTION_LIVE_STREAMS = "get_live_streams";
    public static final String ACTION_VOD_STREAMS = "get_vod_streams";
    public static final String ACTION_SERIES = "get_series";
    public static final String ACTION_LIVE_CATEGORIES = "get_live_categories";
    public static final String ACTION_VOD_CATEGORIES = "get_vod_categories";
    public static final String ACTION_SERIES_CATEGORIES = "get_series_categories";
    public static final String ACTION_SERIES_INFO = "get_series_info";
    public static final String ACTION_VOD_INFO = "get_vod_info";
    public static final String ACTION_SHORT_EPG = "get_short_epg";

    // Bit 0 is the service's first parameter (username), so the action is bit 2 and the filter bit 3.
    private static final int ACTION = 4;
    private static final int CATEGORY = 8;

    private XtreamApiDefaults() {
    }

    public static Object getMoviesWithDefaults(XtreamApiService service, String username, String password, String action, String categoryId, Continuation continuation, int mask, Object marker) {
        noSuperCall(marker, "getMovies");
        // A set CATEGORY bit sends null, the no-filter value, whatever categoryId holds; a clear
        // bit passes categoryId as given, null included.
        return service.getMovies(username, password, pick(mask, action, ACTION_VOD_STREAMS), (mask & CATEGORY) != 0 ? null : categoryId, continuation);
    }

    public static Object getSeriesWithDefaults(XtreamApiService service, String username, String password, String action, String categoryId, Continuation continuation, int mask, Object marker) {
        noSuperCall(marker, "getSeries");
        return service.getSeries(username, password, pick(mask, action, ACTION_SERIES), (mask & CATEGORY) != 0 ? null : categoryId, continuation);
    }

    public static Object getLiveStreamsWithDefaults(XtreamApiService service, String username, String password, String action, String categoryId, Continuation continuation, int mask, Object marker) {
        noSuperCall(marker, "getLiveStreams");
        return service.getLiveStreams(username, password, pick(mask, action, ACTION_LIVE_STREAMS), (mask & CATEGORY) != 0 ? null : categoryId, continuation);
    }

    /**
     * The category-list calls have no category parameter, so only the ACTION bit is read.
     */
    public static Object getLiveCategoriesWithDefaults(XtreamApiService service, String username, String password, String action, Continuation continuation, int mask, Object marker) {
        noSuperCall(marker, "getLiveCategories");
        return service.getLiveCategories(username, password, pick(mask, action, ACTION_LIVE_CATEGORIES), continuation);
    }

    public static Object getMovieCategoriesWithDefaults(XtreamApiService service, String username, String password, String action, Continuation continuation, int mask, Object marker) {
        noSuperCall(marker, "getMovieCategories");
        return service.getMovieCategories(username, password, pick(mask, action, ACTION_VOD_CATEGORIES), continuation);
    }

    public static Object getSeriesCategoriesWithDefaults(XtreamApiService service, String username, String password, String action, Continuation continuation, int mask, Object marker) {
        noSuperCall(marker, "getSeriesCategories");
        return service.getSeriesCategories(username, password, pick(mask, action, ACTION_SERIES_CATEGORIES), continuation);
    }

    /**
     * The id after action is always passed as given; only the ACTION bit changes anything here.
     */
    public static Object getSeriesInfoWithDefaults(XtreamApiService service, String username, String password, String action, int seriesId, Continuation continuation, int mask, Object marker) {
        noSuperCall(marker, "getSeriesInfo");
        return service.getSeriesInfo(username, password, pick(mask, action, ACTION_SERIES_INFO), seriesId, continuation);
    }

    public static Object getMovieInfoWithDefaults(XtreamApiService service, String username, String password, String action, int vodId, Continuation continuation, int mask, Object marker) {
        noSuperCall(marker, "getMovieInfo");
        return service.getMovieInfo(username, password, pick(mask, action, ACTION_VOD_INFO), vodId, continuation);
    }

    public static Object getShortEpgWithDefaults(XtreamApiService service, String username, String password, String action, int streamId, Continuation continuation, int mask, Object marker) {
        noSuperCall(marker, "getShortEpg");
        return service.getShortEpg(username, password, pick(mask, action, ACTION_SHORT_EPG), streamId, continuation);
    }

    private static String pick(int mask, String action, String fallback) {
        // Example: with mask 4 the fallback wins even if action is non-null, since a left-out
        // argument's slot holds no value to use; with mask 0 action is returned as given, null
        // included.
        return (mask & ACTION) != 0 ? fallback : action;
    }

    /** Kotlin's $default helpers refuse a non-null marker the same way. */
    static void noSuperCall(Object marker, String name) {
        // Only a null marker is accepted; any object throws before the service is called.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + name);
        }
    }
}
