/*
 * Settings screen for the ice-bath notification switch, acting as the view of
 * IcebathNotificationsPresenter. The presenter sets the switch text, its checked and enabled
 * state, and the dialogs through the view methods. User input flows back through
 * onIcebathNotificationClicked and onActivityResult. Dialogs open with fixed request codes; when
 * one returns RESULT_OK, the matching code picks the follow-up, such as opening the learn-more
 * page or telling the presenter that notifications were turned on. Toolbar data is announced
 * through NotificationsAspect instead of being set directly.
 */
package com.quarilin.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.fragment.recipes.BaseMainMvpFragment;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.manager.MainActivityNavigationManager;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.presenter.IcebathNotificationsPresenter;
import com.quarilin.android.view.SlidingUpView;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import javax.inject.Inject;

public class IcebathNotificationsFragment extends BaseMainMvpFragment implements IcebathNotificationsView {

    /**
     * Request codes passed to DialogsManager and matched again in onActivityResult, so each must
     * stay distinct.
     */
    private static final int REQUEST_LEARN_MORE = 101;
    private static final int REQUEST_CONNECT_WIFI = 102;
    private static final int REQUEST_RECONNECT_WIFI = 103;
    private static final int REQUEST_TURN_ON_NOTIFICATIONS = 104;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Assigned by the presenter binder, not by injection.
     */
    IcebathNotificationsPresenter icebathNotificationsPresenter;
    @Inject AnalyticTracker analyticTracker;
    /**
     * Set only when the host activity implements MainActivityNavigationManager; otherwise it stays
     * null.
     */
    MainActivityNavigationManager mainActivityNavigationManager;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected Switch iceBathNotification;
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView learnMoreTextView;
    protected View screenBg;

    @AFieldAccessor(R.string.field_ice_bath_temp_debug)
    private Object iceBathTemp;
    private int clickCount;

    static {
        ajc$preClinit();
    }

    // Join point description for the woven notification advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("IcebathNotificationsFragment.java", IcebathNotificationsFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showTitleData", "com.quarilin.android.fragment.IcebathNotificationsFragment",
                "com.quarilin.android.pojo.po.ToolbarParameterObject", "parameter", "", "void"), 207);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs after super.onViewCreated, so the fields it sets, such as
        // analyticTracker, are not available in earlier callbacks.
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof MainActivityNavigationManager)
            mainActivityNavigationManager = (MainActivityNavigationManager) getActivity();
    }

    /**
     * Expects the views and injected fields to be set already. It builds a toolbar with this
     * screen's title and a back control, announces it, and makes the learn-more text open the help
     * page.
     */
    protected void afterViews() {
        ToolbarParameterObject parameterObject = ToolbarParameterObject.create(toolbarElementsFactory.titleElement(getActivity(), getString(R.string.title_icebath_notification))).setNeedShowBack(true);
        showTitleData(parameterObject);
        learnMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLearnMorePage();
            }
        });
    }

    @Override
    public void showSwitchTitle(String title) {
        iceBathNotification.setText(title);
    }

    @Override
    public void showIcebathErrorDialog(String message, String errorKey) {
        // The message and the error key go to the same simple dialog that showSuccessDialog uses.
        DialogsManager.showSimpleDialog(message, errorKey);
    }

    @Override
    public void hideCheckingDialogs() {
        DialogsManager.dismissIcebathCheckingDialogs();
    }

    private void showLearnMorePage() {
        // Passes analyticTracker, which is set only by the injection in onViewCreated.
        navigationManager.openCustomTab(getContext(),
                "https://support.cooker.example/hc/en-us/articles/115004283283-Learn-More", analyticTracker);
    }

    @Override
    public void setNotificationChecked(boolean checked) {
        iceBathNotification.setChecked(checked);
    }

    @Override
    public void disableSwitch() {
        // Half opacity marks the switch as disabled. setClickable(false) stops taps, while
        // setChecked calls from the presenter still change it.
        iceBathNotification.setAlpha((float) .5);
        iceBathNotification.setClickable(false);
    }

    @Override
    public void enableSwitch() {
        iceBathNotification.setAlpha(1);
        iceBathNotification.setClickable(true);
    }

    @Override
    public void showIcebathLearnMore(int titleRes, int messageRes) {
        DialogsManager.showIcebathLearnMore(this, REQUEST_LEARN_MORE, titleRes, messageRes);
    }

    @Override
    public void showTurnOnPushNotifications() {
        DialogsManager.showTurnOnPushNotifications(this, REQUEST_TURN_ON_NOTIFICATIONS);
    }

    @Override
    public void showIcebathConnectToWifi() {
        DialogsManager.showIcebathConnectToWifi(this, REQUEST_CONNECT_WIFI);
    }

    @Override
    public void showIcebathReconnectToWifi() {
        DialogsManager.showIcebathReconnectToWifi(this, REQUEST_RECONNECT_WIFI);
    }

    @Override
    public void showIcebathChecking() {
        DialogsManager.showIcebathChecking();
    }

    @Override
    public void showSuccessDialog(String title, String message) {
        DialogsManager.showSimpleDialog(title, message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than RESULT_OK, such as a cancelled dialog, is ignored for every
        // request code.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_LEARN_MORE == requestCode) {
                showLearnMorePage();
            } else if (REQUEST_CONNECT_WIFI == requestCode) {
                mainActivityNavigationManager.showConnectAnovaToWifi();
            } else if (REQUEST_RECONNECT_WIFI == requestCode) {
                // Expands only when the same host object is also a SlidingUpView; otherwise the
                // reconnect result does nothing.
                if (mainActivityNavigationManager instanceof SlidingUpView) {
                    SlidingUpView slidingUpView = (SlidingUpView) mainActivityNavigationManager;
                    slidingUpView.expand();
                }
            } else if (REQUEST_TURN_ON_NOTIFICATIONS == requestCode) {
                // The preference is written before the presenter is told, so it is already enabled
                // if the presenter reads it.
                UserPrefs.putBoolean(getActivity(), "preference_enable_local_notification", true);
                icebathNotificationsPresenter.onNotificationTurnedOn();
            }
        }
    }

    public void onIcebathNotificationClicked() {
        // A Switch toggles itself before its click listener runs, so isChecked here is the state
        // the user just chose.
        icebathNotificationsPresenter.onIceBathSwitcherClick(iceBathNotification.isChecked());
    }

    @Override
    public int getBottomItemPosition() {
        // A fixed value, the same for every instance of this screen.
        return 4;
    }

    @ANotify(R.string.receiver_toolbar_data)
    private void showTitleData(ToolbarParameterObject parameter) {
        // The toolbar parameter is the join point's single argument, for the aspect to read.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, parameter);
        NotificationsAspect.aspectOf().onNotify(joinPoint);
    }

}
