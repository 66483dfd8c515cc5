package com.quarilin.android.mapper.json.guide;

import com.quarilin.android.pojo.dto.guide.CategoryItemDTO;
import com.quarilin.android.pojo.dto.guide.CookingDirectionsDTO;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Ingredient;
import com.quarilin.android.pojo.merge.Step;
import com.quarilin.android.pojo.merge.Variation;

import g.c.e_2;
import g.c.f_2;
import g.d_2;

import io.realm.RealmList;

import java.util.List;

/**
 * Builds a guide from an item DTO and a category that has already been mapped.
 */
public class GuideFromOldGuideMapper implements f_2<Category, CategoryItemDTO, Guide> {

    /**
     * Returns null unless both arguments are non-null. The same Category instance is set on every
     * guide built with it, not a copy.
     */
    @Override
    public Guide call(Category category, CategoryItemDTO categoryItemDTO) {
        Guide d = null;
        if (category != null && categoryItemDTO != null) {
            d = new Guide();
            d.setType(2);
            d.setIdentifier(categoryItemDTO.getItemId());
            d.setTitle(categoryItemDTO.getTitle());
            d.setCategory(category);
            d.setHtmlAbout(categoryItemDTO.getAboutHtml());
            d.setTextAbout(categoryItemDTO.getAboutText());

            ImageFromOldGuideMapper imageFromGuideMapper = new ImageFromOldGuideMapper();
            ImageURL imageURL = imageFromGuideMapper.call(categoryItemDTO.getImageInfoDTO());
            d.setImageURL(imageURL);

            RealmList<Variation> variations
                    = d_2.a(categoryItemDTO.getVariations())
                    .c(new VariationFromOldGuide())
                    .g().c(new e_2<List<Variation>, RealmList<Variation>>() {
                        @Override
                        public RealmList<Variation> call(List<Variation> guides) {
                            // Copied into a new RealmList because the Realm model setter takes
                            // that type, not a plain List.
                            RealmList<Variation> list = new RealmList<Variation>();
                            list.addAll(guides);
                            return list;
                        }
                    }).f().a();
            d.setVariations(variations);

            RealmList<Ingredient> ingredients
                    = d_2.a(categoryItemDTO.getIngredients())
                    .c(new IngredientFromOldGuideMapper())
                    .g().c(new e_2<List<Ingredient>, RealmList<Ingredient>>() {
                        @Override
                        public RealmList<Ingredient> call(List<Ingredient> guides) {
                            // The same copy as for variations. Ingredient sort order is copied
                            // from the DTO and not applied here.
                            RealmList<Ingredient> list = new RealmList<Ingredient>();
                            list.addAll(guides);
                            return list;
                        }
                    }).f().a();
            d.setIngredients(ingredients);

            // Each direction is combined with its own mapped steps
            RealmList<Direction> directions
                    = d_2.a(categoryItemDTO.getDirectionsList())
                    .b(
                            new e_2<CookingDirectionsDTO, d_2<Direction>>() {
                                @Override
                                public d_2<Direction> call(CookingDirectionsDTO cookingDirectionsDTO) {
                                    // getSteps() is called directly on each element, so the
                                    // directions list must not contain null entries, even though
                                    // DirectionsFromOldGuideMapper accepts null.
                                    return d_2.a(
                                            d_2.a(cookingDirectionsDTO)
                                                    .c(new DirectionsFromOldGuideMapper()),
                                            d_2.a(cookingDirectionsDTO.getSteps())
                                                    .c(new StepFromOldGuideMapper())
                                                    .g()
                                                    .c(new e_2<List<Step>, RealmList<Step>>() {
                                            @Override
                                            public RealmList<Step> call(List<Step> guides) {
                                                RealmList<Step> list = new RealmList<Step>();
                                                list.addAll(guides);
                                                return list;
                                            }
                                        }),
                                            new f_2<Direction, RealmList<Step>, Direction>() {
                                                @Override
                                                public Direction call(Direction direction, RealmList<Step> steps) {
                                                    // The mapped Direction has no steps until they are
                                                    // attached here. This is the only place steps reach
                                                    // a direction.
                                                    direction.setSteps(steps);
                                                    return direction;
                                                }
                                            }
                                    );
                                }
                            }).g()
                    .c(new e_2<List<Direction>, RealmList<Direction>>() {
                        @Override
                        public RealmList<Direction> call(List<Direction> guides) {
                            // The finished directions, with their steps, are copied into a
                            // RealmList for the model setter.
                            RealmList<Direction> list = new RealmList<Direction>();
                            list.addAll(guides);
                            return list;
                        }
                    }).f().a();
            d.setDirections(directions);
        }
        return d;
    }
}
