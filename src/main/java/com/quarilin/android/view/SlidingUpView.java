/*
 * Declares a panel that can collapse or expand and report whether it is collapsed. It also holds
 * listeners for state changes and for slides to the top or bottom.
 */
package com.quarilin.android.view;

public interface SlidingUpView {

    interface Listener {

        void onStateChanged(int state);

        void slideToBottom();

        void slideToTop();
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void collapse();

    void expand();

    boolean isCollapsed();

    void setBackgroundResource(int draw);
}
