/*
 * Switches the active provider through the backend and, on success, applies the switch locally. A
 * stored device token is reused, or a new one is generated and saved before the request. A reply
 * marked successful and carrying data updates the provider context, saves the id in app_prefs and
 * resets the caches. The backend reply is returned even when it reports failure; only thrown
 * exceptions become Result.failure.
 */
package unnamed

import android.content.Context

suspend fun XtreamRepository.switchProvider(
    context: Context,
    providerId: Int
): Result<SwitchProviderResponse> = try {
    // orEmpty plus ifEmpty treats a null token and an empty one alike, and only then generates a
    // new token.
    val token = DeviceStorage.deviceToken(context).orEmpty().ifEmpty {
        DeviceStorage.generateDeviceToken(context).also { generated ->
            DeviceStorage.saveSession(context, generated)
        }
    }
    val code = DeviceStorage.getSecurityCode(context).orEmpty()
    val response = backendService().switchProvider(
        SwitchProviderRequest(
            deviceToken = token,
            deviceCode = code,
            providerId = providerId
        )
    )

    if (response.success && response.data != null) {
        val provider = response.provider
        providerContext().handle(
            host = response.data.host,
            port = response.data.port,
            protocol = response.data.protocol,
            providerName = provider?.name.orEmpty(),
            providerUrl = provider?.url,
            providerUsername = provider?.username,
            providerPassword = provider?.password,
            providerId = providerId
        )
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            .edit()
            .putInt("current_provider_id", providerId)
            .apply()
        // Caches are reset only after a successful switch; a failed reply leaves them untouched.
        clearCaches()
        accountCache().reset()
    }

    Result.success(response)
} catch (exception: Exception) {
    Result.failure(exception)
}
