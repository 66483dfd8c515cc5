/*
 * Declares adding and removing an integer flag on a window-like target.
 */
package com.quarilin.android.view;

public interface Window {
    void addFlag(int flag);
    void removeFlag(int flag);
}
