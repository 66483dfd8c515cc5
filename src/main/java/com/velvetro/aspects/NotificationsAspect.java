/*
 * Implements annotation-driven notifications between objects. After a class annotated AReceiver is
 * constructed, the new object is stored as a weak reference under the annotation's integer id,
 * following its ReceiverType policy. Before a method annotated ANotify executes, each live
 * receiver registered under that id gets a reflective call to a named method, with the sender
 * first and optionally the original arguments. Receivers that were garbage collected are pruned
 * during that pass. Building an object whose class is annotated ReceiversConfiguration
 * instantiates the listed receiver classes and holds strong references to them in
 * longLivingReceivers.
 */
package com.velvetro.aspects;

import android.text.TextUtils;

import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.aspects.annotations.AReceiverInit;
import com.velvetro.aspects.annotations.configuration.ReceiversConfiguration;
import com.velvetro.aspects.classes.ReceiverType;
import com.velvetro.common.AspectsUtils;
import com.velvetro.common.Logger;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.ConstructorSignature;

@Aspect
public class NotificationsAspect {
    private static final String TAG = "NotificationsAspect";
	/**
	 * Receiver id to weak references, so registration alone does not keep a receiver alive;
	 * cleared references are removed only when a notification for that id runs.
	 */
	private final Map<Integer, Set<WeakReference<Object>>> cache = new HashMap<Integer, Set<WeakReference<Object>>>();
	/**
	 * Replaced on each ReceiversConfiguration construction; trailing slots stay null when an
	 * instantiation fails, because index only advances on success, e.g. three entries with the
	 * second failing give [first, third, null].
	 */
	private Object[] longLivingReceivers;
	
	@Pointcut("initialization((@com.velvetro.aspects.annotations.configuration.ReceiversConfiguration *).new(..))")
	void annotatedWithRecConf() {
		// DO NOTHING
	}
	
	/**
	 * Covers constructors of com.. classes whose join points are outside com.velvetro.., so
	 * receiver and target classes must sit outside that package tree.
	 */
	@Pointcut("initialization(com..*.new(..)) && !within(com.velvetro..*)")
	void constructorCalls() {
		// DO NOTHING
	}
	
	@Pointcut("execution(@com.velvetro.aspects.annotations.ANotify * *(..))")
	void notifyCalls() {
		// DO NOTHING
	}
	
	@Pointcut("@within(com.velvetro.aspects.annotations.configuration.Notifies) && call(* com..*.*(..))")
	void annotatedWith() {
		// DO NOTHING
	}

	@Before("annotatedWithRecConf()")
    public void onReceiversConfiguration(JoinPoint.StaticPart thisJoinPointStaticPart) {
		 Signature signature = thisJoinPointStaticPart.getSignature();
		
		 if (signature instanceof ConstructorSignature) {
			Class<?> clazz = signature.getDeclaringType();
			Annotation[] annotations = clazz.getAnnotations();
			
			for(Annotation annotation : annotations) {
				if(annotation instanceof ReceiversConfiguration) {
					ReceiversConfiguration classAnn = (ReceiversConfiguration)annotation;
					AReceiverInit[] receiverFields = classAnn.value();
					if(receiverFields != null) {
						int index = 0;
						// Sized for every listed entry, whether or not it can be instantiated.
						longLivingReceivers = new Object[receiverFields.length];
						for(AReceiverInit receiverField : receiverFields) {
							if(receiverField != null) {
								try {
									if(receiverField.value() != null) {
										// Requires an accessible no-argument constructor on each
										// listed class.
										longLivingReceivers[index] = receiverField.value().newInstance();
										index++;
									}
								}
								catch (InstantiationException e) {
									Logger.e(TAG, null, e);
								}
								catch (IllegalAccessException e) {
									Logger.e(TAG, null, e);
								}
								catch (VerifyError e) {
									Logger.e(TAG, null, e);
								}
							}
						}
					}
					// Only the first ReceiversConfiguration annotation on the class is processed.
					return;
				}
			}
		 }
    }
	
	@Before("notifyCalls()")
    public void onNotify(JoinPoint thisJoinPoint) {
		ANotify annNotify = (ANotify)findAnnotation(thisJoinPoint, ANotify.class);

		if(annNotify != null) {
			Object sender = thisJoinPoint.getTarget();
			int receiverId = annNotify.value();
			String methodName = annNotify.methodName();

			// An empty methodName falls back to the annotated method's own name, so receivers must
			// declare a method with that same name.
			if(TextUtils.isEmpty(methodName)) {
				MethodSignature methodSignature = (MethodSignature)thisJoinPoint.getSignature();
				Method method = methodSignature.getMethod();

				if(method == null) {
					return;
				}

				methodName = method.getName();
			}

			Object[] args = null;

			// Without includeArgs, receivers are called with the sender alone.
			if(annNotify.includeArgs()) {
				args = thisJoinPoint.getArgs();
			}

			callMethod(sender, receiverId, methodName, args);
		}
    }
	
	private Annotation findAnnotation(JoinPoint joinPoint, Class<?> annType) {
		MethodSignature methodSignature = (MethodSignature)joinPoint.getSignature();
		Method method = methodSignature.getMethod();

		if(method == null) {
			return null;
		}

		Annotation[] annotations = method.getAnnotations();

		return (Annotation)AspectsUtils.findAnnotation(annotations, annType);
	}

