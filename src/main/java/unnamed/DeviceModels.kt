package unnamed

import com.google.gson.annotations.SerializedName

// Request and response bodies of the backend's device calls. Every property has a default, so
// Gson builds them through the no-argument constructor and a key the backend leaves out keeps it.

data class DeviceRequest(
    @SerializedName("mac") val mac: String = "",
    @SerializedName("model") val model: String? = null
)

data class RegisterResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("key") val key: String = "",
    @SerializedName("token") val token: String? = null,
    @SerializedName("message") val message: String? = null
) {
    fun deviceKey(): String = key
    fun registrationToken(): String? = token
}

data class AuthResponse(
    // Null, like false, means not authorised.
    @SerializedName("is_authorized") val isAuthorized: Boolean? = null,
    @SerializedName("session_token") val sessionToken: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("server_url") val serverUrl: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("message") val message: String? = null
)

data class ApprovalRequest(
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("security_code") val securityCode: String = "",
    @SerializedName("device_token") val deviceToken: String? = null,
    @SerializedName("mac") val mac: String? = null,
    @SerializedName("dns") val dns: String? = null,
    @SerializedName("provider_id") val providerId: Int? = null,
    @SerializedName("app_version") val appVersion: String? = null
)

data class ApprovalResponse(
    @SerializedName("approved") val approved: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("config") val config: Config? = null
) {
    data class Config(@SerializedName("url") val url: String? = null)
}

/** The providers a backend lists; DeviceProvidersResponse is the same answer for one device. */
open class ProvidersResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("providers") val providers: List<Provider> = emptyList()
)

class DeviceProvidersResponse : ProvidersResponse()

data class SwitchProviderRequest(
    @SerializedName("device_token") val deviceToken: String = "",
    @SerializedName("device_code") val deviceCode: String = "",
    @SerializedName("provider_id") val providerId: Int = -1
)

data class SwitchProviderResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: Server? = null,
    @SerializedName("provider") val provider: Account? = null
) {
    /** Where the new provider's panel answers. */
    data class Server(
        @SerializedName("host") val host: String = "",
        @SerializedName("port") val port: String? = null,
        @SerializedName("protocol") val protocol: String = "http"
    )

    /** The panel account the device uses with the new provider. */
    data class Account(
        @SerializedName("name") val name: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("username") val username: String? = null,
        @SerializedName("password") val password: String? = null
    )
}

data class NotificationsResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("notifications") val notifications: List<DeviceNotification> = emptyList()
)

data class DeviceNotification(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("type") val type: String = "info",
    // Set on expiry notices: days left on the subscription.
    @SerializedName("days_left") val daysLeft: Long? = null
)

data class StatusResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null
)
