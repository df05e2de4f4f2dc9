package unnamed

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps the active provider session and viewer profile in plain SharedPreferences, so the next
 * start restores them.
 */
class ProviderSwitchHandler(private val context: Context) {
    private val prefs = context.getSharedPreferences("provider_session", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun context(): Context = context

    fun saveSession(
        baseUrl: String,
        streamBaseUrl: String,
        username: String,
        password: String,
        providerName: String?,
        providerId: Int?,
        token: String?,
        m3uToStore: String?
    ) {
        prefs.edit()
            .putString("base_url", baseUrl)
            .putString("stream_base_url", streamBaseUrl)
            .putString("username", username)
            .putString("password", password)
            .putString("provider_name", providerName)
            .putInt("provider_id", providerId ?: -1)
            .putString("token", token)
            .putString("m3u", m3uToStore)
            .apply()
    }

    /** Branding of the provider set for [dns]; it belongs to the session only while the DNS matches. */
    fun saveBranding(dns: String, logoUrl: String, primaryColor: String, secondaryColor: String, official: Boolean) {
        prefs.edit()
            .putString("brand_dns", dns)
            .putString("logo_url", logoUrl)
            .putString("primary_color", primaryColor)
            .putString("secondary_color", secondaryColor)
            .putBoolean("official", official)
            .apply()
    }

    /** The saved session, or null before any session with a server was saved. */
    fun getActiveProvider(): Provider? {
        val dns = prefs.getString("base_url", null)?.takeIf { it.isNotBlank() } ?: return null
        val branded = prefs.getString("brand_dns", null) == dns
        return Provider(
            prefs.getInt("provider_id", -1),
            prefs.getString("provider_name", null).orEmpty(),
            dns,
            prefs.getString("username", null).orEmpty(),
            prefs.getString("password", null).orEmpty(),
            if (branded) prefs.getString("logo_url", null).orEmpty() else "",
            if (branded) prefs.getString("primary_color", null) ?: DEFAULT_PRIMARY else DEFAULT_PRIMARY,
            if (branded) prefs.getString("secondary_color", null) ?: DEFAULT_SECONDARY else DEFAULT_SECONDARY,
            branded && prefs.getBoolean("official", false)
        )
    }

    /** The viewer profile chosen on this device, kept as the backend's JSON under "active_profile". */
    fun getActiveProfile(): UserProfile? =
        prefs.getString("active_profile", null)?.let { gson.fromJson(it, UserProfile::class.java) }

    companion object {
        const val DEFAULT_PRIMARY = "#2196F3"
        const val DEFAULT_SECONDARY = "#1E1E1E"
    }
}
