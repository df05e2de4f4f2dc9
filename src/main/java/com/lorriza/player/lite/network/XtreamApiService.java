package com.lorriza.player.lite.network;

import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.apc;
import unnamed.EpgResponse;
import unnamed.EpisodesApi;
import unnamed.Category;
import unnamed.XtreamLoginResponse;
import unnamed.XtreamMovieInfo;
import unnamed.XtreamSeries;
import unnamed.qkc;
import unnamed.XtreamStream;
import kotlin.coroutines.Continuation;

/**
 * Every call hits the same player_api.php endpoint. The action string selects what the server
 * returns, so it must match the declared return type, which Retrofit does not check.
 */
public interface XtreamApiService {
    /**
     * Credentials are sent as query parameters on every call here, so they appear in request URLs.
     * A null category_id is left out of the URL.
     */
    @GET("player_api.php")
    @apc
    Object getMovies(@Query("username") @qkc String str, @Query("password") @qkc String str2, @Query("action") @qkc String str3, @Query("category_id") @apc String str4, @qkc Continuation<? super List<XtreamStream>> continuation);

    @GET("player_api.php")
    @apc
    Object getSeries(@Query("username") @qkc String str, @Query("password") @qkc String str2, @Query("action") @qkc String str3, @Query("category_id") @apc String str4, @qkc Continuation<? super List<XtreamSeries>> continuation);

    @GET("player_api.php")
    @apc
    Object getLiveStreams(@Query("username") @qkc String str, @Query("password") @qkc String str2, @Query("action") @qkc String str3, @Query("category_id") @apc String str4, @qkc Continuation<? super List<XtreamStream>> continuation);

    /**
     * The category lookups take no category_id, and only the action value differs between the
     * three.
     */
    @GET("player_api.php")
    @apc
    Object getLiveCategories(@Query("username") @qkc String str, @Query("password") @qkc String str2, @Query("action") @qkc String str3, @qkc Continuation<? super List<Category>> continuation);

    @GET("player_api.php")
    @apc
    Object getMovieCategories(@Query("username") @qkc String str, @Query("password") @qkc String str2, @Query("action") @qkc String str3, @qkc Continuation<? super List<Category>> continuation);

    @GET("player_api.php")
    @apc
    Object getSeriesCategories(@Query("username") @qkc String str, @Query("password") @qkc String str2, @Query("action") @qkc String str3, @qkc Continuation<? super List<Category>> continuation);

    /**
     * The result is a raw JsonElement rather than a typed model, so the caller has to parse the
     * structure itself.
     */
    @GET("player_api.php")
    @apc
    Object getSeriesInfo(@Query("username") @qkc String str, @Query("password") @qkc String str2, @Query("action") @qkc String str3, @Query("series_id") int i, @qkc Continuation<? super JsonElement> continuation);

    @GET("player_api.php")
    @apc
    Object getMovieInfo(@Query("username") @qkc String str, @Query("password") @qkc String str2, @Query("action") @qkc String str3, @Query("vod_id") int i, @qkc Continuation<? super XtreamMovieInfo> continuation);

    /**
     * stream_id is a primitive int, as are series_id and vod_id above, so it is always sent.
     */
    @GET("player_api.php")
    @apc
    Object getShortEpg(@Query("username") @qkc String str, @Query("password") @qkc String str2, @Query("action") @qkc String str3, @Query("stream_id") int i, @qkc Continuation<? super EpgResponse> continuation);

    /**
     * This is the only call without an action parameter, so the request carries just the username
     * and password.
     */
    @GET("player_api.php")
    @apc
    Object login(@Query("username") @qkc String str, @Query("password") @qkc String str2, @qkc Continuation<? super XtreamLoginResponse> continuation);

    /**
     * These helpers forward every argument, including the trailing int and Object, unchanged to
     * EpisodesApi, where the defaults are applied.
     */
    public static final class DefaultImpls {
        public static Object getMovies$default(XtreamApiService xtreamApiService, String str, String str2, String str3, String str4, Continuation continuation, int i, Object obj) {
            return EpisodesApi.getMoviesWithDefaults(xtreamApiService, str, str2, str3, str4, continuation, i, obj);
        }

        public static Object getSeries$default(XtreamApiService xtreamApiService, String str, String str2, String str3, String str4, Continuation continuation, int i, Object obj) {
            return EpisodesApi.getSeriesWithDefaults(xtreamApiService, str, str2, str3, str4, continuation, i, obj);
        }

        public static Object getLiveStreams$default(XtreamApiService xtreamApiService, String str, String str2, String str3, String str4, Continuation continuation, int i, Object obj) {
            return EpisodesApi.getLiveStreamsWithDefaults(xtreamApiService, str, str2, str3, str4, continuation, i, obj);
        }

        public static Object getLiveCategories$default(XtreamApiService xtreamApiService, String str, String str2, String str3, Continuation continuation, int i, Object obj) {
            return EpisodesApi.getLiveCategoriesWithDefaults(xtreamApiService, str, str2, str3, continuation, i, obj);
        }

        public static Object getMovieCategories$default(XtreamApiService xtreamApiService, String str, String str2, String str3, Continuation continuation, int i, Object obj) {
            return EpisodesApi.getMovieCategoriesWithDefaults(xtreamApiService, str, str2, str3, continuation, i, obj);
        }

        public static Object getSeriesCategories$default(XtreamApiService xtreamApiService, String str, String str2, String str3, Continuation continuation, int i, Object obj) {
            return EpisodesApi.getSeriesCategoriesWithDefaults(xtreamApiService, str, str2, str3, continuation, i, obj);
        }

        public static Object getSeriesInfo$default(XtreamApiService xtreamApiService, String str, String str2, String str3, int i, Continuation continuation, int i2, Object obj) {
            return EpisodesApi.getSeriesInfoWithDefaults(xtreamApiService, str, str2, str3, i, continuation, i2, obj);
        }

        public static Object getMovieInfo$default(XtreamApiService xtreamApiService, String str, String str2, String str3, int i, Continuation continuation, int i2, Object obj) {
            return EpisodesApi.getMovieInfoWithDefaults(xtreamApiService, str, str2, str3, i, continuation, i2, obj);
        }

        public static Object getShortEpg$default(XtreamApiService xtreamApiService, String str, String str2, String str3, int i, Continuation continuation, int i2, Object obj) {
            return EpisodesApi.getShortEpgWithDefaults(xtreamApiService, str, str2, str3, i, continuation, i2, obj);
        }
    }
}
