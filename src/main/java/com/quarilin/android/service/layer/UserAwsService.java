package com.quarilin.android.service.layer;

import com.quarilin.android.pojo.aws.CookerAws;
import com.quarilin.android.pojo.aws.UserAws;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;

/**
 * Registers the user account, and links the user's Wi-Fi cookers to it and unlinks them.
 */
public interface UserAwsService {
    Observable<Response<ResponseBody>> registerUser(String authToken, UserAws user);

    Observable<Response<ResponseBody>> registerCooker(String authToken, String userId, CookerAws cooker);

    Observable<Response<ResponseBody>> unpairCooker(String authToken, String userId, String cookerId);
}
