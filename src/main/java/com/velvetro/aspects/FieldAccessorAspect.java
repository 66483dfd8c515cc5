/*
 * Keeps application-wide values under integer ids and tracks the activity lifecycle to count
 * sessions. Before a field annotated with AFieldAccessor is assigned, the new value is copied into
 * a weak or a strong map under the annotation's id. Reads of such fields return the mapped value
 * in place of the field itself. Lifecycle advice records each activity class's last state and the
 * most recently resumed activity. It also keeps a count of started activities: a start while in
 * the background begins a session, and the count falling to zero ends it, each with a broadcast.
 */
package com.velvetro.aspects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.quarilin.android.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.common.AspectsUtils;
import com.velvetro.common.Logger;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Aspect for intrinsic application values accessing and manipulating.
 */
@Aspect
public class FieldAccessorAspect {

    private static final String TAG = "FieldAccessorAspect";
    /**
     * Number of activities between onStart and onStop. It is static, so every instance of the
     * aspect shares it. Reaching zero in onActivityStopped marks the end of a session.
     */
    private static final AtomicInteger activitiesCount = new AtomicInteger(0);
    /**
     * Number of the current session: the stored count plus one, set each time a session starts.
     */
    private int sessions;
    // Values kept by weak reference; a value set here is lost once its referent is collected.
    private HashMap<Integer, WeakReference<Object>> weakReferenceCache = new HashMap<>();
    // Values kept by strong reference.
    private HashMap<Integer, Object> strongReferenceCache = new HashMap<>();
    /**
     * True until the first activity starts, and again after the count drops to zero.
     * onActivityStarted uses it to tell a new session from a switch between activities.
     */
    private boolean appInBackground = true;
    private final String PREFERENCES_FILE_NAME = "velvetro_app_global_values";
    /**
     * Session numbers at or above this are not written back. Example: a stored 98 gives 99, which
     * is saved; a stored 99 gives 100, which is not saved, so each later session again reads 99
     * and reports 100.
     */
    private final int sessionsLimit = 100;
    /**
     * Last known state per activity class name. It is keyed by class, so two instances of one
     * class share an entry.
     */
    private HashMap<String, ActivityStateType> activitiesStates = new HashMap<>();

    @Pointcut("execution(* android.app.Activity+.onStart())")
    void onActivityStarted() {
    }

    @Pointcut("execution(* android.app.Activity+.onResume())")
    void onActivityResumed() {
    }

    @Pointcut("execution(* android.app.Activity+.onStop())")
    void onActivityStopped() {
    }

    @Pointcut("execution(* android.app.Activity+.onSaveInstanceState(..))")
    void onActivitySaveInstanceStateReceived() {
    }

    /**
     * Reads the AFieldAccessor annotation from the field behind a set or get join point. It
     * returns null when the field can't be resolved or carries no such annotation. The cast
     * assumes a field join point, which both pointcuts that use it guarantee.
     */
    private static AFieldAccessor extractFieldAnnotation(JoinPoint jointPoint) {
        FieldSignature signature = (FieldSignature) jointPoint.getSignature();
        final Field field = signature.getField();
        Annotation annotation = null;
        if (field != null) {
            Annotation[] annotations = field.getAnnotations();
            annotation = AspectsUtils.findAnnotation(annotations, AFieldAccessor.class);
        }
        return annotation instanceof AFieldAccessor ? (AFieldAccessor) annotation : null;
    }

    /**
     * Runs before each assignment to an annotated field, with object bound to the value being
     * assigned; the assignment itself still happens afterwards.
     */
    @Before("set(@com.velvetro.aspects.annotations.AFieldAccessor * *) && args(object)")
    public void onFieldSet(Object object, JoinPoint jointPoint) {


        AFieldAccessor fieldAccessor = extractFieldAnnotation(jointPoint);
        // The -1 stays when the annotation is missing, so such writes are skipped; ids of zero or
        // below are never cached.
        int id = -1;
        if (fieldAccessor != null) {
            id = fieldAccessor.value();
        }
        // Weak storage is used when the annotation asks for it and also when the annotation is
        // missing.
        boolean weakReference = true;
        if (fieldAccessor != null) {
            weakReference = fieldAccessor.weakReference();
        }
        if (id > 0) {
            if (weakReference) {
                // Set to weak reference
                Logger.d(TAG, "Set key - " + id + " obj - " + object + " to weak reference cache");
                // Putting the same id again replaces the entry. An entry stored earlier in the
                // strong map under this id stays there but is hidden, because reads check the weak
                // map first.
                weakReferenceCache.put(id, new WeakReference<Object>(object));
            } else {
                // Set to hard reference
                Logger.d(TAG, "Set key - " + id + " obj - " + object + " to strong reference cache");
                strongReferenceCache.put(id, object);
            }
        }
    }

