/*
 * Shows the failed Wi-Fi setup screen with the network name and an optional error message, and
 * lets the user retry, skip or ask for help. The device status is read only through
 * FieldAccessorAspect, and onTryAgainClicked uses its connection flag to choose between the
 * password page and the Bluetooth reconnect page. When onActivityCreated finds the sliding view
 * already collapsed, it shows the bottom bar and hides the title and skip link, the same toggling
 * that slideToTop and slideToBottom perform.
 */
package com.quarilin.android.fragment.connect;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.common.Logger;

import java.lang.ref.WeakReference;

import org.aspectj.runtime.reflect.Factory;

public class UnsuccessfulWifiFragment extends BaseBottomFragment
{

    /**
     * Field-get join point for deviceStatus, set once by the static initializer before any
     * instance exists.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart deviceStatusGetPoint = null;

    /**
     * Declared as Object; getDeviceStatus casts the value it obtains to AnovaDeviceStatus.
     */
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus;

    /**
     * Shown as is in userSsid by afterViews.
     */
    String ssidName;

    /**
     * String resource id for errorMsg; 0, the default, leaves the layout's own text in place.
     */
    int errorMessage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView skip;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView userSsid;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView errorMsg;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button tryAgain;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView needHelpText;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("UnsuccessfulWifiFragment.java", UnsuccessfulWifiFragment.class);
        deviceStatusGetPoint = factory.makeSJP("field-get", factory.makeFieldSig("2", "deviceStatus", "com.quarilin.android.fragment.connect.UnsuccessfulWifiFragment", "java.lang.Object"), 61);
    }

    private static final Object deviceStatus_aroundBody0(UnsuccessfulWifiFragment self, UnsuccessfulWifiFragment target, org.aspectj.lang.JoinPoint joinPoint)
    {
        return target.deviceStatus;
    }

    /**
     * Returns the value produced by FieldAccessorAspect.onFieldGet for this join point rather than
     * a direct read of the field, then casts it.
     */
    private AnovaDeviceStatus getDeviceStatus()
    {
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(deviceStatusGetPoint, this, this);
        return (AnovaDeviceStatus) deviceStatus_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    // Reads the device status field through the FieldAccessorAspect caches instead of the field itself.
    private static final Object deviceStatus_aroundBody1$advice(UnsuccessfulWifiFragment ajc$this, UnsuccessfulWifiFragment target, org.aspectj.lang.JoinPoint deviceStatus, FieldAccessorAspect ajc$aspectInstance, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, org.aspectj.lang.JoinPoint thisJoinPoint)
    {
        return ajc$aspectInstance.onFieldGet(null, thisJoinPoint);
    }

    /**
     * Sets the header's text up front but keeps it INVISIBLE, so it still takes up space;
     * onActivityCreated shows it when the view starts out collapsed.
     */
    protected void afterViews()
    {
        bottomConnectionBar.setVisibility(View.INVISIBLE);
        screenTitle.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.common_unsuccessful);
        screenMessage.setText(R.string.fragment_unsuccessful_wifi_screen_message);
        skip.setVisibility(View.VISIBLE);

        bottomConnectionBar.setText(R.string.common_unsuccessful);

        userSsid.setText(ssidName);
        if(errorMessage!=0)
            errorMsg.setText(errorMessage);

        // Below API 21, bringToFront moves the try again button to the end of its parent's child
        // order, so it draws over its siblings.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            tryAgain.bringToFront();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Checks for a null slidingUpView before asking whether it is collapsed.
        if(slidingUpView!=null && slidingUpView.isCollapsed())
        {
            bottomConnectionBar.setVisibility(View.VISIBLE);
            slideToBottom();
        }
    }

    protected void onTryAgainClicked()
    {
        // A connected device goes straight to the password page; otherwise the user is sent back
        // to reconnect over Bluetooth.
        if(getDeviceStatus().isConnected())
            navigationManager.showEnterPasswordPage(true);
        else
            navigationManager.showReconnectBTPage();
    }

    /**
     * Skipping ends the setup through cancelSetup instead of moving to another page.
     */
    protected void onSkipClicked()
    {
        cancelSetup();
    }

    @Override
    protected View getHeaderView()
    {
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop()
    {
        screenTitle.setVisibility(View.VISIBLE);
        skip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom()
    {
        screenTitle.setVisibility(View.INVISIBLE);
        skip.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBottomBarClicked()
    {
        expandFragment();
    }
    @Override
    protected void onNeedHelpClicked()
    {
        super.onNeedHelpClicked();
    }

}
