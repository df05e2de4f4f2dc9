package unnamed;

import com.lorriza.player.lite.network.BackendApiService;

import kotlin.coroutines.Continuation;

/**
 * The defaults of BackendApiService's calls: every filter of getPlans and the device id of the
 * licence check default to null, which Retrofit leaves out of the URL.
 */
public final class BackendApiDefaults {
    private BackendApiDefaults() {
    }

    public static Object getPlansWithDefaults(BackendApiService service, String uniqueDeviceId, String username, String dnsUrl, Integer providerId, Integer currentPlanId, Continuation continuation, int mask, Object marker) {
        XtreamApiDefaults.noSuperCall(marker, "getPlans");
        return service.getPlans(
                (mask & 1) != 0 ? null : uniqueDeviceId,
                (mask & 2) != 0 ? null : username,
                (mask & 4) != 0 ? null : dnsUrl,
                (mask & 8) != 0 ? null : providerId,
                (mask & 16) != 0 ? null : currentPlanId,
                continuation);
    }

    public static Object validateLicenseWithDefaults(BackendApiService service, String domain, String deviceToken, Continuation continuation, int mask, Object marker) {
        XtreamApiDefaults.noSuperCall(marker, "validateLicense");
        return service.validateLicense(domain, (mask & 2) != 0 ? null : deviceToken, continuation);
    }
}
