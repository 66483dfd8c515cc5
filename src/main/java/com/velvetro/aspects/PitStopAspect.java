/*
 * Reroutes execution of APitStop methods in classes annotated PitStops to a processor class chosen
 * by integer id. Constructing any class annotated APitStopTarget records that class under its id,
 * so a processor is reachable only after one instance of it has been built. The around advice
 * finds the processor class by the method's APitStop id, creates a fresh instance, and, if it
 * implements PitStopAccessor, passes it a context, the caller, a Runnable that runs the original
 * method, and the arguments. The original method runs only if the processor runs that Runnable,
 * and the advice returns null in every case.
 */
package com.velvetro.aspects;

import android.content.Context;

import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.aspects.interfaces.PitStopAccessor;
import com.velvetro.common.AspectsUtils;
import com.velvetro.common.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.reflect.ConstructorSignature;

@Aspect
public class PitStopAspect {
    private static final String TAG = "PitStopAspect";
	/**
	 * Id to processor class; a later target class with the same id overwrites the earlier one.
	 */
	private Map<Integer, Class> cache = new HashMap<Integer, Class>();
	
	@Pointcut("initialization(com..*.new(..)) && !within(com.velvetro..*)")
	void methodCalls() {
		// DO NOTHING
	}
	
	@Pointcut("@within(com.velvetro.aspects.annotations.configuration.PitStops) && execution(@com.velvetro.aspects.annotations.APitStop * *(..))")
	void annotatedWith() {
		// DO NOTHING
	}
	
	@Before("methodCalls()")
    public void onTargetCreated(JoinPoint.StaticPart thisJoinPointStaticPart) {
		 Signature signature = thisJoinPointStaticPart.getSignature();
		
		 if (signature instanceof ConstructorSignature) {
			Class<?> clazz = signature.getDeclaringType();
			Annotation[] annotations = clazz.getAnnotations();
			
			for(Annotation annotation : annotations) {
				if(annotation instanceof APitStopTarget) {
					APitStopTarget classAnn = (APitStopTarget)annotation;
	 				int id = classAnn.value();
	 				
	 				cache.put(id, clazz);
	 				
	 				break;
	 			}
			}
		 }
    }
	
	@Around("annotatedWith()")
    public Object aroundPitStopCall(final ProceedingJoinPoint ajc$aroundClosure, JoinPoint thisJoinPoint) {
		// The Runnable lets the processor decide when or whether the original method runs; checked
		// throwables from proceed pass through rethrow and leave run() unwrapped.
		Runnable clbk = new Runnable() {
			@Override
			public void run() {
				try {
					ajc$aroundClosure.proceed();
				}
				catch (Throwable e) {
					throw PitStopAspect.<RuntimeException>rethrow(e);
				}
			}
		};
		
		MethodSignature methodSignature = (MethodSignature)thisJoinPoint.getSignature();
		Method method = methodSignature.getMethod();
		Annotation[] annotations = method != null ? method.getAnnotations() : null;
		// Zero stands for no APitStop found, and ids at or below zero never dispatch.
		int id = 0;
		
		if(annotations != null) {
			for(Annotation annotation : annotations) {
				if(annotation instanceof APitStop) {
					APitStop classAnn = (APitStop)annotation;
	 				id = classAnn.value();
	 				
	 				break;
	 			}
			}
		}
		
		if(id > 0 && cache.containsKey(id)) {
			Class calledClass = cache.get(id);
			
			if(calledClass != null) {
				Logger.d(TAG, "Processor has found");
				
				Object obj = null;
	
				try {
					// Needs an accessible no-argument constructor; each intercepted call gets its
					// own new processor instance.
					obj = calledClass.newInstance();
					Logger.d(TAG, calledClass.toString() + " instantiated successfully");
		        }
		        catch (InstantiationException e) {
		            e.printStackTrace();
		        }
		        catch (IllegalAccessException e) {
		            e.printStackTrace();
		        }
		        finally {
		        	// obj stays null when instantiation failed, which leads to the not-applicable
		        	// branch.
		        	if(obj != null && obj instanceof PitStopAccessor) {
		        		Object threadObject = thisJoinPoint.getThis();
		        		// The context is derived from the calling object by AspectsUtils.
		        		Context context = AspectsUtils.joinPointContext(threadObject);
		        		
		        		Logger.d(TAG, "Take control to instantiated processor");
		        		((PitStopAccessor)obj).takeControl(context, threadObject, clbk, new ObjectsArray(thisJoinPoint.getArgs()));
					}
			    	else {
			    		Logger.d(TAG, "Processor is not applicable");
					}
				}
			}
			else {
				Logger.d(TAG, "Processor has not found");
			}
		}
		
		// Callers of the intercepted method always receive null, whatever the original method
		// would return.
		return null;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so there is no runtime check and the throwable propagates
		// unchanged while the compiler treats it as unchecked.
		throw (T) thrown;
	}

}
