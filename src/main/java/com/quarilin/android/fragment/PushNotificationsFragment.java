/*
 * Shows one checkbox that reflects the stored "preference_enable_local_notification" flag, which
 * defaults to true, and sets a toolbar with a title and a back arrow. Checking the box stores
 * true. Unchecking it only shows a caution dialog; false is stored when disableNotification is
 * called. enableNotification re-checks the box without triggering the listener. afterViews needs
 * localNotification to be bound before it runs.
 */
package com.quarilin.android.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(R.string.receiver_push_notification)
public class PushNotificationsFragment extends BaseMainFragment {

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected CheckBox localNotification;

    @ANotify(2131755461)
    private void showTitleData(ToolbarParameterObject parameter) {
        // Body is supplied by the notification aspect.
    }

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener
            = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking writes nothing here, so the stored flag stays true until
            // disableNotification runs.
            if (!isChecked) {
                DialogsManager.showCautionLocalNotification();
            } else {
                UserPrefs.putBoolean(getActivity(), "preference_enable_local_notification", true);
            }
        }
    };

    protected void afterViews() {
        ToolbarParameterObject parameter = ToolbarParameterObject
                .create(toolbarElementsFactory.titleElement(getActivity(), getString(R.string.title_push_notifications)))
                .setNeedShowBack(true);
        showTitleData(parameter);

        // The default of true applies when the flag has never been saved.
        boolean isNotificationEnable = UserPrefs.getBoolean(getActivity(), "preference_enable_local_notification", true);
        localNotification.setChecked(isNotificationEnable);
        // The listener is attached only after the initial setChecked, so restoring the saved state
        // neither shows the dialog nor writes the preference.
        localNotification.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void disableNotification(Object reason) {
        // The isAdded check keeps getActivity from being used when the fragment is not attached.
        if (isAdded()) {
            UserPrefs.putBoolean(getActivity(), "preference_enable_local_notification", false);
        }
    }

    public void enableNotification(Object reason) {
        if (isAdded()) {
            // The listener is removed around setChecked(true) so re-checking does not write the
            // preference again.
            localNotification.setOnCheckedChangeListener(null);
            localNotification.setChecked(true);
            localNotification.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }


    @Override
    public int getBottomItemPosition() {
        return 4;
    }
}
