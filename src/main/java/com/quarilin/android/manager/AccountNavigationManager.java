/*
 * Drives the pages of the account flow in activity_frame, and opens an external login page in a
 * Custom Tab. Each show method builds its page through the generated builder, puts its inputs in
 * the page's arguments and hands it to showPage, which adds the default animation and uses the
 * base class's container and tag rules. showFinalPage empties the back stack before it shows a
 * page. Until init has supplied a FragmentManager, page changes do nothing.
 * openCustomTabForAliLogin is static and needs only a Context: it styles a tab and falls back to a
 * plain view intent when CustomTabsHelper gives no package.
 */
package com.quarilin.android.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;

import com.quarilin.android.R;
import com.quarilin.android.fragment.account.BaseAccountFragment;
import com.quarilin.android.fragment.account.CheckingAccountFormDataFragment_;
import com.quarilin.android.fragment.account.ConfirmedFragment_;
import com.quarilin.android.fragment.account.ConfirmingEmailSigningUpFragment_;
import com.quarilin.android.fragment.account.CreateNewPasswordFragment_;
import com.quarilin.android.fragment.account.FacebookSigningInFragment_;
import com.quarilin.android.fragment.account.ForgotPasswordFragment_;
import com.quarilin.android.fragment.account.PasswordSavedFragment_;
import com.quarilin.android.fragment.account.ResetLinkSentFragment_;
import com.quarilin.android.fragment.account.SavingPasswordFragment_;
import com.quarilin.android.fragment.account.SendingResetLinkFragment;
import com.quarilin.android.fragment.account.SendingResetLinkFragment_;
import com.quarilin.android.fragment.account.SignInFragment_;
import com.quarilin.android.fragment.account.SignUpFragment_;
import com.quarilin.android.fragment.account.SigningInFragment_;
import com.quarilin.android.fragment.account.SigningUpFragment_;
import com.quarilin.android.fragment.account.TermsOfServiceFragment;
import com.quarilin.android.fragment.account.TermsOfServiceFragment_;
import com.quarilin.android.fragment.account.UserAuthorizedFragment_;
import com.quarilin.android.fragment.account.VerificationSentFragment_;
import com.quarilin.android.fragment.account.VerifyEmailFragment_;
import com.quarilin.android.manager.helper.CustomTabsHelper;
import com.quarilin.android.pojo.po.AccountFormData;

public class AccountNavigationManager extends BaseNavigationManager {

    // The account pages of AccountActivity. Each page is put in activity_frame under its class's
    // simple name, which returnToPage looks for. A page that is left with goBack or returnToPage
    // goes on the back stack; the sign-in page is the bottom one and the pages that end the flow
    // start a fresh stack.

    public void showSingInPage() {
        showPage(SignInFragment_.builder().build(), false);
    }

    public void showSignUpPage() {
        // The back-stack entry is named after the simple name of the built object's class, so a
        // caller passing a tag to returnToPage or isPageOnStackTop must use that exact name.
        showPage(SignUpFragment_.builder().build(), true);
    }

    public void showForgotPasswordPage() {
        showPage(ForgotPasswordFragment_.builder().build(), true);
    }

