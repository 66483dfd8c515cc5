/*
 * Drives the screen shown while a Wi-Fi connection to the device is restored. afterViews sets up
 * the views and, unless FieldAccessorAspect reports a restore under way, broadcasts
 * BIA_RESTORE_CONNECTION and asks deviceActionSender to connect with the stored device id and
 * secret key. A local receiver, registered in onActivityCreated and unregistered in onDestroyView,
 * reacts to device events. On connect it arms a callback that a later target-temperature broadcast
 * triggers to collapse the screen and show the cooking status page; on error it broadcasts a
 * restore failure and shows the connection-lost page.
 */
package com.quarilin.android.fragment.connect;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.R;
import com.quarilin.android.common.ActionNotifier;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.view.CircleCookerView;
import com.quarilin.android.view.ProgressDotsView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NetworkAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANetworkAvailability;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.common.Logger;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * navigationManager, localBroadcastManager, deviceActionSender, analyticTracker and slidingUpView
 * are used here but come from BaseBottomFragment.
 */
public class ReconnectWiFiFragment extends BaseBottomFragment {

	private static final String TAG = ReconnectWiFiFragment.class.getSimpleName();

	@ACustomFont(R.string.font_proxima_nova_bold)
	protected TextView screenTitle;

	@ACustomFont(R.string.font_proxima_nova_semibold)
	protected TextView bottomConnectionBar;

	@ACustomFont(R.string.font_proxima_nova_a_regular)
	protected TextView screenMessage;

	protected ProgressDotsView progressDotsView;

	protected ImageView cookerImage;

	protected View simpleShadow;

	protected View backgroundView;

	@ACustomFont(R.string.font_proxima_nova_semibold)
	protected TextView needHelpText;

	protected ImageView phoneImage;

	protected ImageButton slide;

	protected CircleCookerView circleCookerView;

	@ACustomFont(R.string.font_proxima_nova_bold)
	protected Button noButton;

	@ACustomFont(R.string.font_proxima_nova_bold)
	protected Button yesButton;

	/**
	 * isRestoringConnection gets its value from FieldAccessorAspect through
	 * restoringConnectionAdvice, keyed by the field-get join point, rather than from this field.
	 */
	@AFieldAccessor(R.string.field_restoring_connection)
	private Object restoringConnection;

	/**
	 * onActivityCreated does not consult this field; networkAvailableAdvice asks
	 * ConnectivityManager instead.
	 */
	@ANetworkAvailability
	private boolean networkAvailable;

	/**
	 * Carries the callback armed on connection. The callback clears itself before it collapses the
	 * screen and navigates.
	 */
	private ActionNotifier runAfterTargetTemp = new ActionNotifier();

