/*
 * Drives the guide-categories screen by showing categories from a live Realm query and loading
 * guides from a local or remote GuideService when needed. onFirstViewAttach opens the Realm and
 * starts loadCachedData. A loaded but empty result calls loadGuides(true), which uses the local
 * service, while onUpdateClicked and retryLastRequest use the remote one. Two subscriptions are
 * shared state: realmSubscription for the query and apiSubscription for the current load. Each is
 * cancelled before it is replaced, and both are cancelled before onDestroy closes the Realm. An
 * optional ScreenLifeCycleListener hears of attach, detach, back and destroy events.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.listener.ScreenLifeCycleListener;
import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.guides.BaseCategoriesView;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.service.layer.GuideService;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.common.Logger;

import rx.Subscription;
import rx.Subscriber;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideCategoriesPresenter extends MvpPresenter<BaseCategoriesView> {
    /**
     * Stays null until the static block runs; retryLastRequest passes it both to Factory.makeJP
     * and to the aspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static final String TAG = GuideCategoriesPresenter.class.getSimpleName();
    /**
     * These are package-private so the members injector in this package can assign them; remote
     * serves update and retry, and local serves the first load when the query finds nothing.
     */
    GuideService remoteGuideService;
    GuideService localGuideService;

    /**
     * Opened in onFirstViewAttach and closed in onDestroy; loadCachedData needs it open.
     */
    private Realm realm;
    /**
     * Live subscription to the category query; loadGuides' onNext restarts the query only when
     * this is null or cancelled.
     */
    private Subscription realmSubscription;
    /**
     * At most one guide load runs at a time, because each loadGuides call cancels the previous one
     * first.
     */
    private Subscription apiSubscription;
    /**
     * May be null; every use is guarded.
     */
    private final ScreenLifeCycleListener screenLifeCycleListener;

    static {
        ajc$preClinit();
    }

    // Join point metadata used by the woven retryLastRequest advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("GuideCategoriesPresenter.java", GuideCategoriesPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "retryLastRequest", "com.quarilin.android.presenter.GuideCategoriesPresenter", "", "",
                "", "void"), 71);
    }

    public GuideCategoriesPresenter(ScreenLifeCycleListener screenLifeCycleListener) {
        // Fills remoteGuideService and localGuideService through the app component; no guide load
        // works before this.
        AnovaApplication.getAppComponent().inject(this);
        this.screenLifeCycleListener = screenLifeCycleListener;
    }

    @Override
    protected void onFirstViewAttach() {
        // The Realm must be open before loadCachedData queries it; the progress view stays up
        // until a loaded, non-empty result arrives.
        realm = Realm.getDefaultInstance();
        getViewState().showProgressView();
        loadCachedData();
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onFirstViewAttach();
        }
    }

    public void onUpdateClicked() {
        // With the live query stopped, nothing is shown until the remote load succeeds; its onNext
        // then sees the cancelled subscription and restarts the query, which shows the current
        // Realm contents.
        Utils.unsubscribe(realmSubscription);
        getViewState().showData(null);
        getViewState().showProgressView();
        loadGuides(false);
    }

    /**
     * Holds the actual retry work, a remote load; MainThreadAspect reaches it only through
     * GuideCategoriesPresenter$AjcClosure1.
     */
    static final void retryLastRequest_aroundBody0(GuideCategoriesPresenter ajc$this) {
        ajc$this.loadGuides(false);
    }

    // The body runs through MainThreadAspect's around advice
    @AMainThread(delay = 50L)
    public void retryLastRequest() {
        // The closure's state holds this presenter and the join point, and the aspect decides when
        // the closure runs. A retry always uses the remote service, even when the failed load was
        // the local one.
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, Factory.makeJP(ajc$tjp_0, this, this)};
        aspect.aroundMethodCall(new GuideCategoriesPresenter$AjcClosure1(args).linkClosureAndJoinPoint(),
                ajc$tjp_0);
    }

    private void loadCachedData() {
        // Cancels any earlier query subscription so repeated calls never leave two live queries
        // delivering results.
        Utils.unsubscribe(realmSubscription);
        // Observes the guide categories (type 2) and only passes on loaded results
        realmSubscription = realm.where(Category.class)
                .equalTo("type", Integer.valueOf(2))
                .findAllAsync()
                .asObservable()
                .filter(new Func1<RealmResults<Category>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Category> realmResults) {
                        // Results that are still loading would look empty in onNext and start a
                        // needless local load, so they are dropped here.
                        return realmResults.isLoaded();
                    }
                })
                .subscribe(new Subscriber<RealmResults<Category>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the progress view is left as it is.
                        Logger.e(TAG, "Error: ", e);
                    }

                    @Override
                    public void onNext(RealmResults<Category> result) {
                        Logger.d(TAG, "result: " + result.size());
                        // A loaded, empty result means nothing is stored yet, so the local service
                        // is asked for guides; this query stays live and delivers any later
                        // change.
                        if (result.isEmpty()) {
                            loadGuides(true);
                        } else {
                            getViewState().hideProgressView();
                            getViewState().showData(result);
                        }
                    }
                });
    }

    private void loadGuides(boolean needLoadFromFile) {
        // Cancelling first means a new load, such as an update tap during a retry, replaces the
        // old one, and only its callbacks reach the view.
        Utils.unsubscribe(apiSubscription);
        // true selects localGuideService, the empty-query path, and false selects
        // remoteGuideService. Work runs on the io scheduler and results come back on the Android
        // main thread, where the view is called.
        apiSubscription = (needLoadFromFile ? localGuideService : remoteGuideService).loadGuides()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Guide>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "Error during loading: ", e);
                        // Any failure, local or remote, shows the network error view.
                        getViewState().showNetworkError();
                    }

                    @Override
                    public void onNext(List<Guide> guides) {
                        Logger.d(TAG, "Loaded: " + guides.size());
                        // The loaded list is never shown directly; only the Realm query feeds the
                        // view. The query is restarted only after onUpdateClicked cancelled it,
                        // because a query that is still live already sees changes.
                        if (realmSubscription == null || realmSubscription.isUnsubscribed()) {
                            loadCachedData();
                        }
                    }
                });
    }

    @Override
    public void attachView(BaseCategoriesView view) {
        super.attachView(view);
        // The listener is optional; attach and destroyView events reach it after the MVP base
        // class has handled them.
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onAttach();
        }
    }

    @Override
    public void destroyView(BaseCategoriesView view) {
        super.destroyView(view);
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onDetach();
        }
    }

    public void backButtonPressed() {
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Both subscriptions stop before the Realm closes so no callback runs against a closed
        // Realm; realm is null if no view was ever attached.
        Utils.unsubscribe(realmSubscription);
        Utils.unsubscribe(apiSubscription);
        if (realm != null) {
            realm.close();
        }
        if (screenLifeCycleListener != null) {
            screenLifeCycleListener.onDestroy();
        }
        super.onDestroy();
    }
}
