/*
 * Declares the backend HTTP endpoints as a Retrofit interface, where each method's annotation
 * gives the verb and a relative path resolved against the Retrofit instance's base URL. Every
 * method is the compiled form of a Kotlin suspend function: the trailing Continuation receives the
 * decoded response, and the Object return carries either the result or the suspension marker.
 * Arguments travel as query parameters, as a path segment, or as a request body serialized by the
 * configured converter. DefaultImpls routes calls that leave optional arguments out to
 * BackendApiDefaults.
 */
package com.lorriza.player.lite.network;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ConfirmPaymentResponse;
import unnamed.StatusResponse;
import unnamed.ProfileDetailsResponse;
import unnamed.apc;
import unnamed.SaveProfileRequest;
import unnamed.LicenseResponse;
import unnamed.SaveProgressRequest;
import unnamed.ProvidersResponse;
import unnamed.UpdatePasswordRequest;
import unnamed.ApprovalRequest;
import unnamed.ApprovalResponse;
import unnamed.PlansResponse;
import unnamed.PixRequest;
import unnamed.HistoryItem;
import unnamed.PixResponse;
import unnamed.BackendApiDefaults;
import unnamed.NotificationsResponse;
import unnamed.AuthResponse;
import unnamed.RegisterResponse;
import unnamed.DeviceProvidersResponse;
import unnamed.qkc;
import unnamed.DeviceRequest;
import unnamed.SwitchProviderRequest;
import unnamed.UserProfile;
import unnamed.SwitchProviderResponse;
import unnamed.SyncUserRequest;
import unnamed.FavoriteItem;
import unnamed.FootballMatchesResponse;
import unnamed.FavoriteToggleRequest;
import unnamed.ConfirmPaymentRequest;
import kotlin.coroutines.Continuation;
import unnamed.ProfileDetailsRequest;

public interface BackendApiService {

    @GET("api/providers")
    @apc
    Object getProviders(@qkc Continuation<? super ProvidersResponse> continuation);

    /**
     * Both credentials go in the URL query, for example
     * api/device/providers?device_token=T&security_code=C, rather than in a body.
     */
    @GET("api/device/providers")
    @apc
    Object getDeviceProviders(@Query("device_token") @qkc String deviceToken, @Query("security_code") @qkc String securityCode, @qkc Continuation<? super DeviceProvidersResponse> continuation);

    /**
     * Registration and authentication post the same DeviceRequest type to different paths and
     * decode different response types.
     */
    @POST("api/device/register")
    @apc
    Object registerDevice(@Body @qkc DeviceRequest request, @qkc Continuation<? super RegisterResponse> continuation);

    @POST("api/device/auth")
    @apc
    Object authDevice(@Body @qkc DeviceRequest request, @qkc Continuation<? super AuthResponse> continuation);

    /**
     * All five filters are nullable, and Retrofit leaves out any query parameter whose value is
     * null, so a call with only username set sends just username=...; the provider and plan ids
     * are boxed Integers so they can be null.
     */
    @GET("api/device/plans")
    @apc
    Object getPlans(@Query("unique_device_id") @apc String uniqueDeviceId,
                    @Query("username") @apc String username,
                    @Query("dns_url") @apc String dnsUrl,
                    @Query("provider_id") @apc Integer providerId,
                    @Query("current_plan_id") @apc Integer currentPlanId,
                    @qkc Continuation<? super PlansResponse> continuation);

    @POST("api/device/generate_pix")
    @apc
    Object generatePix(@Body @qkc PixRequest request, @qkc Continuation<? super PixResponse> continuation);

    @POST("api/device/confirm_payment")
    @apc
    Object confirmPayment(@Body @qkc ConfirmPaymentRequest request, @qkc Continuation<? super ConfirmPaymentResponse> continuation);

    @POST("api/device/check_approval")
    @apc
    Object checkApproval(@Body @qkc ApprovalRequest request, @qkc Continuation<? super ApprovalResponse> continuation);

