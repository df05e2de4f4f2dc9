package unnamed

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID

/**
 * The device's identity in plain SharedPreferences: the key the backend gives at registration
 * (its security code), the token of the device's session, the MAC and the last approval message.
 */
object DeviceStorage {
    private const val PREFS = "app_prefs"
    private const val KEY_DEVICE_KEY = "device_key"
    private const val KEY_MAC = "mac_address"
    private const val KEY_REGISTERED_MAC = "registered_mac"
    private const val KEY_SESSION = "session_token"
    private const val KEY_MESSAGE = "approval_message"
    private const val KEY_FALLBACK_ID = "fallback_android_id"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    // Empty values count as missing, so a blank key never passes as a stored one.
    private fun read(context: Context, key: String): String? =
        prefs(context).getString(key, null)?.takeIf { it.isNotEmpty() }

    private fun write(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun isTvDevice(context: Context): Boolean {
        val uiMode = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiMode?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    /** ANDROID_ID as the system gives it; where there is none, a random id kept for good. */
    fun pureAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotBlank() }
            ?: read(context, KEY_FALLBACK_ID)
            ?: UUID.randomUUID().toString().replace("-", "").take(16).also { write(context, KEY_FALLBACK_ID, it) }

    /** A stable UUID derived from ANDROID_ID, the same on every call. */
    fun getDeviceId(context: Context): String =
        UUID.nameUUIDFromBytes(pureAndroidId(context).toByteArray()).toString()

    /** Six bytes of the id's MD5 as a locally administered unicast MAC, e.g. "02:1A:...". */
    fun virtualMac(androidId: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(androidId.toByteArray()).copyOf(6)
        bytes[0] = ((bytes[0].toInt() and 0xFC) or 0x02).toByte()
        return bytes.joinToString(":") { "%02X".format(it) }
    }

    /** The saved MAC, or the virtual one of this device when none was saved. */
    fun getStoredMacAddress(context: Context): String =
        read(context, KEY_MAC) ?: virtualMac(pureAndroidId(context))

    fun saveMacAddress(context: Context, mac: String) = write(context, KEY_MAC, mac)

    fun saveRegisteredMac(context: Context, mac: String) = write(context, KEY_REGISTERED_MAC, mac)

    /** The key from registration, or one made here before it; the backend's security code. */
    fun saveDeviceKey(context: Context, key: String?) = write(context, KEY_DEVICE_KEY, key)

    fun getSecurityCode(context: Context): String? = read(context, KEY_DEVICE_KEY)

    /** Eight characters without the look-alikes 0/O and 1/I, like the backend's keys. */
    @Suppress("UNUSED_PARAMETER")
    fun generateDeviceKey(context: Context): String =
        (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")

    /** The session token from registration or authorisation, which the backend knows the device by. */
    fun saveSession(context: Context, token: String?) = write(context, KEY_SESSION, token)

    fun deviceToken(context: Context): String? = read(context, KEY_SESSION)

    @Suppress("UNUSED_PARAMETER")
    fun generateDeviceToken(context: Context): String = UUID.randomUUID().toString()

    fun saveMessage(context: Context, message: String) = write(context, KEY_MESSAGE, message)
}
