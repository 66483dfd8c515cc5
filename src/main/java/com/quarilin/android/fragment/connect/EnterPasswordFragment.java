/*
 * Screen where the user types the Wi-Fi password for the SSID reported by WifiHelper, shown inside
 * an expandable bottom panel. Each edit runs passwordState(), which returns one of three codes,
 * and the result drives the error text, the Next button's label and whether it can be tapped.
 * Tapping Next or pressing Done calls checkPassword(). If the password is accepted, that hides the
 * keyboard and, 200 ms later, opens the connecting page with the SSID and password. The keyboard
 * is shown on resume and on expand, and hidden on collapse and when the view is destroyed.
 */
package com.quarilin.android.fragment.connect;

import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.WifiHelper;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.common.Logger;

public class EnterPasswordFragment extends BaseBottomFragment {
    private static final String TAG = EnterPasswordFragment.class.getSimpleName();

    /**
     * The three state codes only need to be distinct from each other. They are compared by
     * equality and never used as numbers.
     */
    private static final int PASSWORD_OK = 6;
    private static final int PASSWORD_SHORT = 7;
    private static final int PASSWORD_INVALID_CHARACTERS = 9;
    /**
     * Minimum length for a password that is not flagged as short. For example, "abc1234" has 7
     * characters and is short, while "abc12345" has 8 and passes.
     */
    private static final int PASSWORD_MIN_LENGTH = 8;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView skip;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView back;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView ssidName;

    @ACustomFont(R.string.font_proxima_nova_light)
    protected EditText password;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView errorMessage;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button nextButton;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView needHelpText;

    protected WifiHelper wifiHelper;
    protected InputMethodManager inputMethodManager;
    protected NestedScrollView scrollView;

    @Override
    public void onResume()
    {
        super.onResume();

        // With Wi-Fi off, no SSID can be read, so the user is sent to the enable-Wi-Fi page
        // instead of this screen being refreshed.
        if (wifiHelper.isWifiEnabled()) {
            if(password != null && password.getVisibility() == View.VISIBLE) {
                // Show keyboard
                password.requestFocus();
                showKeyBoard();
            }

            // The SSID is read again on every resume, so the label follows the network the phone
            // is currently joined to.
            ssidName.setText(wifiHelper.getSSID());
        } else {
            navigationManager.showEnableWifiPage();
        }
    }

    protected void afterViews() {
        analyticTracker.pageNav("Wifi Password");
        analyticTracker.pageNav("Enter Wifi Password");

        screenTitle.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.fragment_enter_password_title);

        skip.setVisibility(View.VISIBLE);

        back.setVisibility(View.VISIBLE);

        bottomConnectionBar.setText(R.string.fragment_enter_password_title);

