/*
 * Has no code of its own; the class annotation names SetupActionBar and RateThisApp, in that
 * order, as the receiver classes for the annotation-driven receiver setup.
 */
package com.quarilin.android.configs;

import com.quarilin.android.receivers.RateThisApp;
import com.quarilin.android.receivers.SetupActionBar;
import com.velvetro.aspects.annotations.AReceiverInit;
import com.velvetro.aspects.annotations.configuration.ReceiversConfiguration;

/**
 * Provide list of receivers implementations
 * @see com.velvetro.aspects.annotations.configuration.ReceiversConfiguration
 */
@ReceiversConfiguration({
        @AReceiverInit(SetupActionBar.class),
        @AReceiverInit(RateThisApp.class),
})
public final class ReceiversConfig {
}
