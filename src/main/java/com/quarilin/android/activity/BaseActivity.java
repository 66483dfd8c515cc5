package com.quarilin.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quarilin.android.view.Window;

/**
 * Base of the program's activities. The lifecycle methods are declared here so that the aspects'
 * activity advice (front activity, sessions, saved state) runs for every activity; subclasses
 * must not declare onStart or onStop again, or that advice runs twice. As a Window it sets the
 * window flags its fragments ask for (keep-screen-on during a scan or a Wi-Fi setup).
 */
public abstract class BaseActivity extends AppCompatActivity implements Window {

    @Override
    public void addFlag(int flag) {
        getWindow().addFlags(flag);
    }

    @Override
    public void removeFlag(int flag) {
        getWindow().clearFlags(flag);
    }

    /**
     * Called once onCreate has finished; the activity's views are set up by then.
     */
    protected void onInitViews() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onInitViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
