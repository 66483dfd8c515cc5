/*
 * Adapts RecipesApi responses into the app's merged model objects. A search page or a recipe's
 * details takes one request. That request is cached and fed into several private map helpers, each
 * of which extracts and converts one part of the response. zip then joins the parts into a
 * RecipePage or a Guide. Category and collection lists are flattened, mapped item by item and
 * regathered, and collections are sorted by their own compareTo. An error from the request or from
 * any mapper fails the whole result.
 */
package com.quarilin.android.net;

import com.quarilin.android.mapper.json.recipe.AuthorFromUserMapper;
import com.quarilin.android.mapper.json.recipe.CategoryFromRecipeMapper;
import com.quarilin.android.mapper.json.recipe.CollectionMapper;
import com.quarilin.android.mapper.json.recipe.DirectionFromRecipeMapper;
import com.quarilin.android.mapper.json.recipe.DirestionFromFinishStepMapper;
import com.quarilin.android.mapper.json.recipe.GuideFromRecipeMapper;
import com.quarilin.android.mapper.json.recipe.IngredientFromRecipeMapper;
import com.quarilin.android.mapper.json.recipe.RecipeFeedMapper;
import com.quarilin.android.mapper.json.recipe.StepFromRecipeMapper;
import com.quarilin.android.pojo.dto.recipes.CategoryDTO;
import com.quarilin.android.pojo.dto.recipes.CollectionDTO;
import com.quarilin.android.pojo.dto.recipes.DetailsRecipeDTO;
import com.quarilin.android.pojo.dto.recipes.FinishStepsDTO;
import com.quarilin.android.pojo.dto.recipes.RecipeDTO;
import com.quarilin.android.pojo.dto.recipes.RecipesFeedDTO;
import com.quarilin.android.pojo.dto.recipes.RecipesPageDTO;
import com.quarilin.android.pojo.dto.recipes.StepDTO;
import com.quarilin.android.pojo.dto.recipes.UserDTO;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Ingredient;
import com.quarilin.android.pojo.merge.RecipeFeed;
import com.quarilin.android.pojo.merge.RecipePage;
import com.quarilin.android.pojo.po.RecipesPageRequestParameters;
import com.velvetro.common.Logger;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.functions.Func6;

import io.realm.RealmList;

import java.util.List;

public class RecipeApiClientImpl implements RecipeApiClient {

    /**
     * Log tag for the loaded page and details messages.
     */
    private static final String TAG = RecipeApiClientImpl.class.getSimpleName();
    private RecipesApi recipesApi;

    public RecipeApiClientImpl(RecipesApi recipesApi) {
        this.recipesApi = recipesApi;
    }

    @Override
    public Observable<RecipePage> loadRecipesByPage(final RecipesPageRequestParameters requestParameters) {
        // Retrofit observables are cold, and zip subscribes to all four helpers. cache() makes
        // them share one HTTP request and replay its single response, instead of each firing its
        // own request.
        final Observable<RecipesPageDTO> responseObservable = recipesApi
                .loadRecipesByPage(requestParameters.getPage(), requestParameters.getLimit(), requestParameters.getQuery(),
                        requestParameters.getCategoriesId(), requestParameters.getUserId(),
                        requestParameters.getType(), requestParameters.getCollectionId())
                .cache();

        // Each helper emits exactly one value, so zip emits exactly one RecipePage. An error in
        // any helper errors the whole page.
        return Observable
                .zip(
                        mapCategory(responseObservable),
                        mapRecipeFeed(responseObservable),
                        mapAuthor(responseObservable),
                        mapGuides(responseObservable),
                        new Func4<Category, RecipeFeed, Author, RealmList<Guide>, RecipePage>() {
                            @Override
                            public RecipePage call(Category category, RecipeFeed recipeFeed, Author author, RealmList<Guide> guides) {
                                RecipePage recipePage = new RecipePage();
                                recipePage.setPageNumber(requestParameters.getPage());
                                recipePage.setCategory(category);
                                // Derive the current page URL from the next page URL
                                String currentUrl = recipeFeed.getNextPageUrl().replaceAll("page=[^&]+", "page=" + requestParameters.getPage());
                                // The same string serves as the page identifier and as the feed's
                                // current URL.
                                recipePage.setIdentifier(currentUrl);
                                recipeFeed.setCurrentUrl(currentUrl);
                                recipePage.setRecipeFeed(recipeFeed);
                                recipePage.setAuthor(author);
                                recipePage.setGuides(guides);
                                Logger.d(TAG, "Loaded page: " + recipePage);
                                return recipePage;
                            }
                        }
                );
    }

