/*
 * Holds one provider as Gson reads it from the backend: immutable fields with getters and no logic
 * of their own. ProviderSwitchHandler rebuilds one from the saved session, and ProviderScreen
 * lists them by name and switches by providerId.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A provider as the backend lists it: the panel address, its branding and, for the providers
 * assigned to a device, the panel account.
 */
public final class Provider {
    /**
     * Gson fills this from provider_id, or from id when the JSON uses that key instead.
     */
    @SerializedName(value = "provider_id", alternate = {"id"})
    private final int providerId;
    @SerializedName("name")
    @qkc
    private final String name;
    @SerializedName("dns")
    @qkc
    private final String dns;
    @SerializedName("username")
    @qkc
    private final String username;
    @SerializedName("password")
    @qkc
    private final String password;
    @SerializedName("logo_url")
    @qkc
    private final String logoUrl;
    @SerializedName("primary_color")
    @qkc
    private final String primaryColor;
    @SerializedName("secondary_color")
    @qkc
    private final String secondaryColor;
    /**
     * A JSON without is_official leaves this false, the value the no-argument constructor starts
     * from.
     */
    @SerializedName("is_official")
    private final boolean official;

    public Provider(int providerId, @qkc String name, @qkc String dns, @qkc String username, @qkc String password,
                    @qkc String logoUrl, @qkc String primaryColor, @qkc String secondaryColor, boolean official) {
        this.providerId = providerId;
        this.name = name;
        this.dns = dns;
        this.username = username;
        this.password = password;
        this.logoUrl = logoUrl;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.official = official;
    }

    /** Gson starts from these values, so a key the backend leaves out reads as empty, never null. */
    public Provider() {
        // -1 is the value ProviderSwitchHandler also stores when a session has no provider id, and
        // the two colours equal its DEFAULT_PRIMARY and DEFAULT_SECONDARY, so a parsed provider
        // and a restored session start from the same defaults.
        this(-1, "", "", "", "", "", "#2196F3", "#1E1E1E", false);
    }

    public final int getProviderId() {
        return this.providerId;
    }

    @qkc
    public final String getName() {
        return this.name;
    }

    @qkc
    public final String getDns() {
        return this.dns;
    }

    @qkc
    public final String getUsername() {
        return this.username;
    }

    @qkc
    public final String getPassword() {
        return this.password;
    }

    @qkc
    public final String getLogoUrl() {
        return this.logoUrl;
    }

    @qkc
    public final String getPrimaryColor() {
        return this.primaryColor;
    }

    @qkc
    public final String getSecondaryColor() {
        return this.secondaryColor;
    }

    public final boolean isOfficial() {
        return this.official;
    }
}
