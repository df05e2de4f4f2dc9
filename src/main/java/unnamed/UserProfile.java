/*
 * An immutable profile record read and written by Gson; ProviderSwitchHandler keeps the active one
 * as JSON, and ViewerProfilesScreen lists, selects and deletes profiles by id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A viewer profile kept by the backend for one account on one server. Favourites and progress are
 * stored per profile id.
 */
public final class UserProfile {
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    @qkc
    private final String name;
    @SerializedName("username")
    @apc
    private final String username;
    @SerializedName("server")
    @apc
    private final String server;
    /**
     * Boxed, so an absent provider_id stays null instead of becoming 0.
     */
    @SerializedName("provider_id")
    @apc
    private final Integer providerId;

    public UserProfile(int id, @qkc String name, @apc String username, @apc String server, @apc Integer providerId) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.server = server;
        this.providerId = providerId;
    }

    public UserProfile() {
        // Gson starts from these values: id 0 and an empty name when those keys are missing, while
        // the account fields stay null.
        this(0, "", null, null, null);
    }

    public final int getId() {
        return this.id;
    }

    @qkc
    public final String getName() {
        return this.name;
    }

    @apc
    public final String getUsername() {
        return this.username;
    }

    @apc
    public final String getServer() {
        return this.server;
    }

    @apc
    public final Integer getProviderId() {
        return this.providerId;
    }
}
