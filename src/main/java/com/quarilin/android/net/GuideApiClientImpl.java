/*
 * Turns the raw guide feed from a GuideApi into a flat list of Guide objects. The feed is split
 * into its categories. Each category is mapped once and paired with each of its items to build one
 * Guide. All Guides are gathered into a single list, emitted once the feed completes.
 */
package com.quarilin.android.net;

import com.quarilin.android.mapper.json.guide.CategoryFromOldGuideMapper;
import com.quarilin.android.mapper.json.guide.GuideFromOldGuideMapper;
import com.quarilin.android.pojo.dto.guide.CategoryDTO;
import com.quarilin.android.pojo.dto.guide.GuideFeedDTO;
import com.quarilin.android.pojo.merge.Guide;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

public class GuideApiClientImpl implements GuideApiClient {
    /**
     * Source of the raw feed. It can be the Retrofit GuideApi or GuidesLocalStorage, which reads a
     * bundled asset.
     */
    private GuideApi guideApi;

    public GuideApiClientImpl(GuideApi guideApi) {
        this.guideApi = guideApi;
    }

    @Override
    public Observable<List<Guide>> loadGuides() {
        // Any error from the feed or from a mapper stops the chain, so toList emits nothing and
        // the subscriber gets onError instead of a partial list.
        return guideApi.loadGuides()
                .flatMap(new Func1<GuideFeedDTO, Observable<CategoryDTO>>() {
                    @Override
                    public Observable<CategoryDTO> call(GuideFeedDTO guideFeedDTO) {
                        return Observable.from(guideFeedDTO.getCategories());
                    }
                })
                .flatMap(new Func1<CategoryDTO, Observable<Guide>>() {
                    @Override
                    public Observable<Guide> call(CategoryDTO categoryDTO) {
                        // combineLatest pairs the one mapped category with every item that
                        // Observable.from emits, so a category with 3 items yields 3 Guides
                        // sharing that category. A category whose item list is empty yields no
                        // Guides.
                        return Observable.combineLatest(Observable.just(categoryDTO)
                                .map(new CategoryFromOldGuideMapper()), Observable.from(categoryDTO.getCategoryItems()),
                                new GuideFromOldGuideMapper());
                    }
                })
                .toList();
    }
}
