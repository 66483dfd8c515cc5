/*
 * Terms-of-service page in the account flow. It shows text containing two clickable link ranges.
 * When the user agrees, it moves on to a signing-in or signing-up page. On back, or on one notify
 * action, it signs out through facebookSDKWrapper and returns to the page named in its
 * EXTRA_PREV_PAGE argument.
 */
package com.quarilin.android.fragment.account;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.AnovaAnnotations;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.Font;
import com.quarilin.android.Fonts;
import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;

public class TermsOfServiceFragment extends BaseAccountFragment implements ManageableFragment {

    /**
     * Argument key for the page to return to; it is read into prevPage and passed to returnToPage.
     */
    public static final String EXTRA_PREV_PAGE = "EXTRA_PREV_PAGE";

    @Font(Fonts.ProximaBold)
    protected TextView screenTitle;
    @Font(Fonts.ProximaMedium)
    protected TextView terms;
    @Font(Fonts.ProximaBold)
    protected Button agreeButton;
    protected ImageView back;
    private String prevPage;

    AccountService accountService;
    FacebookSDKWrapper facebookSDKWrapper;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection runs before facebookSDKWrapper is used. screenTitle, terms and back must
        // already be non-null here, because they are used without checks.
        AnovaApplication.getAppComponent().inject(this);
        AnovaAnnotations.process(this);
        prevPage = getArguments().getString(EXTRA_PREV_PAGE, null);
        screenTitle.setText(R.string.title_terms_of_service);
        back.setVisibility(View.VISIBLE);

        SpannableString ss = new SpannableString(Utils.getString(R.string.fragment_terms_of_service_main_text));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                onLinkClicked("https://vendor.example/pages/terms/");
            }
        };
        // The offsets are fixed character positions in the string resource, end-exclusive: 44 to
        // 60 covers 16 characters, and 74 to 97 covers 23. Editing or translating the text moves
        // the links, and a text shorter than 97 characters makes setSpan throw.
        ss.setSpan(clickableSpan1, 44, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorAnovaWhite)),
                44, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                onLinkClicked("https://vendor.example/pages/privacy/");
            }
        };
        ss.setSpan(clickableSpan2, 74, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorAnovaWhite)),
                74, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        terms.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void onAgreeButtonClick() {
        AccountFormData accountFormData = (AccountFormData) getArguments().getParcelable("EXTRA_ACCOUNT_FORM_DATA");
        // The showFacebookSigningInPage path runs only when no form data was passed and
        // facebookSDKWrapper reports a signed-in user. If the form data is null and no user is
        // signed in, showSingingUpPage still runs, with null.
        if (accountFormData == null && facebookSDKWrapper.isSignedInUser())
            accountNavigationManager.showFacebookSigningInPage(R.string.common_signing_up_title, R.string.fragment_facebook_signing_in_message_for_up_case);
        else
            accountNavigationManager.showSingingUpPage(accountFormData);
    }

    @Override
    public Object notify(Bundle data) {
        int action = extractAction(data);
        // action 5: go back to sign-up and drop the Facebook session
        if (5 == action) {
            returnToSignUpPage();
            // Returns Boolean true when the action is handled, and null for any other action.
            return true;
        }
        return null;

    }

    protected void onBackClicked() {
        returnToSignUpPage();
    }

    private void returnToSignUpPage() {
        // Signing out happens before navigation. When returnToPage returns false, the back stack
        // is cleared instead.
        facebookSDKWrapper.signOut();
        boolean result = accountNavigationManager.returnToPage(prevPage);
        if (!result)
            accountNavigationManager.clearBackStack();
    }
}
