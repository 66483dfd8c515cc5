/*
 * Drives the sign-in from the view model's state stream. The observer shows the progress bar
 * during Loading, opens the login URL once, and finishes with a result on Success, Failure or
 * Dismissed. Two flags follow the tab round trip: tabLaunched is set when the URL opens and is
 * saved across recreation, and pausedSinceLaunch is set by onPause once the tab is open. onResume
 * treats that pause as a dismissal unless onNewIntent has first cleared it by passing the redirect
 * URI to the view model.
 */
package com.quarilin.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.manager.AccountNavigationManager;
import com.quarilin.android.viewmodels.ALIViewModel;
import com.quarilin.android.viewmodels.factories.ALIViewModelFactory;
import com.quarilin.android.viewstates.ALIViewState;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * The web sign-in: opens the login page in a Custom Tab (or the browser) and takes the redirect
 * deep link back. Returning here without the redirect counts as a cancelled login. The result is
 * RESULT_OK once the token is validated and saved, RESULT_CANCELED otherwise.
 */
@EActivity
public class ALIActivity extends BaseActivity {

    /**
     * Bundle key that lets tabLaunched survive recreation of the activity.
     */
    private static final String STATE_TAB_LAUNCHED = "tabLaunched";

    @Extra
    String startedBy;

    AnalyticTracker analyticTracker;
    ALIViewModelFactory aliViewModelFactory;

    private ALIViewModel viewModel;
    private ProgressBar progress;
    /**
     * True once the login URL has been opened. It stops a repeated LaunchUrl, such as the last
     * value redelivered to a new observer, from opening a second tab.
     */
    private boolean tabLaunched;
    /**
     * Set by onPause while the tab is open. It is cleared when a redirect arrives or when onResume
     * reports the dismissal.
     */
    private boolean pausedSinceLaunch;

    private final Observer<ALIViewState> stateObserver = new Observer<ALIViewState>() {
        @Override
        public void onChanged(ALIViewState state) {
            progress.setVisibility(state instanceof ALIViewState.Loading ? View.VISIBLE : View.INVISIBLE);
            if (state instanceof ALIViewState.LaunchUrl) {
                if (!tabLaunched) {
                    tabLaunched = true;
                    // The round trip starts with no pause counted. Opening the tab then pauses
                    // this activity, and onPause records that pause.
                    pausedSinceLaunch = false;
                    AccountNavigationManager.openCustomTabForAliLogin(
                            ((ALIViewState.LaunchUrl) state).uri.toString(), ALIActivity.this);
                }
            } else if (state instanceof ALIViewState.Success) {
                // The signed-in flag is stored before finishing, so the caller can read it when it
                // receives RESULT_OK.
                UserPrefs.putBoolean(ALIActivity.this, "account_user_signed_in", true);
                setResult(RESULT_OK);
                finish();
            } else if (state instanceof ALIViewState.Failure) {
                Toast.makeText(ALIActivity.this, ((ALIViewState.Failure) state).errorMessage,
                        Toast.LENGTH_LONG).show();
                setResult(RESULT_CANCELED);
                finish();
            } else if (state instanceof ALIViewState.Dismissed) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before ViewModelProvider uses aliViewModelFactory, or the
        // factory is still null.
        AnovaApplication.getAppComponent().inject(this);
        progress = new ProgressBar(this);
        setContentView(progress);

        viewModel = new ViewModelProvider(this, aliViewModelFactory).get(ALIViewModel.class);
        viewModel.getStateLiveData().observe(this, stateObserver);

        if (savedInstanceState != null) {
            tabLaunched = savedInstanceState.getBoolean(STATE_TAB_LAUNCHED);
            // A recreated activity whose tab was open has been paused already. Counting that pause
            // means a return without a redirect still reports a dismissal.
            pausedSinceLaunch = tabLaunched;
        } else if (getIntent().getData() != null) {
            // The redirect reached a new instance: the one that opened the tab is gone.
            tabLaunched = true;
            viewModel.onDeeplink(getIntent().getData());
        } else {
            analyticTracker.authenticateOpened();
            // Only a fresh start with no redirect data begins a login and records the opening in
            // analytics.
            viewModel.startLogin(startedBy);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the redirect intent, and ALIActivity_ rereads the
        // extras at this point.
        setIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            // Clearing the flag here, before onResume, stops the redirect return from being read
            // as a dismissal.
            pausedSinceLaunch = false;
            viewModel.onDeeplink(data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses that happen before the tab opens are ignored.
        if (tabLaunched) {
            pausedSinceLaunch = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the tab with no redirect (onNewIntent runs before onResume): the user closed it.
        if (pausedSinceLaunch) {
            pausedSinceLaunch = false;
            viewModel.customTabsDismissed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_TAB_LAUNCHED, tabLaunched);
    }
}
