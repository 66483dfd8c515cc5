/*
 * Resolves a host name to an IP address string and reports it through a listener. The public entry
 * point does no lookup itself. It packs the host, the listener and a join point into an
 * IpAddressExtractorClosure and hands it to BackgroundAspect's around advice. The aspect decides
 * how and where to run the closure, which then calls extractIpFromHostBody. Results come back only
 * through the listener callbacks, never as a return value.
 */
package com.quarilin.android.net;

import com.velvetro.aspects.BackgroundAspect;
import com.velvetro.aspects.annotations.ABackground;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IpAddressExtractor {
    /**
     * Static join point describing extractIpFromHost. The static initializer sets it before any
     * call, and every invocation passes it to the aspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IpAddressExtractor.java", IpAddressExtractor.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "extractIpFromHost", "com.quarilin.android.net.IpAddressExtractor",
                "java.lang.String:com.quarilin.android.net.IpAddressExtractor$IpAddressExtractorListener",
                "host:listener", "", "void"), 20);
    }

    // Runs the lookup through the BackgroundAspect around advice
    @ABackground
    public static void extractIpFromHost(final String host, final IpAddressExtractorListener listener) {
        BackgroundAspect aspect = BackgroundAspect.aspectOf();
        // The order matters: the closure reads index 0 as the host and index 1 as the listener.
        Object[] arguments = {host, listener, Factory.makeJP(ajc$tjp_0, null, null, host, listener)};
        aspect.aroundMethodCall(new IpAddressExtractorClosure(arguments).linkClosureAndJoinPoint(),
                ajc$tjp_0);
    }

    /**
     * Callback for the lookup result. Exactly one of the two methods is called per lookup, and
     * none if the listener is null.
     */
    public interface IpAddressExtractorListener {
        void onResult(String ipAddress);
        void onError();
    }

    /**
     * Runs the real lookup once the advice proceeds, so it must stay reachable from
     * IpAddressExtractorClosure.
     */
    static final void extractIpFromHostBody(String host, IpAddressExtractorListener listener) {
        try {
            InetAddress inetAddresses = InetAddress.getByName(host);
            // With a null listener the lookup still runs, but its result and any failure are
            // discarded.
            if (listener != null) {
                if(inetAddresses != null) {
                    listener.onResult(inetAddresses.getHostAddress());
                } else {
                    listener.onError();
                }
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // An unresolvable host is reported through onError after the stack trace is printed.
            if (listener != null) {
                listener.onError();
            }
        }
    }
}
