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
    /**
     * Both credentials travel as request headers, while date and timezone go in the query string.
     */
    @GET("fixtures")
    @apc
    Object getFixtures(@Header("x-apisports-key") @qkc String str, @Header("x-rapidapi-host") @qkc String str2, @Query("date") @qkc String str3, @Query("timezone") @qkc String str4, @qkc Continuation<? super FixturesResponse> continuation);

    /**
     * Forwards every argument unchanged to FootballApiDefaults.
     */
    public static final class DefaultImpls {
        public static Object getFixtures$default(FootballApiService footballApiService, String str, String str2, String str3, String str4, Continuation continuation, int i, Object obj) {
            return FootballApiDefaults.getFixturesWithDefaults(footballApiService, str, str2, str3, str4, continuation, i, obj);
        }
    }
}