	@SuppressWarnings("unchecked")
	private void callMethod(Object sender, int receiverId, String methodName, Object[] args) {
		// args is printed as an array reference, not as its elements.
		Logger.d(TAG, "Notify all receivers with id '" + receiverId + "', call : " + methodName + "(" + args + ")");

		Set<WeakReference<Object>> receivers = cache.containsKey(receiverId) ?
				(Set<WeakReference<Object>>)cache.get(receiverId) : null;

		// Iterating a copy keeps this loop unaffected if a receiver's invoked method constructs
		// new receivers, which mutates the cached set.
		Set<WeakReference<Object>> usedReceivers = receivers != null ?
				new HashSet<WeakReference<Object>>(receivers) : null;
		
		if(usedReceivers != null) {
			Set<WeakReference<Object>> removedReceivers = new HashSet<WeakReference<Object>>();
			
			for(WeakReference<Object> receiverItm : usedReceivers) {
				Object receiver = receiverItm.get();
				
				if(receiver != null) {
					try {
						Logger.d(TAG, "Call method (" + receiver + ")");
						Object[] callArgs = args != null ? new Object[args.length+1] : null;

						if(callArgs != null) {
							callArgs[0] = sender;

							System.arraycopy(args, 0, callArgs, 1, args.length);

							// Parameter types are the first slot as Object and the runtime class
							// of each argument, so an Integer argument matches a receiver
							// parameter of Integer but not int or Number; a null argument throws
							// NullPointerException here, which is caught and logged below.
							Class<?>[] argsTypes = new Class<?>[callArgs.length];

							for(int i=0;i<callArgs.length;i++) {
								if(i == 0) {
									argsTypes[0] = Object.class;
								}
								else {
									argsTypes[i] = callArgs[i].getClass();
								}
							}

							Method method = receiver.getClass().getMethod(methodName, argsTypes);
							method.invoke(receiver, callArgs);
						}
						else {
							// With no arguments the receiver must declare methodName(Object
							// sender).
							Method method = receiver.getClass().getMethod(methodName, Object.class);
							method.invoke(receiver, sender);
						}

					}
					catch (SecurityException e) {
						Logger.i(TAG, "SecurityException", e);
					}
					catch (NoSuchMethodException e) {
						Logger.i(TAG, "NoSuchMethodException", e);
					}
					catch (IllegalArgumentException e) {
						Logger.i(TAG, "IllegalArgumentException", e);
					}
					catch (IllegalAccessException e) {
						Logger.i(TAG, "IllegalAccessException", e);
					}
					catch (InvocationTargetException e) {
						Logger.i(TAG, "InvocationTargetException", e);
					}
					catch (NoClassDefFoundError e) {
						Logger.i(TAG, "NoClassDefFoundError", e);
					}
					catch (NullPointerException e) {
						Logger.i(TAG, "NullPointerException", e);
					}
				}
				else {
					// Dead references are collected here and removed from the cached set after the
					// loop.
					removedReceivers.add(receiverItm);
					Logger.d(TAG, "Receiver is no longer exist");
				}
			}
			
			for(WeakReference<Object> receiverItm : removedReceivers) {
				receivers.remove(receiverItm);
			}
		}
		else {
			Logger.d(TAG, "No receiver(s) found");
		}
	}
	
	/**
	 * True for a null or empty set, or when every reference has been cleared.
	 */
	private boolean noValidItems(Set<WeakReference<Object>> receivers) {
		if(receivers == null || receivers.size() == 0) {
			return true;
		}
		
		for(WeakReference<Object> recItm : receivers) {
			if(recItm != null && recItm.get() != null) {
				return false;
			}
		}
		
		return true;
	}
	
	@After("constructorCalls()")
    public void onReceiverCreated(JoinPoint thisJoinPoint) {
		 Signature signature = thisJoinPoint.getSignature();
		 
		 if (signature instanceof CodeSignature) {
			Class<?> clazz = signature.getDeclaringType();
			Annotation[] annotations = clazz.getAnnotations();
			
			for(Annotation annotation : annotations) {
				if(annotation instanceof AReceiver) {
					AReceiver classAnn = (AReceiver)annotation;
					Set<WeakReference<Object>> receivers = null;
					int id = classAnn.value();
					ReceiverType type = classAnn.type();
					
					// A fresh set is put into the cache only by the branches that add to it.
					receivers = cache.containsKey(id) ? cache.get(id) : new HashSet<WeakReference<Object>>();
					
					Object receiverObject = thisJoinPoint.getThis();
					
					switch(type) {
					// Only one receiver of specified id can exist
					case SINGLETON:
						// A new instance is ignored while an earlier one is still alive; if only
						// cleared references remain, the new one is added next to them.
						if(noValidItems(receivers)) {
							receivers.add(new WeakReference<Object>(receiverObject));
							cache.put(id, receivers);
						}
						break;
					// Only one specific receiver of specified id at a one time can exist
					case SINGLE:
						// The newest instance replaces any earlier one, live or not.
						receivers.clear();
						receivers.add(new WeakReference<Object>(receiverObject));
						cache.put(id, receivers);
						break;
					// Several receivers of specified id can exist, each added once
					case MULTIPLE:
						boolean itemExist = false;
						
						for(WeakReference<Object> itm : receivers) {
							Object addedObject = itm.get();
							
							// Matching uses equals, so a distinct but equal object is treated as
							// already registered.
							if(addedObject != null && addedObject.equals(receiverObject)) {
								itemExist = true;
								break;
							}
						}
						
						if(!itemExist) {
							receivers.add(new WeakReference<Object>(receiverObject));
							cache.put(id, receivers);
						}
						break;
					}
	 				
	 				// Only the first AReceiver annotation on the class is used.
	 				break;
	 			}
			}
		 }
    }
}
