/*
 * Gson models for two feeds: FixturesResponse holds a day's fixtures from the football API, each
 * with its league, both teams, status and score, and FootballMatchesResponse holds the backend's
 * list pairing matches with channels. loadTodayMatches joins the two by team names.
 * MatchBroadcast's channel name and id then lead findMatchChannel to a live stream. Every class
 * gives all its fields defaults, so each has a no-argument constructor, and a field absent from
 * the JSON keeps its default rather than becoming null.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The fixtures API's answer. "errors" is an empty array when all went well and an object naming
 * each problem (token, date, requests...) otherwise, so it stays a JsonElement.
 */
data class FixturesResponse(
    @SerializedName("errors") val errors: JsonElement? = null,
    @SerializedName("results") val results: Int = 0,
    @SerializedName("response") val response: List<Fixture> = emptyList()
) {
    /**
     * One match; loadTodayMatches reads its date and both team names, and the screen shows the
     * teams and the league name.
     */
    data class Fixture(
        @SerializedName("fixture") val fixture: Info = Info(),
        @SerializedName("league") val league: League = League(),
        @SerializedName("teams") val teams: Teams = Teams(),
        @SerializedName("goals") val goals: Goals = Goals()
    )

    data class Info(
        @SerializedName("id") val id: Int = 0,
        // ISO 8601 in the timezone asked for, e.g. 2025-03-01T16:00:00-03:00.
        @SerializedName("date") val date: String = "",
        @SerializedName("timestamp") val timestamp: Long = 0,
        @SerializedName("status") val status: Status = Status()
    )

    /**
     * elapsed is nullable, so a missing minute stays null instead of turning into 0.
     */
    data class Status(
        @SerializedName("long") val long: String = "",
        @SerializedName("short") val short: String = "",
        @SerializedName("elapsed") val elapsed: Int? = null
    )

    data class League(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("country") val country: String? = null,
        @SerializedName("logo") val logo: String? = null
    )

    data class Teams(
        @SerializedName("home") val home: Team = Team(),
        @SerializedName("away") val away: Team = Team()
    )

    data class Team(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("logo") val logo: String? = null
    )

    /**
     * Both scores are null when the JSON gives null or leaves them out, so 0 here is a real score
     * and not the unknown case.
     */
    data class Goals(
        @SerializedName("home") val home: Int? = null,
        @SerializedName("away") val away: Int? = null
    )
}

/** The backend's list of which of the provider's channels airs which match. */
data class FootballMatchesResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("matches") val matches: List<MatchBroadcast> = emptyList()
)

/**
 * home and away are compared with the fixture's team names only after repo.normalizeName, so names
 * that normalize alike still pair up.
 */
data class MatchBroadcast(
    @SerializedName("home") val home: String = "",
    @SerializedName("away") val away: String = "",
    @SerializedName("league") val league: String = "",
    // Kick-off as "HH:mm" in the backend's time zone.
    @SerializedName("time") val time: String? = null,
    // The channel's name and EPG id, matched against the live streams' programmes.
    @SerializedName("channel_name") val channelName: String = "",
    @SerializedName("channel_id") val channelId: String = ""
)
