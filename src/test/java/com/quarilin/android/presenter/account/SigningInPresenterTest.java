package com.quarilin.android.presenter.account;

import static com.quarilin.android.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quarilin.android.StandIns;
import com.quarilin.android.fragment.account.SigningInView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B6: a wrong password comes back from Cognito as its own message on the signing-in page. (The page
 * itself is not driven here: its sign-in form replays the signing-in page after every error.)
 */
@RunWith(RobolectricTestRunner.class)
public class SigningInPresenterTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void wrongPasswordShowsCognitosMessage() {
        StandIns.start().cognito.addUser("careful@example.com", "Right-pass1");
        String[] error = new String[1];
        boolean[] success = new boolean[1];
        new SigningInPresenter("careful@example.com", "Wrong-pass1").attachView(new SigningInView() {
            @Override public void showError(String message) { error[0] = message; }
            @Override public void showSuccess() { success[0] = true; }
            @Override public void saveUserData(String token, String email, String userName) { }
            @Override public void showSuccessAlert() { }
            @Override public void showProgressView() { }
            @Override public void hideProgressView() { }
        });
        idleUntil("the error", () -> error[0] != null);
        assertEquals("Incorrect username or password.", error[0]);
        assertFalse(success[0]);
    }
}
