package com.quarilin.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the program's activities. The lifecycle methods are declared here so that the aspects'
 * activity advice (front activity, sessions, saved state) runs for every activity; subclasses
 * must not declare onStart or onStop again, or that advice runs twice.
 */
public abstract class BaseActivity extends AppCompatActivity {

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