    static Object proceed(AroundClosure closure) throws Throwable {
        return closure.run(new Object[0]);
    }

    /**
     * Replaces every read of an annotated field. The field's own value is never fetched; the
     * result comes only from the caches or from the computed front activity state.
     */
    @Around("get(@com.velvetro.aspects.annotations.AFieldAccessor * *)")
    public Object onFieldGet(ProceedingJoinPoint closure, JoinPoint jointPoint) {
        Object object = null;

        AFieldAccessor fieldAccessor = extractFieldAnnotation(jointPoint);
        int id = -1;
        if (fieldAccessor != null) {
            id = fieldAccessor.value();
        }

        boolean weakReference = true;
        if (fieldAccessor != null) {
            weakReference = fieldAccessor.weakReference();
        }

        // Lookup order is weak map, then strong map, then the front activity state. An id in the
        // weak map whose referent was collected yields null, even if the strong map also holds
        // that id. With no match at all, the read returns null.
        if (id > 0) {
            // Try to find value with the same key in weak cache
            if (weakReferenceCache.containsKey(id)) {
                final WeakReference<Object> objectWeakReference = weakReferenceCache.get(id);
                object = objectWeakReference != null ? objectWeakReference.get() : null;
                Logger.d(TAG, "Get from weak reference cache, key: " + id + ", obj: " + object);
            } else if (strongReferenceCache.containsKey(id)) {
                object = strongReferenceCache.get(id);
                Logger.d(TAG, "Get from strong reference cache, key: " + id + ", obj: " + object);
            } else if (id == R.string.field_front_activity_state) {
                final WeakReference<Object> objectWeakReference = weakReferenceCache.get(R.string.field_front_activity);
                final Activity activity = objectWeakReference != null ? (Activity)objectWeakReference.get() : null;
                if (activity != null) {
                    final String className = activity.getClass().getName();
                    ActivityStateType type = activitiesStates.get(className);

                    object = type != null ? type : ActivityStateType.UNDEFINED;
                } else {
                    object = ActivityStateType.UNDEFINED;
                }
            }
        }
        return object;
    }

    /**
     * Marks the activity class STASHED when the activity saves its instance state; a later resume
     * sets it back to ALIVE.
     */
    @Before("onActivitySaveInstanceStateReceived() && this(activity) && args(outData)")
    public void onActivitySaveInstanceStateReceived(Activity activity, Bundle outData) {
        final String className = activity.getClass().getName();
        activitiesStates.put(className, ActivityStateType.STASHED);
    }

    /**
     * Runs before each onResume. It records the class as ALIVE and makes this activity the front
     * activity that the state lookup reads. Because it is held weakly, the front activity can be
     * collected once nothing else holds it.
     */
    @Before("onActivityResumed() && this(activity)")
    public void onActivityResumed(Activity activity) {
        final String className = activity.getClass().getName();
        // Set activity and its state
        activitiesStates.put(className, ActivityStateType.ALIVE);
        weakReferenceCache.put(R.string.field_front_activity, new WeakReference<Object>(activity));
    }

    @Before("onActivityStopped() && this(activity)")
    public void onActivityStopped(Activity activity) {

        // Pairs with the increment in onActivityStarted. The end broadcast fires only when the
        // last started activity stops. Moving between activities does not end a session, since the
        // next activity's onStart runs before the previous one's onStop.
        int count = activitiesCount.decrementAndGet();

        if (count == 0) {
            appInBackground = true;
            Logger.d(TAG, "End session");

            // Send session finished broadcast
            final Intent endSessionIntent = new Intent("com.velvetro.aspects.ACTION_SESSION_ENDED");
            VelvetroApplication.getInstanceAlt().sendBroadcast(endSessionIntent);
        }
    }

    @Before("onActivityStarted() && this(activity)")
    public void onActivityStarted(Activity activity) {
        activitiesCount.incrementAndGet();

        // Only the first start after going to the background begins a session; later starts just
        // raise the count.
        if (appInBackground) {
            appInBackground = false;
            Logger.d(TAG, "Start session");

            // Increment sessions
            final SharedPreferences sharedPreferences = VelvetroApplication.getInstanceAlt().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
            // Example: a stored 4 makes this session number 5. The count is read from and written
            // to the private preferences file on the calling thread, and commit waits for the
            // write to finish.
            sessions = sharedPreferences.getInt("sessions", 0) + 1;
            if (sessions < sessionsLimit) {
                sharedPreferences.edit().putInt("sessions", sessions).commit();
            }

            // Publishes the number under the session field id, so annotated field reads with that
            // id can return it.
            weakReferenceCache.put(R.string.field_session_number, new WeakReference<Object>(sessions));

            final Intent startSessionIntent = new Intent("com.velvetro.aspects.ACTION_SESSION_STARTED");
            VelvetroApplication.getInstanceAlt().sendBroadcast(startSessionIntent);
        }
    }
}
