package com.quarilin.android.mapper;

import android.text.TextUtils;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;

import rx.functions.Func1;

/**
 * Turns an error of the Cognito account calls into the message shown to the user: the service's
 * own message when it answered, a connection hint when it could not be reached.
 */
public class AWSErrorMessageMapper implements Func1<Exception, String> {

    private static final String CONNECTION_MESSAGE = "Unable to reach the server. Check your connection and try again.";
    private static final String DEFAULT_MESSAGE = "Please try again.";

    private AWSErrorMessageMapper() {
    }

    public static AWSErrorMessageMapper create() {
        return new AWSErrorMessageMapper();
    }

    @Override
    public String call(Exception exception) {
        if (exception instanceof AmazonServiceException) {
            String message = ((AmazonServiceException) exception).getErrorMessage();
            return TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message;
        }
        if (exception instanceof AmazonClientException) {
            return CONNECTION_MESSAGE;
        }
        return exception == null || TextUtils.isEmpty(exception.getMessage()) ? DEFAULT_MESSAGE : exception.getMessage();
    }
}
