/*
 * After an initial delay, looks for a UPnP Internet gateway device by SSDP search and fetches the
 * description of each answer located in the subnet. It finds a WANIPConnection or WANPPPConnection
 * service and its control URL there, then sends two SOAP actions to it and copies the returned
 * fields into the result. The first device that yields such a service ends the task. If none does,
 * an error is recorded.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.helpers.NetworkState;
import com.garnolix.androidsdk.tasks.Task;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Asks the router over UPnP (SOAP) for its WAN side: finds the Internet gateway device by SSDP,
 * reads its WAN connection service from the description, then calls GetExternalIPAddress and
 * GetStatusInfo. Starts after wanSoapTaskInitialDelayMillis.
 */
public class WanTask extends Task {

    /**
     * Group 1 is the service type with its version digit, and group 2 is the first controlURL
     * after it. DOTALL lets the lazy gap span line breaks.
     */
    private static final Pattern SERVICE = Pattern.compile(
            "<serviceType>(urn:schemas-upnp-org:service:WAN(?:IP|PPP)Connection:\\d)</serviceType>.*?<controlURL>([^<]*)</controlURL>",
            Pattern.DOTALL);

    private final AnalysisSettings settings;

    public WanTask(Context context, AnalysisRunner runner, AnalysisSettings settings) {
        super(context, runner, "wan");
        this.settings = settings;
    }

    @Override
    protected boolean collect() throws Exception {
        // A false from pause() is the only path that returns false. The default delay is 15000 ms.
        if (!pause(settings.getInt("wanSoapTaskInitialDelayMillis", 15000))) return false;
        NetworkState state = NetworkState.get(context);
        int timeout = settings.getInt("routerHTTPTimeoutMillis", 2500);
        // The search window is fixed at 3000 ms, unlike SsdpTask's configurable one.
        for (JSONObject igd : SsdpTask.search(state, "urn:schemas-upnp-org:device:InternetGatewayDevice:1", 3000)) {
            String location = igd.optString("location", null);
            if (!SsdpTask.inSubnet(state, location)) continue;
            // Each candidate that gets this far overwrites "device", so the error result can still
            // name the last device tried.
            put(result, "device", igd);
            // An exception from this fetch leaves collect() rather than moving on to the next
            // device.
            Matcher service = SERVICE.matcher(http(location, null, null, timeout).optString("body"));
            if (!service.find()) continue;
            // The controlURL is resolved against the description's location. A relative path such
            // as "/ctl/IPConn" takes the scheme, host and port of the location.
            String control = new URL(new URL(location), service.group(2)).toString();
            // The resolved control URL is checked separately, because an absolute controlURL can
            // name a host other than the one in the description's location.
            if (!SsdpTask.inSubnet(state, control)) continue;
            put(result, "service", service.group(1));
            for (String action : new String[]{"GetExternalIPAddress", "GetStatusInfo"}) {
                String body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                        + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action
                        + " xmlns:u=\"" + service.group(1) + "\"/></s:Body></s:Envelope>";
                // Sends the envelope together with the quoted "serviceType#action" string.
                String reply = http(control, "\"" + service.group(1) + "#" + action + "\"", body, timeout).optString("body");
                // Each reply is searched for all four fields, and only those present are stored. A
                // later action therefore never erases a field set by an earlier one.
                for (String field : new String[]{"NewExternalIPAddress", "NewConnectionStatus", "NewUptime", "NewLastConnectionError"}) {
                    if (tag(reply, field) != null) put(result, field, tag(reply, field));
                }
            }
            // Returns after the first device with a usable service, without trying the rest.
            return true;
        }
        put(result, "error", "no UPnP Internet gateway answered");
        return true;
    }
}
