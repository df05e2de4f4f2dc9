/*
 * Stores categories and streams for each kind as Gson JSON in the stream_cache preferences. Each
 * key is prefixed with the active profile id, so profiles never read each other's cache. That id
 * is held only in memory and must be set before the reads and writes meant for a profile.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson

/**
 * The catalogue cache on disk (categories and streams as Gson JSON), kept apart for each viewer
 * profile, and the id of the profile now active.
 */
class ObjectUtils(context: Context) {
    private val prefs = context.getSharedPreferences("stream_cache", Context.MODE_PRIVATE)
    private val gson = Gson()
    private var activeProfileId: Int? = null

    fun setActiveProfileId(id: Int?) {
        activeProfileId = id
    }

    fun activeProfileId(): Int? = activeProfileId

    /**
     * Profile 7 and kind "categories_vod" give "7_categories_vod"; with no active profile the
     * prefix is 0.
     */
    private fun key(kind: String) = "${activeProfileId ?: 0}_$kind"

    fun saveCategories(kind: String, categories: List<Category>) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(key("categories_$kind"), gson.toJson(categories)).apply()
    }

    /** Null when nothing is cached; nulls inside the saved list are dropped. */
    fun categories(kind: String): List<Category>? = prefs.getString(key("categories_$kind"), null)
        ?.let { gson.fromJson<List<Category?>?>(it, ItemListTypeToken().type) }
        ?.filterNotNull()

    fun saveStreams(kind: String, streams: List<XtreamStream>) {
        prefs.edit().putString(key("streams_$kind"), gson.toJson(streams)).apply()
    }

    fun streams(kind: String): List<XtreamStream>? = prefs.getString(key("streams_$kind"), null)
        ?.let { gson.fromJson<List<XtreamStream?>?>(it, RecordListTypeToken().type) }
        ?.filterNotNull()

    /** Drops every profile's cached catalogue, as a provider switch needs. */
    fun reset() {
        prefs.edit().clear().apply()
    }
}
