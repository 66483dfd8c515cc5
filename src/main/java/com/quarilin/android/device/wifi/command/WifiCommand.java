/*
 * Defines a command whose execute makes one client call and returns its typed Response.
 */
package com.quarilin.android.device.wifi.command;

import java.io.IOException;

import retrofit2.Response;

public interface WifiCommand<T> {

	Response<T> execute() throws IOException;
}