    /**
     * title and message are string resource ids.
     */
    public void showFacebookSigningInPage(int title, int message) {
        showPage(FacebookSigningInFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_TITLE, title)
                .arg(BaseAccountFragment.EXTRA_MESSAGE, message)
                .build(), true);
    }

    /**
     * prevPage is the tag the terms page returns to; with null it clears the back stack instead.
     */
    public void showTermsOfService(String prevPage) {
        // Delegates with no form data, so the terms page gets null under EXTRA_ACCOUNT_FORM_DATA.
        showTermsOfService(null, prevPage);
    }

    public void showTermsOfService(AccountFormData accountFormData, String prevPage) {
        // prevPage goes under the terms page's own EXTRA_PREV_PAGE key, while the form data uses
        // the shared BaseAccountFragment key.
        showPage(TermsOfServiceFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_ACCOUNT_FORM_DATA, accountFormData)
                .arg(TermsOfServiceFragment.EXTRA_PREV_PAGE, prevPage)
                .build(), true);
    }

    public void showSigningInPage(String userName, String password) {
        // Username and password become the page's arguments under the shared base keys.
        showPage(SigningInFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_USER_NAME, userName)
                .arg(BaseAccountFragment.EXTRA_PASSWORD, password)
                .build(), true);
    }

    public void showCheckingUserName(AccountFormData accountFormData) {
        // The checking page receives the whole form under the same key that the signing-up and
        // terms pages use.
        showPage(CheckingAccountFormDataFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_ACCOUNT_FORM_DATA, accountFormData)
                .build(), true);
    }

    public void showSingingUpPage(AccountFormData accountFormData) {
        showPage(SigningUpFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_ACCOUNT_FORM_DATA, accountFormData)
                .build(), true);
    }

    public void showVerifyEmail() {
        showPage(VerifyEmailFragment_.builder().build(), true);
    }

    public void showVerificationSentPage(String message) {
        // Here the message is a String, whereas the Facebook page and the final pages put an int
        // resource id under the same EXTRA_MESSAGE key.
        showPage(VerificationSentFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_MESSAGE, message)
                .build(), true);
    }

    public void showConfirmingEmailAddressFragment(String verificationCode) {
        // The verification code is the page's only argument.
        showPage(ConfirmingEmailSigningUpFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_VERIFICATION_CODE, verificationCode)
                .build(), true);
    }

    public void showSendingResetLinkPage(String email) {
        // Uses the sending page's own EXTRA_EMAIL key rather than a shared base key.
        showPage(SendingResetLinkFragment_.builder()
                .arg(SendingResetLinkFragment.EXTRA_EMAIL, email)
                .build(), true);
    }

    public void showResetLinkSentPage() {
        showPage(ResetLinkSentFragment_.builder().build(), true);
    }

    public void showCreateNewPassword(String verificationCode) {
        // The code passed here is handed on, together with the new password, when
        // showSavingPasswordPage is called.
        showPage(CreateNewPasswordFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_VERIFICATION_CODE, verificationCode)
                .build(), true);
    }

    public void showSavingPasswordPage(String password, String verificationCode) {
        // The password and the verification code travel together to the saving page.
        showPage(SavingPasswordFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_PASSWORD, password)
                .arg(BaseAccountFragment.EXTRA_VERIFICATION_CODE, verificationCode)
                .build(), true);
    }

    public void showPasswordSavedPage() {
        showPage(PasswordSavedFragment_.builder().build(), true);
    }

    public void showSignedInPage() {
        // The signed-in and signed-up pages differ only in the title id: both use
        // UserAuthorizedFragment and the welcome text.
        showFinalPage(UserAuthorizedFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_TITLE, R.string.common_success)
                .arg(BaseAccountFragment.EXTRA_MESSAGE, R.string.common_welcome_text)
                .build());
    }

    public void showSignedUpPage() {
        showFinalPage(UserAuthorizedFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_TITLE, R.string.common_signed_up)
                .arg(BaseAccountFragment.EXTRA_MESSAGE, R.string.common_welcome_text)
                .build());
    }

    public void showEmailAlreadyVerified() {
        // Uses ConfirmedFragment with the title for an already verified account and the success
        // message of the confirming-email page.
        showFinalPage(ConfirmedFragment_.builder()
                .arg(BaseAccountFragment.EXTRA_TITLE, R.string.common_account_already_verified_title)
                .arg(BaseAccountFragment.EXTRA_MESSAGE, R.string.fragment_confirming_email_success_message)
                .build());
    }

    public Object notifyCurrentFragment(Bundle action) {
        // Targets activity_frame, the container that every page of this class is placed in.
        return notifyCurrentFragment(action, R.id.activity_frame);
    }

    private void showPage(Fragment fragment, boolean addBackStack) {
        // Always uses the default animation and the two-argument base helper, which replaces the
        // page in activity_frame.
        makeFragmentTransition(fragment, addBackStack, animationsFactory.defaultAnimation());
    }

    /**
     * A confirmation page that leads on to the main screen: it replaces the whole back stack.
     */
    private void showFinalPage(Fragment fragment) {
        // The pop is queued before the replace, so popping the stack cannot bring back any earlier
        // page of the flow, and the final page itself gets no entry.
        clearBackStack();
        showPage(fragment, false);
    }

    public static void openCustomTabForAliLogin(final String urlString, Context context) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // The primary and the secondary toolbar both get the same yellow colour resource.
        intentBuilder.setToolbarColor(context.getResources().getColor(R.color.colorAnovaYellow));
        intentBuilder.setSecondaryToolbarColor(context.getResources().getColor(R.color.colorAnovaYellow));
        intentBuilder.setShowTitle(true);

        // The tab's close button shows a back-arrow bitmap decoded from the drawable resources.
        Bitmap backButtonBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.baseline_arrow_back_black);
        intentBuilder.setCloseButtonIcon(backButtonBitmap);
        intentBuilder.enableUrlBarHiding();

        // The start pair runs when the tab opens and the exit pair when it closes.
        intentBuilder.setStartAnimations(context, R.anim.enter_from_right, R.anim.exit_to_left);
        intentBuilder.setExitAnimations(context, R.anim.enter_from_left, R.anim.exit_to_right);

        CustomTabsIntent customTabsIntent = intentBuilder.build();
        // When CustomTabsHelper returns a null package, the URL goes to openBrowser, and the
        // styled intent built above is not used.
        String packageName = CustomTabsHelper.getPackageNameToUse(context);

        Uri uri = Uri.parse(urlString);
        if (packageName == null) {
            openBrowser(context, uri);
        } else {
            // Setting the package sends the view intent to that app only.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        }
    }

    private static void openBrowser(final Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK lets the view be started from a Context that is not an Activity,
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
