package unnamed

import com.google.gson.annotations.SerializedName

/** One episode of get_series_info; the panel may send numbers as text or the reverse. */
data class EpisodeItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("episode_num") val episodeNum: String? = null,
    @SerializedName("num") val num: Int? = null,
    @SerializedName("season") val season: String? = null,
)
