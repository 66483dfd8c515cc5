/*
 * Subclasses describe the states a view can be in: a URI to launch, dismissed, loading, a failure
 * carrying its message, or success carrying a username. Consumers tell them apart by subclass.
 */
package com.quarilin.android.viewstates;

import android.net.Uri;

public abstract class ALIViewState {

  public static class LaunchUrl extends ALIViewState {

    public final Uri uri;

    public LaunchUrl(Uri uri) {
      this.uri = uri;
    }
  }

  public static class Dismissed extends ALIViewState {
  }

  public static class Failure extends ALIViewState {

    public final String errorMessage;

    public Failure(String errorMessage) {
      this.errorMessage = errorMessage;
    }
  }

  public static class Loading extends ALIViewState {
  }

  public static class Success extends ALIViewState {

    public final String username;

    public Success(String username) {
      this.username = username;
    }
  }
}
