/*
 * Declares one callback given a context, target object, runnable original method and its
 * parameters.
 */
package com.velvetro.aspects.interfaces;

import android.content.Context;

import com.velvetro.aspects.classes.ObjectsArray;

public interface PitStopAccessor {
	void takeControl(Context context, Object who, Runnable originalMethod, ObjectsArray params);
}
