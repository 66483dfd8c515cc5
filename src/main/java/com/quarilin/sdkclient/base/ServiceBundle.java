/*
 * Carries the outcome of a Callable across a Parcel: either its value, or the class and message of
 * the exception it threw. create runs the callable and maps a failure to an ExceptionType; the
 * Parcel methods send the value, the type's ordinal and the message; getResult then either
 * rethrows a new exception of the mapped class or returns the value. Stack traces and causes are
 * not kept.
 */
package com.quarilin.sdkclient.base;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;

import java.net.ConnectException;
import java.net.ProtocolException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public final class ServiceBundle<T> implements Parcelable {

    private T _result;
    private ExceptionType _exceptionType = ExceptionType.NONE;
    private String _exceptionMessage;

    private ServiceBundle() {
    }

    private ServiceBundle(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Catches every Exception but not Errors; after a failure the result stays null.
     */
    public static <T> ServiceBundle<T> create(Callable<T> callable) {
        ServiceBundle<T> sb = new ServiceBundle<T>();
        try {
            sb.setResult(callable.call());
        } catch (Exception ex) {
            sb.setExceptionDetails(ex);
        }

        return sb;
    }

    private void setResult(T result) {
        _result = result;
    }

    /**
     * Throws before returning whenever a failure was recorded, so callers see the rebuilt
     * exception in place of a null result.
     */
    public T getResult() throws Exception {
        throwOnException();
        return _result;
    }

    /**
     * Checks run in order and the first match wins; a subclass such as NumberFormatException maps
     * to ILLEGAL_ARGUMENT and is rethrown as a plain IllegalArgumentException.
     */
    private void setExceptionDetails(Exception ex) {
        if (ex instanceof BadParcelableException) {
            _exceptionType = ExceptionType.BAD_PARCELABLE;
        } else if (ex instanceof IllegalArgumentException) {
            _exceptionType = ExceptionType.ILLEGAL_ARGUMENT;
        } else if (ex instanceof IllegalStateException) {
            _exceptionType = ExceptionType.ILLEGAL_STATE;
        } else if (ex instanceof NetworkOnMainThreadException) {
            _exceptionType = ExceptionType.NETWORK_MAIN_THREAD;
        } else if (ex instanceof NullPointerException) {
            _exceptionType = ExceptionType.NULL_POINTER;
        } else if (ex instanceof SecurityException) {
            _exceptionType = ExceptionType.SECURITY;
        } else if (ex instanceof UnsupportedOperationException) {
            _exceptionType = ExceptionType.UNSUPPORTED_OPERATION;
        } else if (ex instanceof ConnectException) {
            _exceptionType = ExceptionType.CONNECT;
        } else if (ex instanceof TimeoutException) {
            _exceptionType = ExceptionType.TIMEOUT;
        } else if (ex instanceof ExecutionException && ex.getCause() instanceof Exception) {
              setExceptionDetails((Exception)ex.getCause());
        }else if ((ex instanceof ProtocolException) || (ex instanceof InvalidProtocolBufferException)) {
              _exceptionType = ExceptionType.PROTOCOL;
          } else {
            _exceptionType = ExceptionType.UNKNOWN;
        }

        _exceptionMessage = ex.getMessage();
    }

    private void throwOnException() throws Exception {
        switch (_exceptionType) {
            case BAD_PARCELABLE:
                throw new BadParcelableException(_exceptionMessage);

            case ILLEGAL_ARGUMENT:
                throw new IllegalArgumentException(_exceptionMessage);

            case ILLEGAL_STATE:
                throw new IllegalStateException(_exceptionMessage);

            case NETWORK_MAIN_THREAD:
                // This exception type has no message constructor, so the stored message is dropped
                // here.
                throw new NetworkOnMainThreadException();

            case NULL_POINTER:
                throw new NullPointerException(_exceptionMessage);

            case SECURITY:
                throw new SecurityException(_exceptionMessage);

            case UNKNOWN:
                throw new Exception(_exceptionMessage);

            case UNSUPPORTED_OPERATION:
                throw new UnsupportedOperationException(_exceptionMessage);
            
            case CONNECT:
            	throw new ConnectException(_exceptionMessage);
            	
            case TIMEOUT:
            	throw new TimeoutException(_exceptionMessage);
            
            case PROTOCOL:
            	throw new ProtocolException(_exceptionMessage);

            // NONE reaches here, and the method returns normally.
            default:
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue only handles types that Parcel supports, such as Strings, boxed primitives
        // and Parcelables, so T must be one of them.
        dest.writeValue(_result);
        // The type travels as its ordinal, for example TIMEOUT as 9, so the reader and the writer
        // must share the same ExceptionType order.
        dest.writeInt(_exceptionType.ordinal());
        // The message is written only for failures, and readFromParcel reads it under the same
        // condition, so a success leaves it null.
        if (_exceptionType != ExceptionType.NONE) {
            dest.writeString(_exceptionMessage);
        }
    }

    private void readFromParcel(Parcel in) {
        // ServiceBundle's own class loader is used to resolve the class of a Parcelable result.
        _result = (T)in.readValue(getClass().getClassLoader());
        _exceptionType = ExceptionType.values()[in.readInt()];
        if (_exceptionType != ExceptionType.NONE) {
            _exceptionMessage = in.readString();
        }
    }

    public static final Parcelable.Creator<ServiceBundle> CREATOR = new Parcelable.Creator<ServiceBundle>() {
        @Override
        public ServiceBundle createFromParcel(Parcel source) {
            return new ServiceBundle(source);
        }

        @Override
        public ServiceBundle[] newArray(int size) {
            return new ServiceBundle[size];
        }
    };

    private enum ExceptionType {
        NONE,
        SECURITY,
        BAD_PARCELABLE,
        ILLEGAL_ARGUMENT,
        NULL_POINTER,
        ILLEGAL_STATE,
        NETWORK_MAIN_THREAD,
        UNSUPPORTED_OPERATION,
        CONNECT,
        TIMEOUT,
        PROTOCOL,
        UNKNOWN
    }
}
