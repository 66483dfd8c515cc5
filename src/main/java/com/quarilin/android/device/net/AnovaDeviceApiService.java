/*
 * Declares the Retrofit endpoints for cookers: reads are GETs, and every write is a POST with a
 * JSON body, including updates to existing cookers and jobs. Cooker and job ids go in the path,
 * while secret and requestKey go in the query string; notification registration is the exception
 * and sends only a path id and a map body. Paths start with "/", so Retrofit resolves them from
 * the host root of its base URL.
 */
package com.quarilin.android.device.net;

import com.quarilin.android.pojo.commands.wifi.CookerStatus;
import com.quarilin.android.pojo.commands.wifi.CurrentCookerStatus;
import com.quarilin.android.pojo.commands.wifi.EmptyResponse;
import com.quarilin.android.pojo.commands.wifi.Job;
import com.quarilin.android.pojo.commands.wifi.JobResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnovaDeviceApiService {
    @Headers("Content-Type: application/json")
    @POST("/cookers/{cookerId}/jobs")
    Call<JobResponse> createCookerJob(@Path("cookerId") String deviceId, @Query("secret") String secretKey, @Query("requestKey") String requestKey, @Body Job job);

    @Headers("Content-Type: application/json")
    @POST("/dev/{cookerId}/notification-register")
    Call<EmptyResponse> registerNotification(@Path("cookerId") String deviceId, @Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("/cookers/{cookerId}")
    Call<CurrentCookerStatus> updateCookerState(@Path("cookerId") String deviceId, @Query("secret") String secretKey, @Query("requestKey") String requestKey, @Body CookerStatus cookerStatus);

    /**
     * Partial job updates, such as stopping a job or changing its timer, reuse this endpoint with
     * a Job that holds only the changed fields.
     */
    @Headers("Content-Type: application/json")
    @POST("/cookers/{cookerId}/jobs/{jobId}")
    Call<JobResponse> updateCookerJob(@Path("cookerId") String deviceId, @Path("jobId") String jobId, @Query("secret") String secretKey, @Query("requestKey") String requestKey, @Body Job job);

    @GET("/cookers/{cookerId}")
    Call<CurrentCookerStatus> requestCurrentCookerStatus(@Path("cookerId") String deviceId, @Query("secret") String secretKey, @Query("requestKey") String requestKey);

    @GET("/cookers/{cookerId}/jobs/{jobId}")
    Call<JobResponse> requestJobStatus(@Path("cookerId") String deviceId, @Path("jobId") String jobId, @Query("secret") String secretKey, @Query("requestKey") String requestKey);
}
