package com.quarilin.android.service.layer;

import com.quarilin.android.pojo.aws.CookerAws;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;

/**
 * Links the user's Wi-Fi cookers to the user account and unlinks them.
 */
public interface UserAwsService {
    Observable<Response<ResponseBody>> registerCooker(String authToken, String userId, CookerAws cooker);

    Observable<Response<ResponseBody>> unpairCooker(String authToken, String userId, String cookerId);
}