    @Override
    public Observable<Guide> loadDetailsRecipe(String uuid) {
        // cache() lets the six helpers below share one details request instead of issuing six.
        final Observable<DetailsRecipeDTO> responseObservable = recipesApi.loadDetailsRecipe(uuid).cache();
        // Every helper ends in a single emission (toList always emits, even for empty lists), so
        // zip produces exactly one Guide per response.
        return Observable
                .zip(
                        mapGuide(responseObservable),
                        mapCategoryDetails(responseObservable),
                        mapAuthorDetails(responseObservable),
                        mapDirections(responseObservable),
                        mapIngredients(responseObservable),
                        mapFinishSteps(responseObservable),
                        new Func6<Guide, Category, Author, Direction, RealmList<Ingredient>, RealmList<Direction>, Guide>() {
                            @Override
                            public Guide call(Guide guide, Category category, Author author, Direction direction,
                                              RealmList<Ingredient> ingredients, RealmList<Direction> directions) {
                                guide.setCategory(category);
                                guide.setAuthor(author);
                                guide.setIngredients(ingredients);
                                // The single Direction built from the recipe's step list is placed
                                // first, ahead of the finish-step Directions, which mapFinishSteps
                                // numbered from 2.
                                directions.add(0, direction);
                                guide.setDirections(directions);
                                Logger.d(TAG, "Loaded details: " + guide);
                                return guide;
                            }
                        }
                );
    }

    @Override
    public Observable<Guide> loadDetailsRecipeForSlug(String slug) {
        // Same flow as loadDetailsRecipe, only looked up by slug. Its combiner is a copy, so keep
        // the two in step to build identical Guides.
        final Observable<DetailsRecipeDTO> responseObservable = recipesApi.loadDetailsRecipeForSlug(slug).cache();
        return Observable
                .zip(
                        mapGuide(responseObservable),
                        mapCategoryDetails(responseObservable),
                        mapAuthorDetails(responseObservable),
                        mapDirections(responseObservable),
                        mapIngredients(responseObservable),
                        mapFinishSteps(responseObservable),
                        new Func6<Guide, Category, Author, Direction, RealmList<Ingredient>, RealmList<Direction>, Guide>() {
                            @Override
                            public Guide call(Guide guide, Category category, Author author, Direction direction,
                                              RealmList<Ingredient> ingredients, RealmList<Direction> directions) {
                                guide.setCategory(category);
                                guide.setAuthor(author);
                                guide.setIngredients(ingredients);
                                directions.add(0, direction);
                                guide.setDirections(directions);
                                Logger.d(TAG, "Loaded details: " + guide);
                                return guide;
                            }
                        }
                );
    }
    @Override
    public Observable<List<Category>> loadCategories() {
        // The list is flattened so each CategoryDTO passes through the mapper on its own, then
        // toList regathers them. An empty response gives an empty list.
        return recipesApi.loadCategories()
                .flatMap(new Func1<List<CategoryDTO>, Observable<CategoryDTO>>() {
                    @Override
                    public Observable<CategoryDTO> call(List<CategoryDTO> categoryDTOs) {
                        return Observable.from(categoryDTOs);
                    }
                })
                .map(new CategoryFromRecipeMapper())
                .toList();
    }

    @Override
    public Observable<List<Collection>> loadCollections() {
        // The time is taken when loadCollections is called, not when the result is subscribed to.
        // Every collection in the result is mapped with this same timestamp, and resubscribing to
        // the returned Observable reuses it.
        final long time = System.currentTimeMillis();
        return recipesApi.loadCollections()
                .flatMap(new Func1<List<CollectionDTO>, Observable<CollectionDTO>>() {
                    @Override
                    public Observable<CollectionDTO> call(List<CollectionDTO> collectionDTOs) {
                        return Observable.from(collectionDTOs);
                    }
                })
                .map(new CollectionMapper(time))
                .toSortedList(new Func2<Collection, Collection, Integer>() {
                    @Override
                    public Integer call(Collection collection, Collection collection2) {
                        return collection.compareTo(collection2);
                    }
                });
    }

