package com.quarilin.android.service.layer;

import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.net.GuideApiClient;
import com.quarilin.android.pojo.merge.Guide;
import com.velvetro.common.Logger;

import rx.Observable;
import rx.functions.Action1;

import java.util.List;

/**
 * Loads guides through the given client (the bundled asset or the server, as ServiceModule wires
 * it) and stores them in Realm with their categories, where the guide screens read them.
 */
public class GuideServiceImpl implements GuideService {
    private static final String TAG = GuideServiceImpl.class.getSimpleName();

    private final GuideApiClient apiClient;
    private final GuideDao guideDao;

    public GuideServiceImpl(GuideApiClient apiClient, GuideDao guideDao) {
        this.apiClient = apiClient;
        this.guideDao = guideDao;
    }

    @Override
    public Observable<List<Guide>> loadGuides() {
        return apiClient.loadGuides()
                .doOnNext(new Action1<List<Guide>>() {
                    @Override
                    public void call(List<Guide> guides) {
                        Logger.d(TAG, "Save guides: " + guides.size());
                        // Each guide carries its category, which the save stores with it.
                        guideDao.saveAll(guides);
                    }
                });
    }
}
