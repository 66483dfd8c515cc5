/*
 * Drives a browser-based login flow and publishes its progress as view states through LiveData.
 * startLogin builds a PKCE-keyed login URI on the execution scheduler, posting Loading and then
 * either LaunchUrl or Failure. The returning deep link goes to onDeeplink, which turns an
 * auth-token destination into a validated user and posts Success with that user's email, or
 * Failure. customTabsDismissed reports a cancelled flow. All running work is held in one
 * subscription set, which is cleared when the view model is cleared.
 */
package com.quarilin.android.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.net.Uri;

import com.quarilin.android.analytic.ALITracker;
import com.quarilin.android.deeplink.DeeplinkDestination;
import com.quarilin.android.deeplink.DeeplinkHandler;
import com.quarilin.android.login.ALIAuthUriGenerator;
import com.quarilin.android.pojo.User;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.viewstates.ALIViewState;
import com.velvetro.common.Logger;

import rx.functions.Func1;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import rx.exceptions.Exceptions;

public class ALIViewModel extends ViewModel {

    private final String TAG = ALIViewModel.class.getSimpleName();
    private final ALIAuthUriGenerator aliAuthUriGenerator;
    private final DeeplinkHandler deeplinkHandler;
    private final IdentityService identityService;
    private final Scheduler executionScheduler;
    private final ALITracker aliTracker;

    /**
     * Every state change goes through this field; the pipelines use postValue, so several quick
     * posts may collapse into the last one before observers see them.
     */
    private MutableLiveData<ALIViewState> stateLiveData = new MutableLiveData<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set by the first startLogin call; nothing in this class clears it, so later calls do
     * nothing.
     */
    private boolean isWaitingForDeeplink;

    public ALIViewModel(ALIAuthUriGenerator aliAuthUriGenerator,
                        DeeplinkHandler deeplinkHandler,
                        IdentityService identityService,
                        Scheduler executionScheduler,
                        ALITracker aliTracker) {
        this.aliAuthUriGenerator = aliAuthUriGenerator;
        this.deeplinkHandler = deeplinkHandler;
        this.identityService = identityService;
        this.executionScheduler = executionScheduler;
        this.aliTracker = aliTracker;
    }

    public LiveData<ALIViewState> getStateLiveData() {
        return stateLiveData;
    }

    public void startLogin(final @ALITracker.Startedby String startedBy) {
        if (!isWaitingForDeeplink) {
            isWaitingForDeeplink = true;
            subscriptions.add(
                    Observable.just(aliAuthUriGenerator)
                            .subscribeOn(executionScheduler)
                            .doOnNext(new Action1<ALIAuthUriGenerator>() {
                                @Override
                                public void call(ALIAuthUriGenerator aliAuthUriGenerator) {
                                    // postValue is used because this runs on the execution
                                    // scheduler, which need not be the main thread.
                                    stateLiveData.postValue(new ALIViewState.Loading());
                                }
                            })
                            .map(new Func1<ALIAuthUriGenerator, Uri>() {
                                @Override
                                public Uri call(ALIAuthUriGenerator aliAuthUriGenerator) {
                                    // A new key is made for each login run and passed to the URI
                                    // builder.
                                    final String pkceKey = aliAuthUriGenerator.generatePKCEKey();
                                    return aliAuthUriGenerator.generateLoginUri(pkceKey);
                                }
                            })
                            .subscribe(new Action1<Uri>() {
                                @Override
                                public void call(Uri uri) {
                                    aliTracker.trackStarted(startedBy);
                                    stateLiveData.postValue(new ALIViewState.LaunchUrl(uri));
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Any failure while generating the key or URI lands here, and
                                    // the same fixed message goes both to tracking and to the
                                    // Failure state.
                                    aliTracker.trackErrored("Could not generate ALI URL");
                                    stateLiveData.postValue(new ALIViewState.Failure("Could not generate ALI URL"));
                                    Logger.e(TAG, " Exception during launching url", throwable);
                                }
                            })
            );
        }
    }

    public void onDeeplink(final Uri deeplinkUri) {
        // Unlike startLogin, this has no guard, so each deep link starts its own pipeline even
        // while another one is still running.
        subscriptions.add(
                Observable.just(deeplinkUri)
                        .subscribeOn(executionScheduler)
                        .map(new Func1<Uri, DeeplinkDestination>() {
                            @Override
                            public DeeplinkDestination call(Uri uri) {
                                return deeplinkHandler.handle(uri);
                            }
                        })
                        .flatMap(new Func1<DeeplinkDestination, Observable<User>>() {
                            @Override
                            public Observable<User> call(DeeplinkDestination deeplinkDestination) {
                                // Any destination other than an auth token becomes an error, which
                                // skips the remaining steps and reaches the error handler.
                                if (deeplinkDestination instanceof DeeplinkDestination.AuthToken) {
                                    final String token = ((DeeplinkDestination.AuthToken) deeplinkDestination).token;
                                    return identityService.validateAndSaveToken(token);
                                } else {
                                    throw Exceptions.propagate(new Exception("returned url format is not supported"));
                                }
                            }
                        })
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                aliTracker.trackErrored(throwable.getMessage());
                            }
                        })
                        .map(new Func1<User, String>() {
                            @Override
                            public String call(User user) {
                                return user.getEmail();
                            }
                        })
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String email) {
                                aliTracker.trackFinished();
                                // Tracking happens before the state is posted, once for each
                                // emitted user.
                                stateLiveData.postValue(new ALIViewState.Success(email));
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // All errors collapse into one generic message for the screen;
                                // details from the earlier steps went only to the tracker.
                                stateLiveData.postValue(new ALIViewState.Failure("Login error"));
                            }
                        })
        );
    }

    public void customTabsDismissed() {
        aliTracker.trackCancelled();
        // setValue delivers synchronously and must be called on the main thread, unlike the
        // postValue calls in the pipelines.
        stateLiveData.setValue(new ALIViewState.Dismissed());
    }

    @Override
    protected void onCleared() {
        // Unsubscribes every pipeline still running, so none of them posts further states after
        // the view model is cleared.
        subscriptions.clear();
    }
}
