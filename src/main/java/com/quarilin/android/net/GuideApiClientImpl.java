package com.quarilin.android.net;

import com.quarilin.android.mapper.json.guide.CategoryFromOldGuideMapper;
import com.quarilin.android.mapper.json.guide.GuideFromOldGuideMapper;
import com.quarilin.android.pojo.dto.guide.CategoryDTO;
import com.quarilin.android.pojo.dto.guide.GuideFeedDTO;
import com.quarilin.android.pojo.merge.Guide;

import g.d_2;
import g.c.Func1;

import java.util.List;

/**
 * Works with any GuideApi, including GuidesLocalStorage, since both return the same GuideFeedDTO.
 */
public class GuideApiClientImpl implements GuideApiClient {
    private GuideApi guideApi;

    public GuideApiClientImpl(GuideApi guideApi) {
        this.guideApi = guideApi;
    }

    @Override
    public d_2<List<Guide>> loadGuides() {
        return guideApi.loadGuides()
                .b(new Func1<GuideFeedDTO, d_2<CategoryDTO>>() {
                    @Override
                    public d_2<CategoryDTO> call(GuideFeedDTO guideFeedDTO) {
                        // Each category of the feed is handled on its own below.
                        return d_2.a(guideFeedDTO.getCategories());
                    }
                })
                .b(new Func1<CategoryDTO, d_2<Guide>>() {
                    @Override
                    public d_2<Guide> call(CategoryDTO categoryDTO) {
                        // Guides are built by GuideFromOldGuideMapper from the category, itself
                        // mapped by CategoryFromOldGuideMapper, together with that category's own
                        // items, so each guide stays tied to the category it came from.
                        return d_2.a(d_2.a(categoryDTO)
                                .c(new CategoryFromOldGuideMapper()), d_2.a(categoryDTO.getCategoryItems()),
                                new GuideFromOldGuideMapper());
                    }
                })
                .g();
    }
}
