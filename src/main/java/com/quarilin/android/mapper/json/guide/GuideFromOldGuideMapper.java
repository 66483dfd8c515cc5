/*
 * Assembles a Guide from a category item DTO and the Category it belongs to. The sibling mappers
 * handle its image, variations, ingredients, directions and each direction's steps. Each
 * collection goes through an RxJava pipeline that maps each DTO, gathers the results with toList,
 * copies them into a RealmList and blocks for that single list, so call is fully synchronous. If
 * either argument is null the result is null.
 */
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

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

import io.realm.RealmList;

import java.util.List;

public class GuideFromOldGuideMapper implements Func2<Category, CategoryItemDTO, Guide> {

    @Override
    public Guide call(Category category, CategoryItemDTO categoryItemDTO) {
        Guide d = null;
        if (category != null && categoryItemDTO != null) {
            d = new Guide();
            // Type 2 is the same value CategoryFromOldGuideMapper sets on each Category.
            d.setType(2);
            d.setIdentifier(categoryItemDTO.getItemId());
            d.setTitle(categoryItemDTO.getTitle());
            // The Category is passed in rather than mapped here, so one Category instance can be
            // shared by every Guide built for it.
            d.setCategory(category);
            d.setHtmlAbout(categoryItemDTO.getAboutHtml());
            d.setTextAbout(categoryItemDTO.getAboutText());

            ImageFromOldGuideMapper imageFromGuideMapper = new ImageFromOldGuideMapper();
            ImageURL imageURL = imageFromGuideMapper.call(categoryItemDTO.getImageInfoDTO());
            d.setImageURL(imageURL);

            // Variations keep source order. toList emits a single list even for an empty source,
            // so first() returns an empty RealmList instead of throwing.
            RealmList<Variation> variations
                    = Observable.from(categoryItemDTO.getVariations())
                    .map(new VariationFromOldGuide())
                    .toList().map(new Func1<List<Variation>, RealmList<Variation>>() {
                        @Override
                        public RealmList<Variation> call(List<Variation> guides) {
                            RealmList<Variation> list = new RealmList<Variation>();
                            list.addAll(guides);
                            return list;
                        }
                    }).toBlocking().first();
            d.setVariations(variations);

            // Ingredients follow the same pattern; each one gets its numeric stage code from
            // IngredientFromOldGuideMapper.
            RealmList<Ingredient> ingredients
                    = Observable.from(categoryItemDTO.getIngredients())
                    .map(new IngredientFromOldGuideMapper())
                    .toList().map(new Func1<List<Ingredient>, RealmList<Ingredient>>() {
                        @Override
                        public RealmList<Ingredient> call(List<Ingredient> guides) {
                            RealmList<Ingredient> list = new RealmList<Ingredient>();
                            list.addAll(guides);
                            return list;
                        }
                    }).toBlocking().first();
            d.setIngredients(ingredients);

            // Each direction is combined with its own mapped steps
            RealmList<Direction> directions
                    = Observable.from(categoryItemDTO.getDirectionsList())
                    .flatMap(
                            new Func1<CookingDirectionsDTO, Observable<Direction>>() {
                                @Override
                                public Observable<Direction> call(CookingDirectionsDTO cookingDirectionsDTO) {
                                    // Both sources emit exactly one item: the Direction from
                                    // DirectionsFromOldGuideMapper and the RealmList of its steps.
                                    // combineLatest therefore emits once, after both have emitted,
                                    // so each directions DTO yields exactly one Direction.
                                    return Observable.combineLatest(
                                            Observable.just(cookingDirectionsDTO)
                                                    .map(new DirectionsFromOldGuideMapper()),
                                            Observable.from(cookingDirectionsDTO.getSteps())
                                                    .map(new StepFromOldGuideMapper())
                                                    .toList()
                                                    .map(new Func1<List<Step>, RealmList<Step>>() {
                                            @Override
                                            public RealmList<Step> call(List<Step> guides) {
                                                // A fresh RealmList is built for each direction, so
                                                // no two Directions share a step list.
                                                RealmList<Step> list = new RealmList<Step>();
                                                list.addAll(guides);
                                                return list;
                                            }
                                        }),
                                            new Func2<Direction, RealmList<Step>, Direction>() {
                                                @Override
                                                public Direction call(Direction direction, RealmList<Step> steps) {
                                                    // The Direction is changed in place and returned, so
                                                    // the emitted object is the one
                                                    // DirectionsFromOldGuideMapper created.
                                                    direction.setSteps(steps);
                                                    return direction;
                                                }
                                            }
                                    );
                                }
                            }).toList()
                    .map(new Func1<List<Direction>, RealmList<Direction>>() {
                        // Directions reach this list in source order, because every inner source
                        // completes synchronously during subscription and flatMap has nothing to
                        // interleave.
                        @Override
                        public RealmList<Direction> call(List<Direction> guides) {
                            RealmList<Direction> list = new RealmList<Direction>();
                            list.addAll(guides);
                            return list;
                        }
                    }).toBlocking().first();
            d.setDirections(directions);
        }
        return d;
    }
}
