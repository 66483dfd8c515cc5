/*
 * Reads and replaces stored Collection objects in the default Realm. getAll opens a Realm on its
 * own looper thread. It emits a detached, sorted copy of the list each time the results are loaded
 * or change, until unsubscription or an error closes the Realm and quits the thread. saveAll
 * replaces stored collections that share an update time, in a background transaction.
 */
package com.quarilin.android.dao;

import android.os.HandlerThread;

import com.quarilin.android.pojo.merge.Collection;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CollectionDao {

    public static final String TAG = CollectionDao.class.getSimpleName();

    private static final AtomicInteger threadCounter = new AtomicInteger();

    public Observable<List<Collection>> getAll() {
        // Each call gets its own HandlerThread; it is quit together with the realm.
        final HandlerThread thread = createThread(TAG);
        final Scheduler threadScheduler = AndroidSchedulers.from(thread.getLooper());
        // The Realm opens only on subscription, and subscribeOn puts that on the dedicated thread.
        // A Realm must be used and closed on the thread that opened it, so unsubscribeOn uses the
        // same scheduler.
        return Observable.defer(new Func0<Observable<Realm>>() {
            @Override
            public Observable<Realm> call() {
                final Realm realm = Realm.getDefaultInstance();
                return Observable.just(realm);
            }
        }).flatMap(new Func1<Realm, Observable<List<Collection>>>() {
            @Override
            public Observable<List<Collection>> call(final Realm realm) {
                // Results are sorted by sortingWeight, highest first, and the stream does not
                // complete by itself.
                return realm.where(Collection.class)
                        .findAllSorted("sortingWeight", Sort.DESCENDING).asObservable().
                        doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                realm.close();
                                thread.quit();
                            }
                        }).doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                realm.close();
                                thread.quit();
                            }
                        })
                        .filter(new Func1<RealmResults<Collection>, Boolean>() {
                            @Override
                            public Boolean call(RealmResults<Collection> collections) {
                                return collections.isLoaded();
                            }
                        }).map(new Func1<RealmResults<Collection>, List<Collection>>() {
                            @Override
                            public List<Collection> call(RealmResults<Collection> guides) {
                                // copyFromRealm gives unmanaged objects that stay usable after the
                                // Realm closes.
                                return realm.copyFromRealm((Iterable) guides);
                            }
                        });
            }
        }).subscribeOn(threadScheduler).unsubscribeOn(threadScheduler);
    }

    public void saveAll(final List<Collection> collections) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Stored collections with the same update time are removed, images included, before saving.
                Collection collection = collections.get(0);
                long time = collection.getUpdateTime();
                RealmResults<Collection> localCollections = realm.where(Collection.class)
                        .equalTo("updateTime", time).findAll();
                for (Collection localCollection : localCollections) {
                    // Realm does not delete linked objects with their parent, so the image is
                    // deleted first.
                    if (localCollection.getImage() != null){
                        localCollection.getImage().deleteFromRealm();
                    }
                    localCollection.deleteFromRealm();
                }

                realm.insertOrUpdate(collections);
            }
        });
        realm.close();
    }

    private HandlerThread createThread(final String tag) {
        // For example, the first thread is named "CollectionDao 0" and the next "CollectionDao 1".
        final HandlerThread thread = new HandlerThread(tag + " " + threadCounter.getAndIncrement());
        thread.start();
        return thread;
    }

}
