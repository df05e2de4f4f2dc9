/*
 * Gson fills these classes from the JSON of player_api.php, matching keys by @SerializedName.
 * Every field is nullable and defaults to null, so a missing key leaves null instead of failing
 * the parse. XtreamLoginResponse holds the account block and the server block of a login reply.
 * XtreamMovieInfo keeps the nested "info" object and exposes its fields at the top level through
 * getters.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** player_api.php without an action: the account and the server. Rejected credentials carry no user_info. */
data class XtreamLoginResponse(
    @SerializedName("user_info") val userInfo: UserInfo? = null,
    @SerializedName("server_info") val serverInfo: ServerInfo? = null
) {
    /**
     * Every value stays the string the server sent. Counts such as max_connections and active_cons
     * are not turned into numbers here.
     */
    data class UserInfo(
        @SerializedName("username") val username: String? = null,
        @SerializedName("status") val status: String? = null,
        // Unix seconds as a string; empty or "0" when the account never expires.
        @SerializedName("exp_date") val expDate: String? = null,
        @SerializedName("max_connections") val maxConnections: String? = null,
        @SerializedName("active_cons") val activeConnections: String? = null
    )

    data class ServerInfo(
        @SerializedName("url") val host: String? = null,
        @SerializedName("port") val port: String? = null,
        @SerializedName("server_protocol") val scheme: String? = null
    )
}

/** get_vod_info: the details sit under "info"; the movie's own record under "movie_data". */
data class XtreamMovieInfo(
    @SerializedName("info") val info: Info? = null
) {
    /**
     * releaseDate takes whichever of its three key spellings the reply uses, so "release_date" or
     * "releaseDate" still fills it.
     */
    data class Info(
        @SerializedName("plot") val plot: String? = null,
        @SerializedName("cast") val cast: String? = null,
        @SerializedName("director") val director: String? = null,
        @SerializedName("genre") val genre: String? = null,
        @SerializedName(value = "releasedate", alternate = ["release_date", "releaseDate"]) val releaseDate: String? = null,
        @SerializedName("rating") val rating: String? = null
    )

    /**
     * These getters return null when the whole "info" object is absent, so callers can read plot
     * and the other fields without checking info first.
     */
    val plot: String? get() = info?.plot
    val cast: String? get() = info?.cast
    val director: String? get() = info?.director
    val genre: String? get() = info?.genre
    val releaseDate: String? get() = info?.releaseDate
    val rating: String? get() = info?.rating
}
