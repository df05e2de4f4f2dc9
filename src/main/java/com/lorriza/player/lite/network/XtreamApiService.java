/*
 * Declares a Retrofit client for a single endpoint, player_api.php: every method is a GET to that
 * path, and they differ only in the query parameters sent and the type the response body is
 * decoded into. Each call carries username and password as query parameters. All methods but login
 * also take an action string from the caller, which selects what the server returns. Methods are
 * compiled Kotlin suspend functions whose results arrive through the trailing Continuation.
 * DefaultImpls hands calls that omit arguments to XtreamApiDefaults.
 */
package com.lorriza.player.lite.network;

import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.apc;
import unnamed.EpgResponse;
import unnamed.XtreamApiDefaults;
import unnamed.Category;
import unnamed.XtreamLoginResponse;
import unnamed.XtreamMovieInfo;
import unnamed.XtreamSeries;
import unnamed.qkc;
import unnamed.XtreamStream;
import kotlin.coroutines.Continuation;

public interface XtreamApiService {
    /**
     * categoryId is nullable; Retrofit omits category_id when it is null, leaving only username,
     * password and action in the query.
     */
    @GET("player_api.php")
    @apc
    Object getMovies(@Query("username") @qkc String username, @Query("password") @qkc String password, @Query("action") @qkc String action, @Query("category_id") @apc String categoryId, @qkc Continuation<? super List<XtreamStream>> continuation);

    /**
     * Same query shape as getMovies, but decoded into XtreamSeries items instead of XtreamStream.
     */
    @GET("player_api.php")
    @apc
    Object getSeries(@Query("username") @qkc String username, @Query("password") @qkc String password, @Query("action") @qkc String action, @Query("category_id") @apc String categoryId, @qkc Continuation<? super List<XtreamSeries>> continuation);

    /**
     * Shares getMovies's parameter list and element type XtreamStream; only the action value the
     * caller passes tells the two apart on the wire.
     */
    @GET("player_api.php")
    @apc
    Object getLiveStreams(@Query("username") @qkc String username, @Query("password") @qkc String password, @Query("action") @qkc String action, @Query("category_id") @apc String categoryId, @qkc Continuation<? super List<XtreamStream>> continuation);

    /**
     * The three category lookups take no category_id and each decodes a List<Category>, so they
     * too differ on the wire only by the action string.
     */
    @GET("player_api.php")
    @apc
    Object getLiveCategories(@Query("username") @qkc String username, @Query("password") @qkc String password, @Query("action") @qkc String action, @qkc Continuation<? super List<Category>> continuation);

    @GET("player_api.php")
    @apc
    Object getMovieCategories(@Query("username") @qkc String username, @Query("password") @qkc String password, @Query("action") @qkc String action, @qkc Continuation<? super List<Category>> continuation);

    @GET("player_api.php")
    @apc
    Object getSeriesCategories(@Query("username") @qkc String username, @Query("password") @qkc String password, @Query("action") @qkc String action, @qkc Continuation<? super List<Category>> continuation);

    /**
     * Returns the raw Gson JsonElement rather than a typed model, leaving the caller to walk the
     * tree; series_id is a primitive int and so is always sent.
     */
    @GET("player_api.php")
    @apc
    Object getSeriesInfo(@Query("username") @qkc String username, @Query("password") @qkc String password, @Query("action") @qkc String action, @Query("series_id") int seriesId, @qkc Continuation<? super JsonElement> continuation);

    /**
     * vod_id identifies the movie, and the response is decoded into one XtreamMovieInfo object
     * rather than a list.
     */
    @GET("player_api.php")
    @apc
    Object getMovieInfo(@Query("username") @qkc String username, @Query("password") @qkc String password, @Query("action") @qkc String action, @Query("vod_id") int vodId, @qkc Continuation<? super XtreamMovieInfo> continuation);

    /**
     * stream_id selects the stream whose guide data is decoded into EpgResponse.
     */
    @GET("player_api.php")
    @apc
    Object getShortEpg(@Query("username") @qkc String username, @Query("password") @qkc String password, @Query("action") @qkc String action, @Query("stream_id") int streamId, @qkc Continuation<? super EpgResponse> continuation);

    /**
     * The only method without an action parameter: the request carries just username and password.
     */
    @GET("player_api.php")
    @apc
    Object login(@Query("username") @qkc String username, @Query("password") @qkc String password, @qkc Continuation<? super XtreamLoginResponse> continuation);

    /**
     * These helpers forward every argument, including the trailing int and Object, unchanged to
     * XtreamApiDefaults, where the defaults are applied.
     */
    public static final class DefaultImpls {
        public static Object getMovies$default(XtreamApiService xtreamApiService, String username, String password, String action, String categoryId, Continuation continuation, int mask, Object marker) {
            return XtreamApiDefaults.getMoviesWithDefaults(xtreamApiService, username, password, action, categoryId, continuation, mask, marker);
        }

        public static Object getSeries$default(XtreamApiService xtreamApiService, String username, String password, String action, String categoryId, Continuation continuation, int mask, Object marker) {
            return XtreamApiDefaults.getSeriesWithDefaults(xtreamApiService, username, password, action, categoryId, continuation, mask, marker);
        }

        public static Object getLiveStreams$default(XtreamApiService xtreamApiService, String username, String password, String action, String categoryId, Continuation continuation, int mask, Object marker) {
            return XtreamApiDefaults.getLiveStreamsWithDefaults(xtreamApiService, username, password, action, categoryId, continuation, mask, marker);
        }

        public static Object getLiveCategories$default(XtreamApiService xtreamApiService, String username, String password, String action, Continuation continuation, int mask, Object marker) {
            return XtreamApiDefaults.getLiveCategoriesWithDefaults(xtreamApiService, username, password, action, continuation, mask, marker);
        }

        public static Object getMovieCategories$default(XtreamApiService xtreamApiService, String username, String password, String action, Continuation continuation, int mask, Object marker) {
            return XtreamApiDefaults.getMovieCategoriesWithDefaults(xtreamApiService, username, password, action, continuation, mask, marker);
        }

        public static Object getSeriesCategories$default(XtreamApiService xtreamApiService, String username, String password, String action, Continuation continuation, int mask, Object marker) {
            return XtreamApiDefaults.getSeriesCategoriesWithDefaults(xtreamApiService, username, password, action, continuation, mask, marker);
        }

        /**
         * The int id sits between action and the continuation here and in the next two helpers,
         * matching the order of the service method.
         */
        public static Object getSeriesInfo$default(XtreamApiService xtreamApiService, String username, String password, String action, int seriesId, Continuation continuation, int mask, Object marker) {
            return XtreamApiDefaults.getSeriesInfoWithDefaults(xtreamApiService, username, password, action, seriesId, continuation, mask, marker);
        }

        public static Object getMovieInfo$default(XtreamApiService xtreamApiService, String username, String password, String action, int vodId, Continuation continuation, int mask, Object marker) {
            return XtreamApiDefaults.getMovieInfoWithDefaults(xtreamApiService, username, password, action, vodId, continuation, mask, marker);
        }

        public static Object getShortEpg$default(XtreamApiService xtreamApiService, String username, String password, String action, int streamId, Continuation continuation, int mask, Object marker) {
            return XtreamApiDefaults.getShortEpgWithDefaults(xtreamApiService, username, password, action, streamId, continuation, mask, marker);
        }
    }
}
