/*
 * Stores favourites as a string set and history as Gson JSON under per-profile keys in one
 * SharedPreferences file, beside named boolean settings. Writes go through apply, so the in-memory
 * values change at once and the disk write follows in the background.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Favourites, history and preferences in plain SharedPreferences. Favourites and history are kept
 * under the viewer profile's id (0 without a profile); preferences are the device's.
 */
class LocalDataStore(context: Context) {
    /**
     * One private file backs favourites, history and settings, so a settings key must not look
     * like favorites_N or history_N.
     */
    private val prefs = context.getSharedPreferences("local_data", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** Entries are "type:id", e.g. "live:42". */
    fun favorites(profileId: Int?): Set<String> =
        prefs.getStringSet("favorites_${profileId ?: 0}", null)?.toSet() ?: emptySet()

    /**
     * Profile 3 writes favorites_3; a null profile shares favorites_0.
     */
    fun saveFavorites(profileId: Int?, favorites: Set<String>) {
        prefs.edit().putStringSet("favorites_${profileId ?: 0}", favorites).apply()
    }

    /** Newest first. */
    fun history(profileId: Int?): List<HistoryItem> = prefs.getString("history_${profileId ?: 0}", null)
        ?.let { gson.fromJson<List<HistoryItem?>?>(it, object : TypeToken<List<HistoryItem?>?>() {}.type) }
        ?.filterNotNull()
        ?: emptyList()

    /**
     * The whole list is replaced each time. On reading, null entries are dropped, and malformed
     * JSON makes history throw.
     */
    fun saveHistory(profileId: Int?, items: List<HistoryItem>) {
        prefs.edit().putString("history_${profileId ?: 0}", gson.toJson(items)).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}

/** A profile's history, newest first. */
class WatchHistory(private val entries: List<HistoryItem>) {
    fun items(): List<HistoryItem> = entries
}
