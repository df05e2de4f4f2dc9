package unnamed

import com.google.gson.JsonElement
import com.lorriza.player.lite.network.BackendApiService
import com.lorriza.player.lite.network.XtreamApiService

// Kotlin callers name these arguments, which Java methods cannot take.

/** get_series_info, with its action filled in. */
suspend fun XtreamApiService.getSeriesInfo(username: String, password: String, seriesId: Int): JsonElement =
    getSeriesInfo(username, password, XtreamApiDefaults.ACTION_SERIES_INFO, seriesId)

/** [lite] is the device's security code. */
suspend fun BackendApiService.getDeviceProviders(deviceId: String, lite: String): DeviceProvidersResponse =
    getDeviceProviders(deviceId, lite)

/** The stream with its movie details replaced and every other field kept. */
fun XtreamStream.copy(plot: String?, cast: String?, director: String?, genre: String?, releaseDate: String?, rating: String?): XtreamStream =
    copy(num, name, streamType, streamId, icon, categoryIdValue, added, rating, containerExtension, epgChannelId, plot, cast,
        director, genre, releaseDate, tmdb, backdropPath, epgTitle, epgNextTitle, epgStart, epgEnd, programTitle)
