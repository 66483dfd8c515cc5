package com.quarilin.android.activity;

import static com.quarilin.android.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.quarilin.android.AndroidKeyStoreProvider;
import com.quarilin.android.MainScreen;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.fragment.account.CreateNewPasswordFragment;
import com.quarilin.android.fragment.account.ForgotPasswordFragment;
import com.quarilin.android.fragment.account.PasswordSavedFragment;
import com.quarilin.android.fragment.account.ResetLinkSentFragment;
import com.quarilin.android.fragment.account.SignInFragment;
import com.quarilin.android.fragment.account.SignUpFragment;
import com.quarilin.android.fragment.account.TermsOfServiceFragment;
import com.quarilin.android.fragment.account.UserAuthorizedFragment;
import com.quarilin.android.fragment.account.VerifyEmailFragment;
import com.quarilin.android.view.ValidationEditText;
import com.quarilin.standin.CognitoServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Collections;

/** B6: the older account screens of AccountActivity, over the Cognito stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * Runs once before the class; StandIns.start only starts the servers on its first call in the
     * JVM.
     */
    @BeforeClass
    public static void servers() {
        StandIns.start();
        // Installed for the whole class and removed again in keyStore after the last test.
        AndroidKeyStoreProvider.install();
    }

    @AfterClass
    public static void keyStore() {
        AndroidKeyStoreProvider.uninstall();
    }

    /**
     * Set by start and used by leave and by the tests that deliver email links; leave calls it
     * unchecked, so every test must call start first.
     */
    private ActivityController<AccountActivity> controller;

    /** Starts the account screens as their own intent (no link) does. */
    private AccountActivity start() {
        // setup runs create, start and resume, so the first account page is shown when this
        // returns.
        controller = Robolectric.buildActivity(AccountActivity.class).setup();
        return controller.get();
    }

    /** Leaves as a user does: Facebook signed out, the screen closed (the aspects count open screens). */
    @After
    public void leave() {
        // Clears the Facebook token so the next test does not begin signed in through Facebook.
        AccessToken.setCurrentAccessToken(null);
        controller.pause().stop().destroy();
    }

    /**
     * The fragment in activity_frame; the tests read its class as the screen's current step.
     */
    private static Fragment page(AccountActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
    }

    /**
     * Sets the text directly, with no key events; the field-state checks below show validation
     * reacting to setText alone.
     */
    private static void type(AccountActivity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    @Test
    public void signInWithEmailAndPasswordOpensTheMainScreen() {
        StandIns.start().cognito.addUser("cook@example.com", "Sous-vide1");
        AccountActivity activity = start();
        type(activity, R.id.user_mail, "Cook@example.com ");
        type(activity, R.id.user_password, "Sous-vide1");
        activity.findViewById(R.id.positive_button).performClick();

        idleUntil("the signed-in page", () -> page(activity) instanceof UserAuthorizedFragment);
        // After the signed-in page the activity finishes itself and starts MainActivity_, read
        // back below.
        idleUntil("the main screen", () -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(MainScreen.prefs().getBoolean("account_user_signed_in", false));
    }

    @Test
    public void wrongPasswordShowsItsErrorAndGivesTheFormBackThenTheRightOneSignsInOnce() {
        CognitoServer cognito = StandIns.start().cognito;
        cognito.addUser("careful@example.com", "Right-pass1");
        AccountActivity activity = start();
        type(activity, R.id.user_mail, "careful@example.com");
        type(activity, R.id.user_password, "Wrong-pass1");
        activity.findViewById(R.id.positive_button).performClick();
        idleUntil("the error", () -> dialogShows("Incorrect username or password."));
        idleUntil("the sign-in form", () -> page(activity) instanceof SignInFragment);
        // Two seconds of real time on the form, to catch a late page change or a repeated sign-in
        // request.
        long settled = System.currentTimeMillis() + 2000;
        idleUntil("a while on the form", () -> System.currentTimeMillis() > settled);
        assertTrue(page(activity) instanceof SignInFragment);
        assertEquals(1, cognito.signIns("careful@example.com"));
        // Closed before retyping, so the next dialogShows check cannot match this dialog.
        closeDialog();

        type(activity, R.id.user_mail, "careful@example.com");
        type(activity, R.id.user_password, "Right-pass1");
        activity.findViewById(R.id.positive_button).performClick();
        idleUntil("the signed-in page", () -> page(activity) instanceof UserAuthorizedFragment);
        // Two in all: the wrong attempt and one for the right password.
        assertEquals(2, cognito.signIns("careful@example.com"));
    }

    @Test
    public void formsMarkABadEmailAndRefuseAnEmptyPasswordMismatchedPasswordsAndATakenEmail() {
        StandIns.start().cognito.addUser("taken@example.com", "Sous-vide3");
        AccountActivity activity = start();
        // No password is typed, so the sign-in is refused with the combined email-or-password
        // message.
        type(activity, R.id.user_mail, "taken@example.com");
        activity.findViewById(R.id.positive_button).performClick();
        idleUntil("the sign-in error", () -> dialogShows(activity.getString(R.string.validation_username_email_password_incorrect)));
        assertTrue(page(activity) instanceof SignInFragment);
        closeDialog();

        // right_text switches from sign-in to sign-up.
        activity.findViewById(R.id.right_text).performClick();
        idleUntil("the sign-up page", () -> page(activity) instanceof SignUpFragment);
        // An address without a dot after the @ must put the field in its error state as soon as it
        // is set; the full address then turns it to success.
        type(activity, R.id.user_mail, "taken@example");
        assertEquals(ValidationEditText.STATE_ERROR, ((ValidationEditText) activity.findViewById(R.id.user_mail)).getCurrentState());
        type(activity, R.id.user_mail, "taken@example.com");
        assertEquals(ValidationEditText.STATE_SUCCESS, ((ValidationEditText) activity.findViewById(R.id.user_mail)).getCurrentState());
        type(activity, R.id.password, "Sous-vide3");
        type(activity, R.id.re_password, "Sous-vide4");
        activity.findViewById(R.id.positive_button).performClick();
        // The mismatch appears as text on the page, not as a dialog.
        idleUntil("the mismatch", () -> MainScreen.texts(page(activity).getView())
                .contains(activity.getString(R.string.validation_password_do_not_match)));
        assertTrue(page(activity) instanceof SignUpFragment);

        type(activity, R.id.re_password, "Sous-vide3");
        activity.findViewById(R.id.positive_button).performClick();
        idleUntil("the taken email", () -> dialogShows(activity.getString(R.string.validation_email_taken_title)));
        idleUntil("the sign-up page again", () -> page(activity) instanceof SignUpFragment);
        closeDialog();
    }

    /** The user closes the dialog with OK (the program keeps each open dialog's tag until it closes). */
    private static void closeDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the messages the button's click posts, so the dialog is dismissed before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean dialogShows(String text) {
        // The latest dialog can be one already dismissed, hence the isShowing check before
        // searching its window's texts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && MainScreen.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void signUpAgreeToTermsThenTheEmailLinkSignsIn() {
        AccountActivity activity = start();
        activity.findViewById(R.id.right_text).performClick();
        idleUntil("the sign-up page", () -> page(activity) instanceof SignUpFragment);
        type(activity, R.id.user_mail, "New.Cook@example.com");
        type(activity, R.id.password, "Sous-vide2");
        type(activity, R.id.re_password, "Sous-vide2");
        activity.findViewById(R.id.positive_button).performClick();

        idleUntil("the terms", () -> page(activity) instanceof TermsOfServiceFragment);
        activity.findViewById(R.id.agree_button).performClick();
        idleUntil("the verify-email page", () -> page(activity) instanceof VerifyEmailFragment);
        String code = StandIns.start().cognito.lastCode("new.cook@example.com");
        // Delivered through newIntent, as when the email link is opened while the account screen
        // is running.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://verify-email?code=" + code)));

        idleUntil("the signed-up page", () -> page(activity) instanceof UserAuthorizedFragment);
        idleUntil("the main screen", () -> activity.isFinishing());
        assertTrue(MainScreen.prefs().getBoolean("account_user_signed_in", false));
    }

    @Test
    public void forgotPasswordLinkSetsANewPassword() {
        StandIns.start().cognito.addUser("forgetful@example.com", "Old-pass1");
        AccountActivity activity = start();
        activity.findViewById(R.id.forgot_password).performClick();
        idleUntil("the forgot-password page", () -> page(activity) instanceof ForgotPasswordFragment);
        type(activity, R.id.email_field, "forgetful@example.com");
        activity.findViewById(R.id.send_button).performClick();
        idleUntil("the link sent", () -> page(activity) instanceof ResetLinkSentFragment);

        String code = StandIns.start().cognito.lastCode("forgetful@example.com");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://reset-password?code=" + code)));
        idleUntil("the new-password page", () -> page(activity) instanceof CreateNewPasswordFragment);
        type(activity, R.id.new_password, "New-pass2");
        type(activity, R.id.re_new_password, "New-pass2");
        activity.findViewById(R.id.save_button).performClick();
        idleUntil("the password saved", () -> page(activity) instanceof PasswordSavedFragment);

        // After the saved page the screen returns to sign-in by itself, where the new password
        // must work.
        idleUntil("the sign-in page", () -> page(activity) instanceof SignInFragment);
        type(activity, R.id.user_mail, "forgetful@example.com");
        type(activity, R.id.user_password, "New-pass2");
        activity.findViewById(R.id.positive_button).performClick();
        idleUntil("the signed-in page", () -> page(activity) instanceof UserAuthorizedFragment);
    }

    @Test
    public void facebookSignInAgreesToTermsAndSignsUp() throws Exception {
        AccountActivity activity = start();
        activity.findViewById(R.id.facebook_button).performClick();
        // The login screen is only recorded, not run; facebookAnswers plays its part and returns
        // the result.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        facebookAnswers(activity, login.intent);

        idleUntil("the terms", () -> page(activity) instanceof TermsOfServiceFragment);
        activity.findViewById(R.id.agree_button).performClick();
        idleUntil("the signed-up page", () -> page(activity) instanceof UserAuthorizedFragment);
        idleUntil("the main screen", () -> activity.isFinishing());
        assertTrue(MainScreen.prefs().getBoolean("account_user_signed_in", false));
    }

    /** Facebook's login screen signs the user in and returns its token for the request it was started with. */
    private static void facebookAnswers(AccountActivity activity, Intent login) throws Exception {
        // The login request the SDK put into the starting intent; the result must be built from it
        // to be accepted.
        Parcelable request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // An access token for a fixed user id with the email permission granted and the optional
        // fields left null.
        AccessToken token = new AccessToken("facebook-token", FacebookSdk.getApplicationId(), "10001",
                Collections.singleton("email"), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // LoginClient$Result is not public, so its token-result factory is reached by reflection
        // and made accessible.
        Method result = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        // Delivers the result as if the Facebook screen had finished with RESULT_OK, running the
        // activity's result handling.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, token)));
    }
}
