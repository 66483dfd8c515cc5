/*
 * Reasons given to cooking sinks when the cooking timer changes.
 */
package com.quarilin.sdkclient.enums;

public enum CookingTimerChangeReason {
	COOKING_TIMER_STARTED,
	COOKING_TIMER_STOPPED,
	COOKING_TIMER_EXPIRED
}
