/*
 * Declares one Retrofit GET to the relative path fixtures, sending the API key and host as request
 * headers and the date and timezone as query parameters, with the result decoded into
 * FixturesResponse through a suspend continuation; DefaultImpls passes calls that omit arguments
 * on to FootballApiDefaults.
 */
package com.lorriza.player.lite.network;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import unnamed.apc;
import unnamed.qkc;
import unnamed.FootballApiDefaults;
import kotlin.coroutines.Continuation;
import unnamed.FixturesResponse;

public interface FootballApiService {
    @GET("fixtures")
    @apc
    Object getFixtures(@Header("x-apisports-key") @qkc String apiKey, @Header("x-rapidapi-host") @qkc String host, @Query("date") @qkc String date, @Query("timezone") @qkc String timezone, @qkc Continuation<? super FixturesResponse> continuation);

    public static final class DefaultImpls {
        public static Object getFixtures$default(FootballApiService footballApiService, String apiKey, String host, String date, String timezone, Continuation continuation, int mask, Object marker) {
            return FootballApiDefaults.getFixturesWithDefaults(footballApiService, apiKey, host, date, timezone, continuation, mask, marker);
        }
    }
}
