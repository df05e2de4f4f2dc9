package unnamed

import com.google.gson.JsonElement
import com.lorriza.player.lite.network.BackendApiService
import com.lorriza.player.lite.network.XtreamApiService

// Kotlin callers name these arguments, which Java methods cannot take.

/** get_series_info, with its action filled in. */
suspend fun XtreamApiService.getSeriesInfo(username: String, password: String, seriesId: Int): JsonElement =
    getSeriesInfo(username, password, "get_series_info", seriesId)

/** [lite] is the device's security code. */
suspend fun BackendApiService.getDeviceProviders(deviceId: String, lite: String): DeviceProvidersResponse =
    getDeviceProviders(deviceId, lite)
