/*
 * Gson model of the licence check answer: two flags, an optional message and an optional licence
 * carrying a domain and a backend URL, all reached through getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the backend's licence check for a provider domain. Only an answer that is both
 * successful and active moves the app to the backend named in its licence.
 */
public final class LicenseResponse {
    @SerializedName("success")
    private final boolean success;
    @SerializedName("active")
    private final boolean active;
    @SerializedName("message")
    @apc
    private final String message;
    @SerializedName("license")
    @apc
    private final License license;

    public LicenseResponse(boolean success, boolean active, @apc String message, @apc License license) {
        this.success = success;
        this.active = active;
        this.message = message;
        this.license = license;
    }

    /**
     * Gson builds instances through this no-argument constructor and then fills the final fields
     * by reflection, so fields missing from the JSON stay false or null.
     */
    public LicenseResponse() {
        this(false, false, null, null);
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final boolean isActive() {
        return this.active;
    }

    @apc
    public final String getMessage() {
        return this.message;
    }

    @apc
    public final License getLicense() {
        return this.license;
    }

    /**
     * Both values may be null, even when the answer carries a licence object, since either field
     * can be missing from it.
     */
    public static final class License {
        @SerializedName("domain")
        @apc
        private final String domain;
        @SerializedName("backend_url")
        @apc
        private final String backendUrl;

        public License(@apc String domain, @apc String backendUrl) {
            this.domain = domain;
            this.backendUrl = backendUrl;
        }

        public License() {
            this(null, null);
        }

        @apc
        public final String getDomain() {
            return this.domain;
        }

        @apc
        public final String getBackendUrl() {
            return this.backendUrl;
        }
    }
}
