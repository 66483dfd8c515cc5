/*
 * Carries the host and listener from IpAddressExtractor into the around advice and runs the lookup
 * body when the advice proceeds.
 */
package com.quarilin.android.net;

import org.aspectj.runtime.internal.AroundClosure;

public class IpAddressExtractorClosure extends AroundClosure {
    public IpAddressExtractorClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] arguments) {
            // The run arguments are ignored. The values captured at construction are used, so
            // their positions must match the array built in extractIpFromHost.
            IpAddressExtractor.extractIpFromHostBody((String) this.state[0], (IpAddressExtractor.IpAddressExtractorListener) this.state[1]);
        return null;
    }
}
