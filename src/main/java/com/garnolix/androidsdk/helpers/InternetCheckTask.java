package com.garnolix.androidsdk.helpers;

import android.os.AsyncTask;

import com.garnolix.androidsdk.core.api.ApiClient;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/**
 * Checks off the main thread that the analysis API can be reached (a TCP connect to its host, 3 s
 * at most); callers override onPostExecute.
 */
public class InternetCheckTask extends AsyncTask<Void, Void, Boolean> {

    @Override
    protected Boolean doInBackground(Void... params) {
        try (Socket socket = new Socket()) {
            URL url = new URL(ApiClient.getActiveBaseUrl());
            int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
            socket.connect(new InetSocketAddress(url.getHost(), port), 3000);
            return true;
        } catch (Exception ex) {
            Logger.info("InternetCheckTask", "API not reachable:", String.valueOf(ex));
            return false;
        }
    }
}