    /**
     * Pulls the recipe out of the details response and maps it to the Guide that the combiner then
     * fills in.
     */
    private Observable<Guide> mapGuide(Observable<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .map(new Func1<DetailsRecipeDTO, RecipeDTO>() {
                    @Override
                    public RecipeDTO call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getRecipe();
                    }
                }).map(new GuideFromRecipeMapper());
    }

    /**
     * Maps the details response's category with the same mapper used for search pages and the
     * category list.
     */
    private Observable<Category> mapCategoryDetails(Observable<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .map(new Func1<DetailsRecipeDTO, CategoryDTO>() {
                    @Override
                    public CategoryDTO call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getCategory();
                    }
                })
                .map(new CategoryFromRecipeMapper());
    }

    /**
     * Maps the recipe's user to the Author attached to the Guide.
     */
    private Observable<Author> mapAuthorDetails(Observable<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .map(new Func1<DetailsRecipeDTO, UserDTO>() {
                    @Override
                    public UserDTO call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getUser();
                    }
                })
                .map(new AuthorFromUserMapper());
    }

    /**
     * Ingredients arrive as StepDTOs and end up as one RealmList of Ingredient, the type
     * Guide.setIngredients takes.
     */
    private Observable<RealmList<Ingredient>> mapIngredients(Observable<DetailsRecipeDTO> responseObservable) {

        return responseObservable
                .map(new Func1<DetailsRecipeDTO, List<StepDTO>>() {
                    @Override
                    public List<StepDTO> call(DetailsRecipeDTO detailsRecipeDTO) {
                        // These StepDTOs belong to the cached response, so setting their sort
                        // order below changes that shared instance.
                        return detailsRecipeDTO.getIngredient();
                    }
                })
                .flatMap(new Func1<List<StepDTO>, Observable<StepDTO>>() {
                    @Override
                    public Observable<StepDTO> call(List<StepDTO> stepDTOs) {
                        // Pairing with range(1, size) numbers ingredients by position, so three
                        // steps get sort orders 1, 2 and 3. An empty list makes range emit
                        // nothing, giving no ingredients.
                        return Observable.zip(
                                Observable.from(stepDTOs), Observable.range(1, stepDTOs.size()),
                                new Func2<StepDTO, Integer, StepDTO>() {
                                    @Override
                                    public StepDTO call(StepDTO stepDTO, Integer integer) {
                                        stepDTO.setSortOrder(integer);
                                        return stepDTO;
                                    }
                                });
                    }
                })
                .map(new IngredientFromRecipeMapper())
                .toList()
                .map(new Func1<List<Ingredient>, RealmList<Ingredient>>() {
                    @Override
                    public RealmList<Ingredient> call(List<Ingredient> ingredients) {
                        // The mapped ingredients arrive here as one List and are copied into a new
                        // RealmList.
                        RealmList<Ingredient> ingredientRealmList = new RealmList<>();
                        ingredientRealmList.addAll(ingredients);
                        return ingredientRealmList;
                    }
                });
    }

    /**
     * Builds one Direction from the whole list of recipe steps, not one per step.
     */
    private Observable<Direction> mapDirections(Observable<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .map(new Func1<DetailsRecipeDTO, List<StepDTO>>() {
                    @Override
                    public List<StepDTO> call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getDirections();
                    }
                })
                .flatMap(new Func1<List<StepDTO>, Observable<StepDTO>>() {
                    @Override
                    public Observable<StepDTO> call(List<StepDTO> stepDTOs) {
                        // Steps are numbered from 1 by position, the same way as ingredients.
                        return Observable.zip(
                                Observable.from(stepDTOs), Observable.range(1, stepDTOs.size()),
                                new Func2<StepDTO, Integer, StepDTO>() {
                                    @Override
                                    public StepDTO call(StepDTO stepDTO, Integer integer) {
                                        stepDTO.setSortOrder(integer);
                                        return stepDTO;
                                    }
                                });
                    }
                })
                .map(new StepFromRecipeMapper())
                .toList()
                .map(new DirectionFromRecipeMapper());
    }

    /**
     * Each finish step becomes its own Direction, collected into one RealmList for the combiner.
     */
    private Observable<RealmList<Direction>> mapFinishSteps(Observable<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .map(new Func1<DetailsRecipeDTO, List<FinishStepsDTO>>() {
                    @Override
                    public List<FinishStepsDTO> call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getFinishSteps();
                    }
                })
                .flatMap(new Func1<List<FinishStepsDTO>, Observable<FinishStepsDTO>>() {
                    @Override
                    public Observable<FinishStepsDTO> call(List<FinishStepsDTO> finishStepsDTOs) {
                        // Finish steps are numbered from 2, so two finish steps get 2 and 3. The
                        // combiner inserts the main Direction at index 0, ahead of them.
                        return Observable.zip(
                                Observable.from(finishStepsDTOs), Observable.range(2, finishStepsDTOs.size()),
                                new Func2<com.quarilin.android.pojo.dto.recipes.FinishStepsDTO, Integer, com.quarilin.android.pojo.dto.recipes.FinishStepsDTO>() {
                                    @Override
                                    public com.quarilin.android.pojo.dto.recipes.FinishStepsDTO call(com.quarilin.android.pojo.dto.recipes.FinishStepsDTO finishStepsDTO, Integer integer) {
                                        finishStepsDTO.setSortOrder(integer);
                                        return finishStepsDTO;
                                    }
                                });
                    }
                })
                .map(new DirestionFromFinishStepMapper())
                .toList()
                .map(new Func1<List<Direction>, RealmList<Direction>>() {
                    @Override
                    public RealmList<Direction> call(List<Direction> directions) {
                        RealmList<Direction> directionsRealm = new RealmList<>();
                        // The mapped directions arrive here as one List and are copied into a new
                        // RealmList.
                        directionsRealm.addAll(directions);
                        return directionsRealm;
                    }
                });
    }

    /**
     * Extracts the page's category DTO and maps it for RecipePage.setCategory.
     */
    private Observable<Category> mapCategory(Observable<RecipesPageDTO> responseObservable) {
        return responseObservable
                .map(new Func1<RecipesPageDTO, CategoryDTO>() {
                    @Override
                    public CategoryDTO call(RecipesPageDTO recipesPageDTO) {
                        return recipesPageDTO.getCategoryDTO();
                    }
                })
                .map(new CategoryFromRecipeMapper());
    }

    /**
     * Maps the page's feed. The combiner then reads its next page URL to derive the current URL.
     */
    private Observable<RecipeFeed> mapRecipeFeed(Observable<RecipesPageDTO> responseObservable) {
        return responseObservable
                .map(new Func1<RecipesPageDTO, RecipesFeedDTO>() {
                    @Override
                    public RecipesFeedDTO call(RecipesPageDTO recipesPageDTO) {
                        return recipesPageDTO.getFeed();
                    }
                }).map(new RecipeFeedMapper());
    }

    /**
     * Maps the page's user to the Author set on the RecipePage.
     */
    private Observable<Author> mapAuthor(Observable<RecipesPageDTO> responseObservable) {
        return responseObservable
                .map(new Func1<RecipesPageDTO, UserDTO>() {
                    @Override
                    public UserDTO call(RecipesPageDTO recipesPageDTO) {
                        return recipesPageDTO.getUser();
                    }
                }).map(new AuthorFromUserMapper());
    }

    /**
     * The recipes on the page become Guides, copied into a new RealmList for RecipePage.setGuides.
     */
    private Observable<RealmList<Guide>> mapGuides(Observable<RecipesPageDTO> responseObservable) {
        return responseObservable
                .map(new Func1<RecipesPageDTO, List<RecipeDTO>>() {
                    @Override
                    public List<RecipeDTO> call(RecipesPageDTO recipesPageDTO) {
                        return recipesPageDTO.getRecipes();
                    }
                })
                .flatMap(new Func1<List<RecipeDTO>, Observable<RecipeDTO>>() {
                    @Override
                    public Observable<RecipeDTO> call(List<RecipeDTO> recipeDTOs) {
                        // Flattening lets GuideFromRecipeMapper convert each recipe separately. An
                        // empty recipe list ends as an empty RealmList, not as a missing value.
                        return Observable.from(recipeDTOs);
                    }
                })
                .map(new GuideFromRecipeMapper())
                .toList()
                .map(new Func1<List<Guide>, RealmList<Guide>>() {
                    @Override
                    public RealmList<Guide> call(List<Guide> guides) {
                        RealmList<Guide> realmList = new RealmList<>();
                        realmList.addAll(guides);
                        return realmList;
                    }
                });
    }
}