    /**
     * Sent as a POST with no body: domain and the optional unique_device_id travel in the query
     * string, and a null deviceToken drops unique_device_id from it.
     */
    @POST("api/license/check")
    @apc
    Object validateLicense(@Query("domain") @qkc String domain, @Query("unique_device_id") @apc String deviceToken, @qkc Continuation<? super LicenseResponse> continuation);

    @GET("api/device/notifications")
    @apc
    Object getNotifications(@Query("mac_address") @qkc String macAddress, @qkc Continuation<? super NotificationsResponse> continuation);

    /**
     * A null providerId omits provider_id from the request.
     */
    @GET("api/football/matches")
    @apc
    Object getFootballMatches(@Query("provider_id") @apc Integer providerId, @qkc Continuation<? super FootballMatchesResponse> continuation);

    @POST("api/v1/sync/favorites")
    @apc
    Object toggleFavoriteSync(@Body @qkc FavoriteToggleRequest request, @qkc Continuation<? super StatusResponse> continuation);

    /**
     * profileId is a primitive int, so profile_id is always present in the query.
     */
    @GET("api/v1/sync/favorites")
    @apc
    Object getFavoritesSync(@Query("profile_id") int profileId, @qkc Continuation<? super List<FavoriteItem>> continuation);

    /**
     * Progress is written and read at the same path, POST with a body and GET by profile_id, just
     * as favorites are above.
     */
    @POST("api/v1/sync/progress")
    @apc
    Object saveProgressSync(@Body @qkc SaveProgressRequest request, @qkc Continuation<? super StatusResponse> continuation);

    @GET("api/v1/sync/progress")
    @apc
    Object getProgressSync(@Query("profile_id") int profileId, @qkc Continuation<? super List<HistoryItem>> continuation);

    @POST("api/device/switch-provider")
    @apc
    Object switchProvider(@Body @qkc SwitchProviderRequest request, @qkc Continuation<? super SwitchProviderResponse> continuation);

    /**
     * The id is substituted into the path, so profileId 7 targets api/v1/profiles/7.
     */
    @DELETE("api/v1/profiles/{id}")
    @apc
    Object deleteProfile(@Path("id") int profileId, @qkc Continuation<? super StatusResponse> continuation);

    @GET("api/v1/profiles")
    @apc
    Object getProfiles(@Query("username") @qkc String username, @Query("server") @qkc String server, @qkc Continuation<? super List<UserProfile>> continuation);

    /**
     * Shares its path with getProfiles but posts a body and decodes a single UserProfile instead
     * of a list.
     */
    @POST("api/v1/profiles")
    @apc
    Object saveProfile(@Body @qkc SaveProfileRequest request, @qkc Continuation<? super UserProfile> continuation);

    @POST("api/device/profile_details")
    @apc
    Object getProfileDetails(@Body @qkc ProfileDetailsRequest request, @qkc Continuation<? super ProfileDetailsResponse> continuation);

    @POST("api/device/sync_user")
    @apc
    Object syncUser(@Body @qkc SyncUserRequest request, @qkc Continuation<? super StatusResponse> continuation);

    @POST("api/device/update_password")
    @apc
    Object updatePassword(@Body @qkc UpdatePasswordRequest request, @qkc Continuation<? super StatusResponse> continuation);

    /**
     * Entry points for callers that omit optional arguments; each passes everything, including the
     * bit mask and marker, unchanged to BackendApiDefaults.
     */
    final class DefaultImpls {
        public static Object getPlans$default(BackendApiService backendApiService, String uniqueDeviceId, String username, String dnsUrl, Integer providerId, Integer currentPlanId, Continuation continuation, int mask, Object marker) {
            return BackendApiDefaults.getPlansWithDefaults(backendApiService, uniqueDeviceId, username, dnsUrl, providerId, currentPlanId, continuation, mask, marker);
        }

        public static Object validateLicense$default(BackendApiService backendApiService, String domain, String deviceToken, Continuation continuation, int mask, Object marker) {
            return BackendApiDefaults.validateLicenseWithDefaults(backendApiService, domain, deviceToken, continuation, mask, marker);
        }
    }
}
