/*
 * Retrofit declarations for a JSON user and cooker web service, where each method maps to one HTTP
 * call built from an Authorization header, path values and a request body. Most methods return an
 * RxJava Observable of the full Response. This lets callers inspect the status code as well as the
 * body.
 */
package com.quarilin.android.net;

import com.quarilin.android.pojo.aws.CookerAws;
import com.quarilin.android.pojo.aws.UserAws;

import okhttp3.ResponseBody;

import rx.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserAwsApi {

    /**
     * Sends the same POST as registerUserAws but returns an Observable, where registerUserAws
     * returns a Call that the caller executes or enqueues itself.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("users")
    Observable<Response<ResponseBody>> registerUser(@Header("Authorization") String authorization, @Body UserAws userAws);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("users")
    Call<ResponseBody> registerUserAws(@Header("Authorization") String authorization, @Body UserAws userAws);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("users/{userId}/cookers")
    Observable<Response<ResponseBody>> registerCooker(@Header("Authorization") String authorization, @Path("userId") String userId, @Body CookerAws cooker);

    /**
     * Carries no body even though the JSON Content-Type header is still declared.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @DELETE("users/{userId}/cookers")
    Observable<Response<ResponseBody>> unpairCooker(@Header("Authorization") String authorization,
            @Path("userId") String userId);

    /**
     * The only call without an Authorization header, and the only one that reads its body as a
     * String rather than as a raw ResponseBody.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("ujet")
    Observable<Response<String>> getUjetAuthToken(@Body Map<String, String> params);

}
