/*
 * Converts a guide category DTO into a Category model. The sibling mappers build its image, its
 * detail record and that record's sections. Sections are gathered into a RealmList by blocking on
 * an RxJava pipeline, so call returns only after every section is mapped. A null DTO yields null.
 */
package com.quarilin.android.mapper.json.guide;

import com.quarilin.android.pojo.dto.guide.CategoryDTO;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.CategoryGuideSection;
import com.quarilin.android.pojo.merge.DetailsCategory;
import com.quarilin.android.pojo.merge.ImageURL;

import rx.functions.Func1;
import rx.Observable;

import io.realm.RealmList;

import java.util.List;

public class CategoryFromOldGuideMapper implements Func1<CategoryDTO, Category> {

    @Override
    public Category call(CategoryDTO categoryDTO) {
        Category d = null;
        if (categoryDTO != null) {
            d = new Category();
            // Type 2 is also the value GuideFromOldGuideMapper sets on each Guide it builds.
            d.setType(2);
            d.setTitle(categoryDTO.getTitle());
            d.setIdentifier(categoryDTO.getCategoryId());

            ImageFromOldGuideMapper imageFromGuideMapper = new ImageFromOldGuideMapper();
            ImageURL imageCategory = imageFromGuideMapper.call(categoryDTO.getCategoryGuideImg());
            d.setImageURL(imageCategory);
            DetailsCategoryMapper detailsCategoryMapper = new DetailsCategoryMapper();
            DetailsCategory detailsCategory = detailsCategoryMapper.call(categoryDTO.getCategoryGuide());

            // A DTO without getCategoryGuide() gives an empty section list, matching
            // DetailsCategoryMapper, which accepts null.
            RealmList<CategoryGuideSection> categoryGuideSections = categoryDTO.getCategoryGuide() == null
                    ? new RealmList<CategoryGuideSection>()
                    : Observable.from(categoryDTO.getCategoryGuide().getCategoryGuideSelections())
                    .map(new CategoryGuideSectionMapper())
                    .toList()
                    .map(new Func1<List<CategoryGuideSection>, RealmList<CategoryGuideSection>>() {
                        @Override
                        public RealmList<CategoryGuideSection> call(List<CategoryGuideSection> categoryGuideSections) {
                            // toList emits one list even when there are zero sections, so first()
                            // yields an empty RealmList rather than failing.
                            RealmList<CategoryGuideSection> list = new RealmList<CategoryGuideSection>();
                            list.addAll(categoryGuideSections);
                            return list;
                        }
                    })
                    .toBlocking().first();

            // DetailsCategoryMapper returns null when getCategoryGuide() is null. In that case the
            // empty section list is dropped and the Category gets no details.
            if (detailsCategory != null) {
                detailsCategory.setSections(categoryGuideSections);
                d.setDetailsCategory(detailsCategory);
            }
            // Only the number of category items is stored, for example three item DTOs give an
            // item count of 3.
            d.setItemCount(categoryDTO.getCategoryItems().size());
        }
        return d;
    }
}
