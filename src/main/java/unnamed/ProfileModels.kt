/*
 * Gson bodies that the repository and screens exchange with the backend for viewer profiles,
 * favourites, watch progress and history, account details, user sync and password changes. Some
 * property names differ from their JSON keys, so the SerializedName value, not the Kotlin name,
 * decides what is sent or read.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** The repository names the backend's viewer profile Profile. */
typealias Profile = UserProfile

/**
 * user and serv go out as username and server; pass keeps its name.
 */
data class SaveProfileRequest(
    @SerializedName("username") val user: String = "",
    @SerializedName("server") val serv: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("pass") val pass: String = "",
    // Null creates a profile; an id updates that one.
    @SerializedName("id") val id: Int? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("provider_id") val providerId: Int? = null
)

/**
 * Identifies the item by profile, item id and type; name and icon are optional display data.
 */
data class FavoriteToggleRequest(
    @SerializedName("profile_id") val profileId: Int = 0,
    @SerializedName("item_id") val itemId: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null
)

/**
 * addedAt is 0 when the backend leaves it out.
 */
data class FavoriteItem(
    @SerializedName("item_id") val itemId: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("added_at") val addedAt: Long = 0
)

/**
 * The same fields as a favourite plus a category and a timestamp, keyed by profile.
 */
data class SaveProgressRequest(
    @SerializedName("profile_id") val profileId: Int = 0,
    @SerializedName("item_id") val itemId: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("timestamp") val timestamp: Long = 0
)

/** A watched channel, movie or episode. */
data class HistoryItem(
    @SerializedName(value = "item_id", alternate = ["stream_id", "id"]) val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("type") val type: String = "",
    @SerializedName("timestamp") val timestamp: Long = 0,
    @SerializedName("category_id") val categoryId: String? = null
) {
    // The view models read the id as the stream's or the item's.
    val streamId: String get() = id
    // Both return id, which Gson fills from item_id, stream_id or id, whichever the JSON holds,
    // and writes back under item_id.
    val itemId: String get() = id
}

/**
 * ProfileScreen fills it with the repository's current username and password.
 */
data class ProfileDetailsRequest(
    @SerializedName("username") val username: String = "",
    @SerializedName("password") val password: String = ""
)

/**
 * Every field but success is nullable, and ProfileScreen skips the null ones.
 */
data class ProfileDetailsResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("server") val server: String? = null,
    @SerializedName("plan") val plan: String? = null,
    @SerializedName("status") val status: String? = null,
    // Unix seconds, as the panels send it.
    @SerializedName("exp_date") val expDate: Long? = null,
    @SerializedName("max_connections") val maxConnections: Int? = null
)

data class SyncUserRequest(
    @SerializedName("username") val username: String = "",
    @SerializedName("password") val password: String = "",
    @SerializedName("server") val server: String = "",
    @SerializedName("device_key") val deviceKey: String? = null
)

/**
 * ProfileScreen sends the typed current and new passwords with the current username.
 */
data class UpdatePasswordRequest(
    @SerializedName("username") val username: String = "",
    @SerializedName("current_password") val currentPassword: String = "",
    @SerializedName("new_password") val newPassword: String = ""
)
