/*
 * Declares the app's REST endpoints as a Retrofit service interface: each method maps to one HTTP
 * request and returns a Call that the caller executes or enqueues. Requests carry data as form
 * fields, URL path segments or serialized model bodies, and responses become the declared model
 * types. Every method carries @Retry with its default max of 3. When calls are built through
 * RetryCallAdapterFactory, an enqueued request that fails or gets a non-2xx code is therefore sent
 * up to three more times.
 */
package com.prisalor.maestrosmusic.redesign.data;

import com.prisalor.maestrosmusic.redesign.data.model.AddDownloadSongReqParam;
import com.prisalor.maestrosmusic.redesign.data.model.AddSongReqParam;
import com.prisalor.maestrosmusic.redesign.data.model.Album;
import com.prisalor.maestrosmusic.redesign.data.model.AlbumDetail;
import com.prisalor.maestrosmusic.redesign.data.model.Artist;
import com.prisalor.maestrosmusic.redesign.data.model.CountInfo;
import com.prisalor.maestrosmusic.redesign.data.model.CouponResponse;
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCategory;
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCountInfo;
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideosByCatResponse;
import com.prisalor.maestrosmusic.redesign.data.model.FavouriteReqParam;
import com.prisalor.maestrosmusic.redesign.data.model.FavouriteResponse;
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse;
import com.prisalor.maestrosmusic.redesign.data.model.Home;
import com.prisalor.maestrosmusic.redesign.data.model.JWTResponse;
import com.prisalor.maestrosmusic.redesign.data.model.LoginResponse;
import com.prisalor.maestrosmusic.redesign.data.model.Notification;
import com.prisalor.maestrosmusic.redesign.data.model.Order;
import com.prisalor.maestrosmusic.redesign.data.model.PaymentReqParam;
import com.prisalor.maestrosmusic.redesign.data.model.PaymentResponse;
import com.prisalor.maestrosmusic.redesign.data.model.Plan;
import com.prisalor.maestrosmusic.redesign.data.model.Playlist;
import com.prisalor.maestrosmusic.redesign.data.model.Program;
import com.prisalor.maestrosmusic.redesign.data.model.SearchResponse;
import com.prisalor.maestrosmusic.redesign.data.model.Song;
import com.prisalor.maestrosmusic.redesign.data.model.StartOfDay;
import com.prisalor.maestrosmusic.redesign.data.model.Subscription;
import com.prisalor.maestrosmusic.redesign.data.model.User;
import com.prisalor.maestrosmusic.redesign.data.model.UserLikeDislikeInfo;
import com.prisalor.maestrosmusic.redesign.data.model.UserTrackResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Form-encoded POST, so mobNum and countryCode travel in the request body; Retrofit leaves out
     * any field whose value is null.
     */
    @Retry
    @POST("api/v1/users/send-login-otp")
    @FormUrlEncoded
    Call<GenericResponse> sendLoginOTP(@Field("mobNum") String mobileNumber, @Field("countryCode") String country_code);

    /**
     * Completes the OTP login. Along with the code it sends the push token, app version, OS
     * version and platform, and it returns a LoginResponse.
     */
    @Retry
    @POST("api/v1/users/verify-otp")
    @FormUrlEncoded
    Call<LoginResponse> verifyOTP(@Field("mobNum") String mobileNumber,
                                  @Field("countryCode") String country_code,
                                  @Field("pushToken") String push_token,
                                  @Field("appVer") String app_version,
                                  @Field("osVer") String os_version,
                                  @Field("os") String platform,
                                  @Field("otp") String otp);

    /**
     * Same form fields as sendLoginOTP, posted to the resend endpoint.
     */
    @Retry
    @POST("api/v1/users/resend-otp")
    @FormUrlEncoded
    Call<GenericResponse> resendOTP(@Field("mobNum") String mobileNumber, @Field("countryCode") String country_code);

    /**
     * Unlike the other paths this one starts with a slash, so Retrofit resolves it from the host
     * root instead of appending it to a path in the base URL; userId is a String here.
     */
    @Retry
    @GET("/api/v1/users/{userId}/refresh-token")
    Call<JWTResponse> refreshToken(@Path("userId") String userId);

    /**
     * Twelve form fields, most of them Strings in a row, so swapping two arguments still compiles
     * but sends values under the wrong field names.
     */
    @Retry
    @POST("api/v1/users/social-media-login")
    @FormUrlEncoded
    Call<LoginResponse> socialMediaLogin(@Field("socialMediaID") String socialMediaId,
                                         @Field("mobNum") String phone,
                                         @Field("countryCode") String country_code,
                                         @Field("pushToken") String push_token,
                                         @Field("appVer") String app_version,
                                         @Field("osVer") String os_version,
                                         @Field("os") String platform,
                                         @Field("fname") String fname,
                                         @Field("lname") String lname,
                                         @Field("email") String email,
                                         @Field("gender") String gender,
                                         @Field("loginType") String loginType);



    /**
     * The int user id is turned into text for the URL segment.
     */
    @Retry
    @GET("api/v1/users/profile/{user_id}")
    Call<User> getUser(@Path("user_id") int user_id);


    /**
     * PATCH to a path ending in a slash. gender goes as an int, and userId names the profile in
     * the body rather than in the path.
     */
    @Retry
    @PATCH("api/v1/users/profile/")
    @FormUrlEncoded
    Call<GenericResponse> updaterUserProfile(@Field("name") String name,
                                           @Field("email") String email,
                                           @Field("dob") String dob,
                                           @Field("gender") int gender,
                                           @Field("userId") int user_id);

    /**
     * Sends the push token and user id as form fields in a PATCH.
     */
    @Retry
    @PATCH("api/v1/users/pushtoken/")
    @FormUrlEncoded
    Call<GenericResponse> updatePushNotification(@Field("pushToken") String pushToken, @Field("userId") int user_id);

    /**
     * Posts the Android version code as a form field and gets a StartOfDay back.
     */
    @Retry
    @POST("api/v1/users/start-of-day")
    @FormUrlEncoded
    Call<StartOfDay> getSOD(@Field("androidVersionCode") int version_code);

    /**
     * Takes no parameters; the whole home payload arrives as one Home object.
     */
    @Retry
    @GET("api/v1/home")
    Call<Home> getHome();

    /**
     * These collection calls take no paging arguments, so each returns its entire list in one
     * response.
     */
    @Retry
    @GET("api/v1/collection/artist")
    Call<List<Artist>> getArtistList();

    @Retry
    @GET("api/v1/collection/album")
    Call<List<Album>> getAlbumList();

    @Retry
    @GET("api/v1/collection/songs")
    Call<List<Song>> getSongList();

    @Retry
    @GET("api/v1/program")
    Call<List<Program>> getProgramList();


    /**
     * Song and album ids are Strings here, while user and playlist ids elsewhere are ints.
     */
    @Retry
    @GET("api/v1/collection/song/{song_id}")
    Call<Song> getSong(@Path("song_id") String song_id);

    @Retry
    @GET ("api/v1/collection/album/{album_id}")
    Call<AlbumDetail> getAlbumDetail(@Path("album_id") String album_id);

    /**
     * Finds an album from one of its song ids and yields the same AlbumDetail type as
     * getAlbumDetail.
     */
    @Retry
    @GET ("api/v1/collection/album-by-song/{song_id}")
    Call<AlbumDetail> getAlbumDetailBySongID(@Path("song_id") String song_id);

    @Retry
    @GET ("api/v1/collection/otherlangalbum")
    Call<List<Album>> getOtherLangAlbum();

    /**
     * The keyword becomes a single path segment. Retrofit percent-encodes it by default, so spaces
     * and slashes in a query stay inside that one segment.
     */
    @Retry
    @GET ("api/v1/search/{key_word}")
    Call<SearchResponse> getSearchByKey(@Path("key_word") String key_word);

    /**
     * Recently played songs come from the user-track endpoint, keyed by user id.
     */
    @Retry
    @GET("api/v1/user-track/{user_id}")
    Call<List<Song>> getRecentlyPlayedSongs(@Path("user_id") int user_id);

    @POST("api/v1/user-track")
    @FormUrlEncoded
    @Retry
    Call<UserTrackResponse> updateUserTrack(@Field("userId") int userId,
                             @Field("type") String type,
                             @Field("id") int id,
                             @Field("others") String profile);

    @Retry
    @GET("api/v1/user-track/count/{user_id}")
    Call<CountInfo> getCountInfo(@Path("user_id") int user_id);

    @Retry
    @GET("api/v1/favourite/{user_id}")
    Call<List<Song>> getFavouriteSongs(@Path("user_id") int user_id);

    /**
     * Returns only the ids of favourite songs as Integers, a lighter form of getFavouriteSongs.
     */
    @Retry
    @GET("api/v1/favourite/songs/{user_id}")
    Call<List<Integer>> getFavouriteSongIDs(@Path("user_id") int user_id);

    @Retry
    @POST("api/v1/favourite/")
    Call<FavouriteResponse> addSongToFavourite(@Body FavouriteReqParam body);

    @Retry
    @HTTP(method = "DELETE", path = "api/v1/favourite/", hasBody = true)
    Call<FavouriteResponse> removeSongFromFavourite(@Body FavouriteReqParam body);

    @Retry
    @GET("api/v1/playlists/{userid}")
    Call<List<Playlist>> getPlayList(@Path("userid") int user_id);

    /**
     * Create and rename share the playlistName field. Rename names the playlist by a String id,
     * while delete takes an int path id.
     */
    @Retry
    @POST("api/v1/playlists")
    @FormUrlEncoded
    Call<GenericResponse> createPlaylist(@Field("playlistName") String playlistName, @Field("userId") int user_id);

    @Retry
    @PATCH("api/v1/playlists")
    @FormUrlEncoded
    Call<GenericResponse> renamePlaylist(@Field("playlistName") String playlistName, @Field("playlistId") String playlist_id);

    @Retry
    @DELETE("api/v1/playlists/delete/{play_list_id}")
    Call<GenericResponse> deletePlaylist(@Path("play_list_id") int play_list_id);

    /**
     * Adding and removing playlist songs use the same AddSongReqParam body; removal sends it with
     * a DELETE.
     */
    @Retry
    @POST("api/v1/playlists/addsongs")
    Call<GenericResponse> addSongs(@Body AddSongReqParam body);

    @Retry
    @HTTP(method = "DELETE", path = "api/v1/playlists/removesongs", hasBody = true)
    Call<GenericResponse> removeSongInPlaylist(@Body AddSongReqParam body);

    @Retry
    @HTTP(method = "DELETE", path = "api/v1/download", hasBody = true)
    Call<GenericResponse> removeSongInDownloads(@Body AddDownloadSongReqParam body);

    /**
     * Playlist contents reuse AlbumDetail as their response type.
     */
    @Retry
    @GET("api/v1/playlists/songs/{playlistId}")
    Call<AlbumDetail> getPlaylistDetail(@Path("playlistId") int playlistId);

    /**
     * The only path value is the user id, not a notification id.
     */
    @DELETE("api/v1/notification/{user_id}")
    @Retry
    Call<GenericResponse> deleteNotification(@Path("user_id") int user_id);

    @Retry
    @GET("api/v1/notification/{user_id}")
    Call<List<Notification>> getNotifications(@Path("user_id") int user_id);

    /**
     * Popular-artist details are served from the playlists path and also come back as AlbumDetail.
     */
    @Retry
    @GET("api/v1/playlists/popular-artist/{popular_artist_id}")
    Call<AlbumDetail> getPopularArtistDetails(@Path("popular_artist_id") int popular_artist_id);

    /**
     * Sends user, pack, currency and coupon code as form fields and returns a CouponResponse.
     */
    @Retry
    @POST("api/v1/payment/couponcode")
    @FormUrlEncoded
    Call<CouponResponse> applyCoupon(@Field("userId") int user_id, @Field("packId") int packId, @Field("currencyCode") String currencyCode, @Field("couponCode") String couponCode);

    /**
     * amount and userId are Strings here, though other payment calls send userId as an int.
     */
    @Retry
    @POST("api/v1/payment/generateorderid")
    @FormUrlEncoded
    Call<Order> generateOrderID(@Field("amount") String amount, @Field("currency") String currency, @Field("userId") String user_id);

    @Retry
    @POST("api/v1/payment/subscriptions")
    @FormUrlEncoded
    Call<Subscription> createSubscription(@Field("userId") String user_id, @Field("packId") String packId, @Field("couponCode") String couponCode);

    /**
     * The payment result goes out as a PaymentReqParam body.
     */
    @Retry
    @POST("api/v1/payment/")
    Call<PaymentResponse> updatePayment(@Body PaymentReqParam body);

    @Retry
    @GET("api/v1/payment/{user_id}")
    Call<List<Plan>> getPlanDetails(@Path("user_id") int user_id);

    @Retry
    @GET("api/v1/exclusive-video")
    Call<List<ExclusiveVideoCategory>> getExclusiveVideos();

    /**
     * category_id selects one category from those listed by getExclusiveVideos.
     */
    @Retry
    @GET("api/v1/exclusive-video/{category_id}")
    Call<ExclusiveVideosByCatResponse> getExclusiveVideosByCatID(@Path("category_id") int category_id);

    @Retry
    @GET("api/v1/exclusive-video/action/count")
    Call<List<ExclusiveVideoCountInfo>> getExclusiveVideosCountInfo();

    /**
     * userAction is sent as free text. The reply is a single ExclusiveVideoCountInfo, whereas
     * getExclusiveVideosCountInfo returns a list.
     */
    @Retry
    @POST("api/v1/exclusive-video/action")
    @FormUrlEncoded
    Call<ExclusiveVideoCountInfo> updateExclusiveVideoAction(@Field("exclusiveVideoId") int exclusiveVideoId, @Field("userId") int userId, @Field("userAction") String userAction);

    @Retry
    @GET("api/v1/exclusive-video/action/{user_id}")
    Call<List<UserLikeDislikeInfo>> getUserLikeDislikeInfo(@Path("user_id") int user_id);

    /**
     * Only the video id is sent; no user id goes with a view.
     */
    @Retry
    @POST("api/v1/exclusive-video/view")
    @FormUrlEncoded
    Call<GenericResponse> updateExclusiveVideoViewCount(@Field("exclusiveVideoId") int exclusiveVideoId);

    @Retry
    @GET("api/v1/download/{user_id}")
    Call<List<Song>> getDownloadedSongs(@Path("user_id") int user_id);

    /**
     * Downloads are added with a body of the same AddDownloadSongReqParam type that
     * removeSongInDownloads sends.
     */
    @Retry
    @POST("api/v1/download")
    Call<GenericResponse> addSongsInDownload(@Body AddDownloadSongReqParam param);

    /**
     * Feedback and app issue reports share the msg, userId and email fields; the issue report adds
     * a type.
     */
    @Retry
    @POST("api/v1/users/feedback")
    @FormUrlEncoded
    Call<GenericResponse> sendFeedback(@Field("msg") String message, @Field("userId") int userId, @Field("email") String emailId);

    @Retry
    @POST("api/v1/users/appissue")
    @FormUrlEncoded
    Call<GenericResponse> sendAppIssue(@Field("msg") String issueText, @Field("type") String issueType,
                            @Field("userId") int userId, @Field("email") String emailId);

    /**
     * Device details are sent as form fields, with the OS under os as in the login calls.
     */
    @Retry
    @POST("api/v1/users/device")
    @FormUrlEncoded
    Call<GenericResponse> updateDeviceInfo(@Field("os") String phoneType,
                                @Field("appVer") String appVer,
                                @Field("osVer") String osVer,
                                @Field("brand") String brand,
                                @Field("device") String device,
                                @Field("userId") int userId);

    @Retry
    @POST("api/v1/payment/subscriptions/cancel")
    @FormUrlEncoded
    Call<GenericResponse> cancelSubscription(@Field("userId") int userId, @Field("msg") String msg);

    /**
     * Per-type search endpoints each return a plain list of one type instead of a SearchResponse,
     * and the keyword is path-encoded as in getSearchByKey.
     */
    @Retry
    @GET("api/v1/search/artist/{key_word}")
    Call<List<Artist>> getSearchArtist(@Path("key_word") String key_word);

    @Retry
    @GET("api/v1/search/album/{key_word}")
    Call<List<Album>> getSearchAlbum(@Path("key_word") String key_word);

    @Retry
    @GET("api/v1/search/song/{key_word}")
    Call<List<Song>> getSearchSong(@Path("key_word") String key_word);

}