        // Returning false leaves the Done key's default handling in place after the check runs.
        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkPassword();
                }
                return false;
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Keep the error message in view while it is shown
                if (errorMessage.getVisibility() == View.VISIBLE) {
                    // Every scroll while the error is visible schedules another scroll to the
                    // bottom 200 ms later, which keeps the message pinned on screen.
                    delayScrollDown();
                }
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String enteredText = s.toString();
                    Logger.d(TAG, "afterTextChanged: " + enteredText.length() + " chars");

                    // The button is updated differently for each state, and a short password never
                    // disables it here. Only checkPassword disables the button, so typing after a
                    // rejected attempt can re-enable it.
                    int passwordState = passwordState();
                    if (PASSWORD_INVALID_CHARACTERS == passwordState) {
                        String currentPassword = password.getText().toString();
                        // The invalid-character tip appears only when the button is already
                        // tappable or the text has reached 8 characters. While a disabled button
                        // sits under a short, invalid entry, typing stays silent until the length
                        // reaches 8.
                        if( nextButton.isClickable() || currentPassword.length() >= PASSWORD_MIN_LENGTH ) { // "try anyway" button active, not re-show tip every symbol input
                            showInvalidPasswordMessage(getErrorMessageByState(passwordState));
                            enableButton(nextButton);
                            nextButton.setText(R.string.common_try_anyway);
                        }
                    } else if(PASSWORD_OK == passwordState) {
                        showInvalidPasswordMessage(0);
                        enableButton(nextButton);
                        nextButton.setText(R.string.common_next);
                    } else if(PASSWORD_SHORT == passwordState) {
                        // A short entry only clears a visible error and restores the "Next" label
                        // when the button is tappable. Otherwise the error from a rejected attempt
                        // stays up.
                        if(nextButton.isClickable() && errorMessage.getVisibility() == View.VISIBLE) {
                            showInvalidPasswordMessage(0);
                            nextButton.setText(R.string.common_next);
                        }
                    }

                    if (PASSWORD_OK != passwordState) {
                        scrollToDown();
                    }
                }
            }
        });

        bottomConnectionBar.setVisibility(View.INVISIBLE);
        ssidName.setText(wifiHelper.getSSID());

        password.requestFocus();
        showKeyBoardDelay();

        // These callbacks tie the keyboard to the panel: expanding refocuses the field and raises
        // the keyboard after the delay, and collapsing hides it.
        runAfterExpanded.setCallback(new Runnable() {
            @Override
            public void run() {
                password.requestFocus();
                showKeyBoardDelay();
            }
        });
        runAfterCollapsed.setCallback(new Runnable() {
            @Override
            public void run() {
                hideKeyBoard();
            }
        });
    }

    @AMainThread(delay = 200L)
    private void delayScrollDown() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @AMainThread
    private void scrollToDown() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void checkPassword(){

        int passwordState = passwordState();
        // Text with invalid characters can still go through, as the "try anyway" path. The length
        // is checked again here because passwordState reports invalid characters before length:
        // "é" returns the invalid-characters code, but at 1 character it is rejected as short.
        if (PASSWORD_OK == passwordState || PASSWORD_INVALID_CHARACTERS == passwordState) {
            String currentPassword = password.getText().toString();
            if ( !TextUtils.isEmpty(currentPassword) && currentPassword.length() < PASSWORD_MIN_LENGTH ) { // short and wrong-symbols too
                showInvalidPasswordMessage(getErrorMessageByState(PASSWORD_SHORT));
                // An alpha of 0.6 together with setClickable(false) is the disabled look.
                // enableButton reverses both.
                nextButton.setAlpha(0.6f);
                nextButton.setClickable(false);
            } else {
                hideKeyBoard();

                // Open ConnectingAnovaToWifiPage with small delay.
                onWifiPasswordEnteredWithDelay();
            }
        } else {
            showInvalidPasswordMessage(getErrorMessageByState(passwordState));
            // The scroll is posted so it runs after the error view has been made visible and laid
            // out, letting the scroll reach the new bottom.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
            if(PASSWORD_SHORT == passwordState) {
                nextButton.setAlpha(0.6f);
                nextButton.setClickable(false);
            }
        }

    }

    private int passwordState() {
        Editable passText = password.getText();
        String enteredText = passText.toString();
        // The checks run in order: empty text counts as short, invalid characters are checked
        // before length, and only text that passes both is measured against the minimum.
        if (TextUtils.isEmpty(enteredText)) {
            return PASSWORD_SHORT;
        } else if(containIllicitChars(enteredText)) {
            return PASSWORD_INVALID_CHARACTERS;
        } else if (enteredText.length() < PASSWORD_MIN_LENGTH) {
            return PASSWORD_SHORT;
        }
        return PASSWORD_OK;
    }

    private boolean containIllicitChars(String enteredText) {
        boolean containIllicitChars = false;

        // \p{ASCII} covers every character from 0 to 127, so this match fails only when a
        // non-ASCII character is present. For example, "café1234" fails because of "é".
        if(!enteredText.matches("[a-zA-Z0-9\\p{ASCII}]*") ) {
            containIllicitChars = true;
        }
        // The space is ASCII and passes the regex, so it needs its own check. For example, "my
        // pass12" is flagged here.
        if(enteredText.contains(" ")) {
            containIllicitChars = true;
        }

        return containIllicitChars;
    }

    private void showInvalidPasswordMessage(int stringId) {

        // A string id of 0 hides the error. getErrorMessageByState returns 0 for the OK state, so
        // passing its result for an accepted password clears the message.
        if(stringId != 0) {
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(stringId);
        } else {
            // GONE rather than INVISIBLE, so the hidden message takes no space and the layout
            // below moves up.
            errorMessage.setVisibility(View.GONE);
        }
    }

    private int getErrorMessageByState(int passwordState) {
        int errorMessage = 0;
        if(PASSWORD_SHORT == passwordState) {
            errorMessage = R.string.fragment_enter_password_error_short_password;
        } else if(PASSWORD_INVALID_CHARACTERS == passwordState) {
            errorMessage = R.string.fragment_enter_password_error_invalid_characters;
        }
        return errorMessage;
    }

    private void enableButton(Button button) {
        button.setAlpha(1f);
        button.setClickable(true);
    }

    @AMainThread(delay = 150L)
    private void showKeyBoardDelay() {
        showKeyBoard();
    }

    private void showKeyBoard() {
        // showSoftInput does not flip the keyboard state. A second call while the keyboard is
        // already shown leaves it shown.
        inputMethodManager.showSoftInput(password, InputMethodManager.SHOW_FORCED);
    }

    private void hideKeyBoard() {
        // The token of any view attached to this fragment's window is enough to close the keyboard
        // opened for the password field.
        inputMethodManager.hideSoftInputFromWindow(ssidName.getWindowToken(), 0);
    }

    @Override
    protected void onDeviceDisconnected() {
        // On disconnect, the failure page receives the SSID currently shown in the label, along
        // with the value 0.
        navigationManager.showUnsuccessfulWifiPage(ssidName.getText().toString(), 0);
    }

    protected void onNextClicked() {
        checkPassword();
    }

    protected void onBackClicked() {
        navigationManager.showAcceptedWifiNetworksPage(true);
    }

    protected void onSkipClicked() {
        cancelSetup();
    }

    /**
     * The 200 ms delay lets hideKeyBoard take effect before the connecting page opens. The
     * password is read from the field when the delayed call runs.
     */
    @AMainThread(delay = 200L)
    protected void onWifiPasswordEnteredWithDelay() {
        navigationManager.showConnectingAnovaToWifiPage(ssidName.getText().toString(), password.getText().toString());
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop() {
        screenTitle.setVisibility(View.VISIBLE);
        skip.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom() {
        // INVISIBLE keeps the space these controls take, so the collapsed panel's layout does not
        // shift.
        screenTitle.setVisibility(View.INVISIBLE);
        skip.setVisibility(View.INVISIBLE);
        back.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onNeedHelpClicked() {
        super.onNeedHelpClicked();
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before super.onDestroyView(), while ssidName can still provide a
        // window token.
        hideKeyBoard();
        super.onDestroyView();
    }
}
