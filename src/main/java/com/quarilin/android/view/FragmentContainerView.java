/*
 * Exposes a container's fragment frame height and toolbar height to callers.
 */
package com.quarilin.android.view;

public interface FragmentContainerView {

    int getFragmentFrameHeight();

    int getToolbarHeight();
}
