/*
 * Keeps cooking listeners and, through onChanged, takes a cooking timer change together with the
 * controller it came from.
 */
package com.quarilin.sdkclient.interfaces;

import com.quarilin.sdkclient.enums.CookingTimerChangeReason;
import com.quarilin.sdkclient.listeners.CookingListener;

public interface ICookingSink {
	void registerListener(CookingListener cookingListener);
	void unregisterListener(CookingListener cookingListener);
	void onChanged(ICookingController cookingController, CookingTimerChangeReason timerChangeReason);
}
