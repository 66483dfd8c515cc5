/*
 * Replaces every read of a boolean field annotated ANetworkAvailability with a live connectivity
 * check through Android's ConnectivityManager, so the field's stored value never reaches the
 * reader. The class also declares call pointcuts for the network call, error and retry
 * annotations. It keeps private helpers that find an annotation on a join point's method and store
 * MethodCallInfo records by integer id.
 */
package com.velvetro.aspects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.classes.MethodCallInfo;
import com.velvetro.common.AspectsUtils;
import com.velvetro.common.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class NetworkAspect {
    private static final String TAG = "NetworkAspect";
	/**
	 * Maps a caller id to the last call recorded for it; a second put with the same id replaces
	 * the earlier record.
	 */
	private final Map<Integer, MethodCallInfo> cache = new HashMap<Integer, MethodCallInfo>();
	@SuppressWarnings("unused")
	private final Set<Integer> errors = new HashSet<Integer>();

	@Pointcut("call(@com.velvetro.aspects.annotations.calls.ACallNetwork * * (..))")
	void networkCalls() {
	}

	@Pointcut("call(@com.velvetro.aspects.annotations.calls.ANetworkOnError * * (..))")
	void networkErrors() {
		// DO NOTHING
	}

	@Pointcut("call(@com.velvetro.aspects.annotations.calls.ANetworkRetry * * (..))")
	void networkRetry() {
		// DO NOTHING
	}

	@Around("get(@com.velvetro.aspects.annotations.ANetworkAvailability boolean *)")
	public boolean aroundNetworkAvailability(ProceedingJoinPoint ajc$aroundClosure) {
		ConnectivityManager cm = (ConnectivityManager) VelvetroApplication.getInstanceAlt()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// No active network yields false; a network that is still connecting already counts as
		// true.
		return (activeNetwork != null) ? activeNetwork.isConnectedOrConnecting() : false;
	}
	
	@SuppressWarnings("unused")
	private Annotation findAnnotation(JoinPoint joinPoint, Class<?> annType) {
		// The cast assumes a method join point; any other signature kind would throw
		// ClassCastException.
		MethodSignature methodSignature = (MethodSignature)joinPoint.getSignature();
		Method method = methodSignature.getMethod();

		if(method == null) {
			return null;
		}

		// Only annotations on the resolved method are searched, not those on its class.
		Annotation[] annotations = method.getAnnotations();

		return (Annotation)AspectsUtils.findAnnotation(annotations, annType);
	}

    @SuppressWarnings("unused")
	private void cacheCall(Object caller, int callerId, Method method, Object[] args) {
		MethodCallInfo obj = new MethodCallInfo(caller, method, args);
		Logger.d(TAG, "Cache call " + callerId + " methodName");
		cache.put(callerId, obj);
	}
}
