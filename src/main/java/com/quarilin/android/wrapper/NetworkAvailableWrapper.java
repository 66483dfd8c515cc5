package com.quarilin.android.wrapper;

import com.velvetro.aspects.annotations.ANetworkAvailability;

public class NetworkAvailableWrapper {

    // Reads of this field are answered by NetworkAspect with the current connectivity state
    @ANetworkAvailability
    protected boolean networkAvailable;

    /**
     * The field is never assigned here, so the value comes only from the aspect.
     */
    public boolean isNetworkAvailable(){
        return networkAvailable;
    }
}
