/*
 * Static helpers that mostly fall back to the application from
 * VelvetroApplication.getInstanceAlt() when given no context. They create files under the app's
 * files directory, read resource strings and drawables through a weakly held Resources object,
 * search view trees and annotation arrays, read streams into strings and reflectively check a
 * WebView. Failures are mostly swallowed or printed, giving null, false or a default instead of an
 * exception. The two WebView flags are state shared by all callers.
 */
package com.velvetro.common;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velvetro.app.VelvetroApplication;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;

public class AspectsUtils {

	private static final String TAG = AspectsUtils.class.getSimpleName();

	private static final String DEFAULT_CHARSET = "ISO-8859-1";
	private static final Md5ValueGenerator MD5_VALUE_GENERATOR = new Md5ValueGenerator();

	private static WeakReference<Resources> appResources;

	/**
	 * Start true and are cleared when the matching reflective method is missing, so later calls
	 * skip that lookup.
	 */
	private static boolean FIND_WEBVIEW_PROVIDER = true;
	private static boolean FIND_WEBVIEW_CORE = true;

	public static void staticInit() {
	}

	public static String md5(String src) {
		return MD5_VALUE_GENERATOR.generate(src);
	}

	public static void silentClose(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException ex) {
			}
		}
	}

	public static void makeFile(File file) {
		makeFile(file, true);
	}

	/**
	 * Creates missing parent directories, then the file itself; a path with no parent gets nothing
	 * created, and exceptions are only printed.
	 */
	public static void makeFile(File file, boolean forced) {
		if (file != null) {
			try {
				File dir = file.getParentFile();
				if (dir != null) {
					if (!dir.exists()) {
						dir.mkdirs();
					}
					if (forced || (!forced && !file.exists())) {
						file.createNewFile();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public static File getTempFile(String name) {
		File file = new File(VelvetroApplication.getInstanceAlt().getFilesDir(), name);
		makeFile(file);
		// The second argument true keeps the file writable by its owner only.
		file.setWritable(true, true);
		return file;
	}

	public static File openTempFile(String name) {
		File file = new File(VelvetroApplication.getInstanceAlt().getFilesDir(), name);
		return file;
	}

	/**
	 * Returns the first Activity among the arguments, or null when there is none or args is null.
	 */
	public static Activity extractActivity(Object[] args) {
		if (args != null) {
			for (Object arg : args) {
				if (arg != null && arg instanceof Activity) {
					return (Activity) arg;
				}
			}
		}
		boolean isMap = null instanceof Map;
		return null;
	}

	/**
	 * A Fragment yields its host Activity, null while detached; an Activity is returned as is;
	 * anything else, including null, gets the application.
	 */
	public static Context joinPointContext(Object target) {
		if (target != null && target instanceof Fragment) {
			return ((Fragment) target).getActivity();
		} else if (target != null && target instanceof Activity) {
			return (Activity) target;
		}
		return VelvetroApplication.getInstanceAlt();
	}

	public static SharedPreferences getSharedPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(VelvetroApplication.getInstanceAlt().getBaseContext());
	}

	public static String getString(int resId) {
		return getString(resId, "");
	}

	public static String getString(int resId, String defValue) {
		Resources res = getAppRes();
		if (res != null) {
			try {
				return res.getString(resId);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return defValue;
	}

	/**
	 * Fetches Resources only on the first call and keeps them behind a weak reference; later calls
	 * return whatever the reference still holds, so a null here makes getString and getDrawable
	 * return their defaults.
	 */
	private static Resources getAppRes() {
		Resources res = null;
		if (appResources != null) {
			res = appResources.get();
		} else {
			try {
				res = VelvetroApplication.getInstanceAlt().getResources();
				appResources = new WeakReference<Resources>(res);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * Annotation instances are proxies implementing the annotation interface, so isAssignableFrom
	 * with that interface matches them; the first match wins.
	 */
	public static Annotation findAnnotation(Annotation[] annotations, Class<?> type) {
		if (type != null) {
			for (Annotation annotation : annotations) {
				if (type.isAssignableFrom(annotation.getClass())) {
					return annotation;
				}
			}
		}
		return null;
	}

	/**
	 * Collects leaf views of the given type through nested ViewGroups; a ViewGroup is added only
	 * when childless and matching, e.g. an empty FrameLayout searched with ViewGroup.class.
	 */
	public static HashSet<View> findChildViews(ViewGroup root, Class<?> type) {
		HashSet<View> views = new HashSet<View>();

		if (root != null && type != null) {
			if (root.getChildCount() == 0 && type.isAssignableFrom(root.getClass())) {
				views.add(root);
			} else {

				for (int i = 0; i < root.getChildCount(); i++) {

					View child = root.getChildAt(i);
					if (child instanceof ViewGroup) {
						views.addAll(findChildViews((ViewGroup) child, type));
					} else {
						if (type.isAssignableFrom(child.getClass())) {
							views.add(child);
						}
					}
				}
			}
		}

		return views;
	}

	/**
	 * Reaches the WebView's provider by reflection when possible, then asks that object, or the
	 * WebView itself, for its core; a null core means destroyed, and any other failure or disabled
	 * lookup yields false.
	 */
	public static boolean isWebViewDestroyed(WebView webView) {
		if (FIND_WEBVIEW_PROVIDER || FIND_WEBVIEW_CORE) {
			try {
				Object view = webView;
				Method getMeth;
				if (FIND_WEBVIEW_PROVIDER) {
					try {
						getMeth = view.getClass().getMethod("getWebViewProvider");
						getMeth.setAccessible(true);
						view = getMeth.invoke(webView);
					} catch (NoSuchMethodException x) {
						FIND_WEBVIEW_PROVIDER = false;
						Logger.i(TAG, "getWebViewProvider() method is not found");
					}
				}
				if (FIND_WEBVIEW_CORE && view != null) {
					getMeth = view.getClass().getMethod("getWebViewCore");
					getMeth.setAccessible(true);
					Object res = getMeth.invoke(view);
					if (res == null) {
						return true;
					}
				}
			} catch (NoSuchMethodException x) {
				// Only getWebViewCore can reach this catch, since the provider lookup catches its
				// own miss; once both flags are false, later calls return false at once.
				FIND_WEBVIEW_CORE = false;
				Logger.i(TAG, "getWebViewCore() method is not found");
			} catch (Exception e) {
			}
		}
		return false;
	}

	public static Drawable getDrawable(int resId) {
		Resources res = getAppRes();
		if (res != null) {
			try {
				Drawable drawable = res.getDrawable(resId);
				int width = drawable.getIntrinsicWidth();
				int height = drawable.getIntrinsicHeight();
				// Drawables without an intrinsic size report -1, so their bounds are left for the
				// caller to set.
				if (width > 0 && height > 0) {
					drawable.setBounds(0, 0, width, height);
				}
				return drawable;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Case-insensitive substring test, false when either value is null; contains("WebView",
	 * "view") compares webview with view and returns true.
	 */
	public static boolean contains(String value1, String value2) {
		if ((value1 == null && value2 == null) || (value1 == null && value2 != null) || (value1 != null && value2 == null)) {
			return false;
		}
		return value1.toLowerCase().contains(value2.toLowerCase());
	}

	/**conveys stream content to string; the platform default charset is used
	 */
	public static String loadString(InputStream inputStream) {
		// The \\A delimiter matches only at the start of input, so next() returns the whole
		// stream; an empty stream makes next() throw NoSuchElementException.
		return new Scanner(inputStream).useDelimiter("\\A").next();
	}

	/**
	 *
	 * @param charset charset name; if null or empty passed EN "ISO-8859-1" used
	 */
	public static String loadString(InputStream inputStream, String charset) {
		return new Scanner(inputStream, TextUtils.isEmpty(charset) ? DEFAULT_CHARSET : charset).useDelimiter("\\A").next();
	}

	/**
	 * Returns null when the application instance is not available.
	 */
	public static String getAppDirectory() {
		String directory = null;
		Context context = VelvetroApplication.getInstanceAlt();
		if (context != null) {
			directory = context.getFilesDir().getAbsolutePath();
		}
		return directory;

	}
}
