/*
 * Declares one back-navigation call that an activity offers its pages.
 */
package com.quarilin.android.manager;

public interface BaseActivityNavigationManager {

    void goBack();
}
