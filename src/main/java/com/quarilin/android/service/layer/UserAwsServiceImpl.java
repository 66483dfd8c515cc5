package com.quarilin.android.service.layer;

import com.quarilin.android.net.UserAwsApi;
import com.quarilin.android.pojo.aws.CookerAws;
import com.quarilin.android.pojo.aws.UserAws;
import com.velvetro.common.Logger;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;

/**
 * Sends the user's token as a bearer Authorization value, as IdentityServiceImpl does.
 */
public class UserAwsServiceImpl implements UserAwsService {
    private static final String TAG = UserAwsServiceImpl.class.getSimpleName();

    private final UserAwsApi userAwsApi;

    public UserAwsServiceImpl(UserAwsApi userAwsApi) {
        this.userAwsApi = userAwsApi;
    }

    @Override
    public Observable<Response<ResponseBody>> registerUser(String authToken, UserAws user) {
        return userAwsApi.registerUser("Bearer " + authToken, user);
    }

    @Override
    public Observable<Response<ResponseBody>> registerCooker(String authToken, String userId, CookerAws cooker) {
        Logger.d(TAG, "Register cooker: " + cooker);
        return userAwsApi.registerCooker("Bearer " + authToken, userId, cooker);
    }

    /**
     * The endpoint removes the user's cookers as a whole, so the cooker id is only logged.
     */
    @Override
    public Observable<Response<ResponseBody>> unpairCooker(String authToken, String userId, String cookerId) {
        Logger.d(TAG, "Unpair cooker: " + cookerId + " of user: " + userId);
        return userAwsApi.unpairCooker("Bearer " + authToken, userId);
    }
}
