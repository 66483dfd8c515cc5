/*
 * AspectJ advice that moves the body of each @ABackground method onto a Bolts background task. It
 * reads the delay from the annotation on the intercepted method and wraps the body in a Callable
 * that runs proceed. The task is then scheduled either at once or after the delay, and the caller
 * never waits for it.
 */
package com.velvetro.aspects;

import bolts.Continuation;
import bolts.Task;

import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.common.Logger;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Runs methods annotated with ABackground on a background thread, after the annotation's delay.
 */
@Aspect
public class BackgroundAspect {

    private static final String TAG = "BackgroundAspect";

    /**
     * Matches the execution of any method carrying ABackground, whatever its return type or
     * arguments.
     */
    @Pointcut("execution(@com.velvetro.aspects.annotations.ABackground * *(..))")
    void methodExecutions() {
    }

    /**
     * Always returns null at once; the method body runs later on a background thread, and a
     * throwable it raises is logged there.
     */
    @Around("methodExecutions()")
    public Object aroundMethodCall(final ProceedingJoinPoint joinPoint, final JoinPoint.StaticPart staticPart) {
        final Method method = ((MethodSignature) staticPart.getSignature()).getMethod();
        final ABackground annotation = method != null ? method.getAnnotation(ABackground.class) : null;
        // No method or no annotation counts as a delay of 0, which means an immediate start.
        final long delay = annotation != null ? annotation.delay() : 0;
        final Callable<Object> body = new Callable<Object>() {
            @Override
            public Object call() {
                try {
                    return joinPoint.proceed();
                } catch (Throwable throwable) {
                    Logger.e(TAG, "Background call failed: " + staticPart, throwable);
                    return null;
                }
            }
        };
        if (delay > 0) {
            // Task.delay completes on a timer after delay milliseconds; the continuation then runs
            // the body on BACKGROUND_EXECUTOR rather than on that timer thread.
            Task.delay(delay).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    return body.call();
                }
            }, Task.BACKGROUND_EXECUTOR);
        } else {
            Task.callInBackground(body);
        }
        return null;
    }
}