	private final BroadcastReceiver deviceStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Null intents are ignored, and each action is compared with the constant on the left,
			// so a null action matches no branch.
			if (intent != null) {
				Logger.d(TAG, "Device status receiver: " + intent.getAction());
				if ("com.quarilin.android.BIA_DEVICE_CONNECTED".equals(intent.getAction())) {
					// Connecting alone does not navigate; the move to the cooking status page
					// waits until BIA_TARGET_TEMP arrives and calls action().
					runAfterTargetTemp.setCallback(new Runnable() {
						@Override
						public void run() {
							runAfterTargetTemp.setCallback(null);
							Logger.d(TAG, "runAfterTargetTemp");
							collapseScreen();
							navigationManager.showCookingStatusPage();
						}
					});
				} else if ("com.quarilin.android.BIA_DEVICE_CONNECTION_ERROR".equals(intent.getAction())) {
					// Other local listeners learn that the restore failed before this screen is
					// replaced by the connection-lost page.
					Intent targetFailed = new Intent("com.quarilin.android.BIA_RESTORE_CONNECTION_FAILED");
					localBroadcastManager.sendBroadcast(targetFailed);
					navigationManager.showConnectionLostPage(TAG);
				} else if("com.quarilin.android.BIA_TARGET_TEMP".equals(intent.getAction())) {
					runAfterTargetTemp.action();
				}
			}
		}
	};

	@Override
	protected boolean needHandleDisconnect() {
		// Answers false to the base class; connection errors on this screen are handled by
		// deviceStatusReceiver.
		return false;
	}

	// Inlined around advice of NetworkAspect for reads of the networkAvailable field
	private static final boolean networkAvailableAdvice(ReconnectWiFiFragment fragment, ReconnectWiFiFragment target, NetworkAspect aspect, AroundClosure closure) {
		// Queries the active network directly. No active network counts as unavailable, and a
		// network that is still connecting counts as available.
		ConnectivityManager connManager = (ConnectivityManager) VelvetroApplication.getInstanceAlt().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		return networkInfo != null
				? networkInfo.isConnectedOrConnecting()
				: false;
	}

	// Around advice of FieldAccessorAspect: the value of the annotated field comes from the aspect's caches
	private static final Object restoringConnectionAdvice(ReconnectWiFiFragment fragment, ReconnectWiFiFragment target,
			JoinPoint fieldJoinPoint, FieldAccessorAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
		return aspect.onFieldGet(null, joinPoint);
	}

	private boolean isRestoringConnection() {
		JoinPoint joinPoint = Factory.makeJP(restoringConnectionGetJoinPoint, this, this);
		// The advice result is unboxed to a boolean, so the aspect's value for this field must be
		// a non-null Boolean.
		return (Boolean) restoringConnectionAdvice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
	}

	// Plain read of the field that the advice replaces
	private static final Object restoringConnectionValue(ReconnectWiFiFragment fragment, ReconnectWiFiFragment target, JoinPoint joinPoint) {
		return target.restoringConnection;
	}

	@Override
	public Object notify(Bundle data) {
		int action = extractAction(data);
		// Action 1 is answered with true here without reaching the base class; every other action
		// goes to super.notify.
		if (1 == action) {
			return true;
		}
		return super.notify(data);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Paired with the unregister call in onDestroyView.
		registerDeviceReceiver();

		// With no network, the user is sent to the enable-network page, but the panel setup below
		// still runs.
		boolean isNetworkAvailable = networkAvailableAdvice(this, this, NetworkAspect.aspectOf(), null);

		if (!isNetworkAvailable) {
			navigationManager.showEnableWifiOrCellularNetworkPage();
		}

		// A collapsed sliding panel shows the bottom bar and hides the title; any other state,
		// including no panel, does the reverse.
		if (slidingUpView != null && slidingUpView.isCollapsed()) {
			bottomConnectionBar.setVisibility(View.VISIBLE);
			slideToBottom();
		} else {
			bottomConnectionBar.setVisibility(View.INVISIBLE);
			slideToTop();
		}
	}

	// Plain read of the field that the advice replaces
	private static final boolean networkAvailableValue(ReconnectWiFiFragment fragment, ReconnectWiFiFragment target) {
		return target.networkAvailable;
	}

	private void registerDeviceReceiver() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.quarilin.android.BIA_DEVICE_CONNECTED");
		intentFilter.addAction("com.quarilin.android.BIA_DEVICE_CONNECTION_ERROR");
		intentFilter.addAction("com.quarilin.android.BIA_TARGET_TEMP");
		// The filter covers exactly the three actions that deviceStatusReceiver distinguishes.
		Utils.registerLocalReceiver(deviceStatusReceiver, intentFilter);
	}

	@Override
	protected void onSlideClicked() {
		collapseScreen();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistered after the superclass teardown, so no further device event reaches handlers
		// that touch this screen's views.
		Utils.unregisterLocalReceiver(deviceStatusReceiver);

	}

	protected void afterViews() {
		// Falls back to default_device_id when no id is stored.
		String deviceId = UserPrefs.getString(getContext(), "device_id", "default_device_id");
		// The PREFERENCE_EVER_CONNECTED_WIFI flag is set to true each time this screen's views are
		// ready.
		UserPrefs.putBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_WIFI", true);

		// The searching-state views are shown, and the confirmation views (help text, yes and no
		// buttons, circle view) are hidden.
		Utils.setViewsVisibility(View.VISIBLE, progressDotsView, cookerImage, simpleShadow, phoneImage);
		Utils.setViewsVisibility(View.GONE, needHelpText, backgroundView, yesButton, noButton, circleCookerView);
		slide.setVisibility(View.VISIBLE);

		analyticTracker.pageNav("Restoring Anova - Wifi");

		bottomConnectionBar.setText(R.string.common_restoring_anova);
		screenTitle.setText(R.string.common_restoring_anova);
		screenMessage.setText(R.string.fragment_looking_anova_header_message);
		progressDotsView.startAnimation();
		bottomConnectionBar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_white, 0, 0, 0);
		phoneImage.setImageResource(R.drawable.img_enable_wifi_on_phone);
		// dpiToPixels converts dp to pixels, so the phone image stays 74 by 129 dp at any screen
		// density.
		phoneImage.getLayoutParams().height = Utils.dpiToPixels(129.0F);
		phoneImage.getLayoutParams().width = Utils.dpiToPixels(74.0F);
		cookerImage.setImageResource(R.drawable.img_connect_pc);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cookerImage.getLayoutParams();

		// The margin is reset only when layout params exist; the cast requires the image's parent
		// to be a RelativeLayout.
		if (layoutParams != null) {
			layoutParams.bottomMargin = 0;
			cookerImage.setLayoutParams(layoutParams);
		}

		// When a restore is already under way, the broadcast and the connect request are skipped,
		// so running afterViews again does not start a second connection.
		if (!isRestoringConnection()) {

			Intent ovenTestedIntent = new Intent("com.quarilin.android.BIA_RESTORE_CONNECTION");
			localBroadcastManager.sendBroadcast(ovenTestedIntent);

			String secretKey = UserPrefs.getString(AnovaApplication_.getInstance(), "secret_key", "");
			deviceActionSender.connectWifiDevice(deviceId, secretKey);
		}
	}

	@Override
	protected View getHeaderView() {
		// The bottom bar serves as the header view for the base class.
		return bottomConnectionBar;
	}

	@Override
	protected void slideToTop() {
		screenTitle.setVisibility(View.VISIBLE);
	}

	@Override
	protected void slideToBottom() {
		screenTitle.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onBottomBarClicked() {
		expandFragment();
	}

	//###################################################################
	//#################                Aspects          #################
	//################################################################### 

		private static JoinPoint.StaticPart restoringConnectionGetJoinPoint;
	
		static {
			// Built when the class loads, so the join point exists before isRestoringConnection
			// can be called.
			initJoinPoints();
		}
	
		private static void initJoinPoints() {
			Factory factory = new Factory("ReconnectWiFiFragment.java", ReconnectWiFiFragment.class);
			
			restoringConnectionGetJoinPoint = factory.makeSJP(
				"field-get",
				factory.makeFieldSig("2","restoringConnection","com.quarilin.android.fragment.connect.ReconnectWiFiFragment","java.lang.Object"),
				84
			);
		}
}
