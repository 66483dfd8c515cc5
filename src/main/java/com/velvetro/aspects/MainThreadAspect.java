/*
 * Runs methods annotated with AMainThread on the Android main thread, optionally after a delay,
 * and lets a newer call cancel a pending older one with the same id. The around advice reads the
 * delay and id from the annotation. It then either runs the method at once when already on the
 * main looper, or posts it through a Bolts task on the UI executor. Each call gets its own
 * cancellation source, which is kept in a map by id so the next call with that id can cancel it.
 * The advice returns null, so callers never see the method's return value.
 */
package com.velvetro.aspects;

import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import android.os.Looper;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.common.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class MainThreadAspect {

    private static final String TAG = "MainThreadAspect";

    // Cancellation sources of tasks posted to the main thread, by task id
    private final HashMap<Integer, CancellationTokenSource> tasks = new HashMap<>();

    @Pointcut("execution(@com.velvetro.aspects.annotations.AMainThread * *(..))")
    void methodCalls() {
    }

    void cancellationMethodCalls() {

    }

    void cancelAllMethodCalls() {

    }

    /**
     * Wrapper used from inside the anonymous task classes to run the intercepted method.
     */
    static Object proceed(ProceedingJoinPoint closure) throws Throwable {
        return closure.proceed();
    }

    @Around("methodCalls()")
    public Object aroundMethodCall(final ProceedingJoinPoint closure, JoinPoint.StaticPart staticPart) {
        // Reads the first AMainThread annotation found. Without one, delay and id stay 0, so the
        // method runs or is posted without delay and is not tracked.
        final MethodSignature signature = (MethodSignature) staticPart.getSignature();
        final Method method = signature.getMethod();
        final Annotation[] annotations = method != null ? method.getAnnotations() : null;
        long delay = 0;
        int id = 0;
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof AMainThread) {
                    final AMainThread methodAnn = (AMainThread) annotation;
                    delay = methodAnn.delay();
                    id = methodAnn.id();
                    break;
                }
            }
        }
        final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        if (delay > 0) {
            // The delayed task waits on the token, and onSuccess runs the method on the UI
            // executor only if the delay completes normally. Cancelling the source first, as a
            // later call with the same id does, skips the method. Example: two calls with id 3 and
            // delay 500 made 100 ms apart run the method once, for the second call.
            Task task = Task.delay(delay, cancellationTokenSource.getToken()).onSuccess(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    try {
                        return proceed(closure);
                    } catch (Throwable throwable) {
                        // Errors from the method become the task's failure instead of reaching the
                        // caller, which has already returned null.
                        throw rethrow(throwable);
                    }
                }
            }, Task.UI_THREAD_EXECUTOR);
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "Task id(" + id + ") " + task + " posted to main thread with delay " + delay + "ms " + method.getName());
            }
        } else {
            // On the main thread with no delay, the method runs synchronously, and its exceptions
            // propagate to the caller unchanged.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    proceed(closure);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Task id(" + id + ") already in main thread " + method.getName());
                }
            } else {
                // From other threads the call is posted, and the token lets a later call with the
                // same id cancel it before it starts.
                Task task = Task.call(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        try {
                            return proceed(closure);
                        } catch (Throwable throwable) {
                            throw rethrow(throwable);
                        }
                    }
                }, Task.UI_THREAD_EXECUTOR, cancellationTokenSource.getToken());
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Task id(" + id + ") " + task + " posted to main thread " + method.getName());
                }
            }
        }
        // Ids of zero or below are not tracked. A later call with the same id calls cancel() on the
        // previous source and replaces it, the inline case included.
        if (id > 0) {
            // Locked because the advice can run on any thread.
            synchronized (tasks) {
                if (tasks.containsKey(id)) {
                    final CancellationTokenSource oldCancellationTookenSource = tasks.get(id);
                    if (oldCancellationTookenSource != null) {
                        oldCancellationTookenSource.cancel();
                    }
                }
                tasks.put(id, cancellationTokenSource);
            }
        }
        return null;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown,
        // checked ones included. At call sites T is inferred as RuntimeException, and the declared
        // return type lets callers write throw rethrow(...) so the branch ends.
        throw (T) thrown;
    }
}
