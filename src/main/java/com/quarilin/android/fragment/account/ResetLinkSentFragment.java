/*
 * Shows the reset-link-sent confirmation screen, then returns to the forgot-password page in one
 * of two ways: after a delayed main-thread call, or when notify receives action 5.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.view.View;

import com.quarilin.android.R;
import com.quarilin.android.fragment.ManageableFragment;
import com.velvetro.aspects.annotations.AMainThread;

public class ResetLinkSentFragment extends BaseConfirmationFragment implements ManageableFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        screenTitle.setText(R.string.fragment_reset_link_sent_title);
        screenMessage.setText(R.string.fragment_reset_link_sent_message);
        // INVISIBLE rather than GONE keeps the hashtag's space in the layout, so the other views
        // do not shift.
        hashTag.setVisibility(View.INVISIBLE);

        goBack();
    }

    // Runs on the main thread after a 4 second delay
    @AMainThread(delay = 4000)
    private void goBack() {
        // The delayed call can fire after the fragment is detached or while it is being removed,
        // and navigation is skipped in those cases.
        if (!isAdded() || isRemoving()) {
            return;
        }
        returnToForgotPasswordFragment();
    }

    private void returnToForgotPasswordFragment() {
        accountNavigationManager.returnToPage(ForgotPasswordFragment_.class.getSimpleName());
    }

    @Override
    public Object notify(Bundle data) {
        // Action 5 triggers the same return as the timer and yields true; any other action yields
        // null.
        int action = extractAction(data);
        switch (action) {
            case 5:
                returnToForgotPasswordFragment();
                return true;
            default:
                return null;
        }
    }
}
