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

import g.d_2;
import g.c.Func1;
import g.c.Func2;
import g.c.Func4;
import g.c.Func6;

import io.realm.ah;

import java.util.List;

/**
 * Each RecipesApi response is split by small map helpers, one per model part, and then recombined,
 * so a single DTO feeds several parts of the result.
 */
public class RecipeApiClientImpl implements RecipeApiClient {

    private static final String TAG = RecipeApiClientImpl.class.getSimpleName();
    private RecipesApi recipesApi;

    public RecipeApiClientImpl(RecipesApi recipesApi) {
        this.recipesApi = recipesApi;
    }

    @Override
    public d_2<RecipePage> loadRecipesByPage(final RecipesPageRequestParameters requestParameters) {
        // This same response source goes to all four helpers below, and the combiner gets one
        // value from each.
        final d_2<RecipesPageDTO> responseObservable = recipesApi
                .loadRecipesByPage(requestParameters.getPage(), requestParameters.getLimit(), requestParameters.getQuery(),
                        requestParameters.getCategoriesId(), requestParameters.getUserId(),
                        requestParameters.getType(), requestParameters.getCollectionId())
                .c();

        return d_2
                .a(
                        mapCategory(responseObservable),
                        mapRecipeFeed(responseObservable),
                        mapAuthor(responseObservable),
                        mapGuides(responseObservable),
                        new Func4<Category, RecipeFeed, Author, ah<Guide>, RecipePage>() {
                            @Override
                            public RecipePage call(Category category, RecipeFeed recipeFeed, Author author, ah<Guide> guides) {
                                RecipePage recipePage = new RecipePage();
                                // The page number comes from the request, not from the response.
                                recipePage.setPageNumber(requestParameters.getPage());
                                recipePage.setCategory(category);
                                // Derive the current page URL from the next page URL
                                String currentUrl = recipeFeed.getNextPageUrl().replaceAll("page=[^&]+", "page=" + requestParameters.getPage());
                                // The page is identified by its own URL. With a next URL
                                // "search.json?page=3&limit=20" and requested page 2, the
                                // identifier becomes "search.json?page=2&limit=20". A URL without
                                // "page=" is kept unchanged.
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
    public d_2<Guide> loadDetailsRecipe(String uuid) {
        // Guide, category, author, directions, ingredients and finish steps are all read from this
        // one response.
        final d_2<DetailsRecipeDTO> responseObservable = recipesApi.loadDetailsRecipe(uuid).c();
        return d_2
                .a(
                        mapGuide(responseObservable),
                        mapCategoryDetails(responseObservable),
                        mapAuthorDetails(responseObservable),
                        mapDirections(responseObservable),
                        mapIngredients(responseObservable),
                        mapFinishSteps(responseObservable),
                        new Func6<Guide, Category, Author, Direction, ah<Ingredient>, ah<Direction>, Guide>() {
                            @Override
                            public Guide call(Guide guide, Category category, Author author, Direction direction,
                                              ah<Ingredient> ingredients, ah<Direction> directions) {
                                // The Guide from mapGuide is filled in and returned; no new Guide
                                // is created.
                                guide.setCategory(category);
                                guide.setAuthor(author);
                                guide.setIngredients(ingredients);
                                directions.a(0, direction);
                                guide.setDirections(directions);
                                Logger.d(TAG, "Loaded details: " + guide);
                                return guide;
                            }
                        }
                );
    }

    @Override
    public d_2<Guide> loadDetailsRecipeForSlug(String slug) {
        // Same assembly as loadDetailsRecipe; only the request differs.
        final d_2<DetailsRecipeDTO> responseObservable = recipesApi.loadDetailsRecipeForSlug(slug).c();
        return d_2
                .a(
                        mapGuide(responseObservable),
                        mapCategoryDetails(responseObservable),
                        mapAuthorDetails(responseObservable),
                        mapDirections(responseObservable),
                        mapIngredients(responseObservable),
                        mapFinishSteps(responseObservable),
                        new Func6<Guide, Category, Author, Direction, ah<Ingredient>, ah<Direction>, Guide>() {
                            @Override
                            public Guide call(Guide guide, Category category, Author author, Direction direction,
                                              ah<Ingredient> ingredients, ah<Direction> directions) {
                                guide.setCategory(category);
                                guide.setAuthor(author);
                                guide.setIngredients(ingredients);
                                directions.a(0, direction);
                                guide.setDirections(directions);
                                Logger.d(TAG, "Loaded details: " + guide);
                                return guide;
                            }
                        }
                );
    }
    @Override
    public d_2<List<Category>> loadCategories() {
        // Each CategoryDTO is mapped on its own by CategoryFromRecipeMapper, then gathered back
        // into the returned list.
        return recipesApi.loadCategories()
                .b(new Func1<List<CategoryDTO>, d_2<CategoryDTO>>() {
                    @Override
                    public d_2<CategoryDTO> call(List<CategoryDTO> categoryDTOs) {
                        return d_2.a(categoryDTOs);
                    }
                })
                .c(new CategoryFromRecipeMapper())
                .g();
    }

    @Override
    public d_2<List<Collection>> loadCollections() {
        // Read once, so CollectionMapper gets the same time for every collection in this load.
        final long time = System.currentTimeMillis();
        return recipesApi.loadCollections()
                .b(new Func1<List<CollectionDTO>, d_2<CollectionDTO>>() {
                    @Override
                    public d_2<CollectionDTO> call(List<CollectionDTO> collectionDTOs) {
                        return d_2.a(collectionDTOs);
                    }
                })
                .c(new CollectionMapper(time))
                .a(new Func2<Collection, Collection, Integer>() {
                    @Override
                    public Integer call(Collection collection, Collection collection2) {
                        return collection.compareTo(collection2);
                    }
                });
    }

    /**
     * Only the recipe part of the details response becomes the Guide; the other parts are added by
     * the combiner.
     */
    private d_2<Guide> mapGuide(d_2<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .c(new Func1<DetailsRecipeDTO, RecipeDTO>() {
                    @Override
                    public RecipeDTO call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getRecipe();
                    }
                }).c(new GuideFromRecipeMapper());
    }

    private d_2<Category> mapCategoryDetails(d_2<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .c(new Func1<DetailsRecipeDTO, CategoryDTO>() {
                    @Override
                    public CategoryDTO call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getCategory();
                    }
                })
                .c(new CategoryFromRecipeMapper());
    }

    private d_2<Author> mapAuthorDetails(d_2<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .c(new Func1<DetailsRecipeDTO, UserDTO>() {
                    @Override
                    public UserDTO call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getUser();
                    }
                })
                .c(new AuthorFromUserMapper());
    }

    /**
     * Ingredients arrive as StepDTOs and end up as one ah of Ingredient, the type
     * Guide.setIngredients takes.
     */
    private d_2<ah<Ingredient>> mapIngredients(d_2<DetailsRecipeDTO> responseObservable) {

        return responseObservable
                .c(new Func1<DetailsRecipeDTO, List<StepDTO>>() {
                    @Override
                    public List<StepDTO> call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getIngredient();
                    }
                })
                .b(new Func1<List<StepDTO>, d_2<StepDTO>>() {
                    @Override
                    public d_2<StepDTO> call(List<StepDTO> stepDTOs) {
                        // The Func2 writes into each StepDTO the Integer it is paired with, from a
                        // source built from 1 and the list size. Since this happens before
                        // IngredientFromRecipeMapper runs, the mapper sees the new sort order.
                        return d_2.b(
                                d_2.a(stepDTOs), d_2.a(1, stepDTOs.size()),
                                new Func2<StepDTO, Integer, StepDTO>() {
                                    @Override
                                    public StepDTO call(StepDTO stepDTO, Integer integer) {
                                        // Changes the DTO itself, not a copy.
                                        stepDTO.setSortOrder(integer);
                                        return stepDTO;
                                    }
                                });
                    }
                })
                .c(new IngredientFromRecipeMapper())
                .g()
                .c(new Func1<List<Ingredient>, ah<Ingredient>>() {
                    @Override
                    public ah<Ingredient> call(List<Ingredient> ingredients) {
                        // The mapped ingredients arrive here as one List and are copied into a new
                        // ah.
                        ah<Ingredient> ingredientRealmList = new ah<>();
                        ingredientRealmList.addAll(ingredients);
                        return ingredientRealmList;
                    }
                });
    }

    /**
     * Direction steps are numbered the same way as ingredients and mapped one by one by
     * StepFromRecipeMapper. DirectionFromRecipeMapper then turns the whole list into a single
     * Direction.
     */
    private d_2<Direction> mapDirections(d_2<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .c(new Func1<DetailsRecipeDTO, List<StepDTO>>() {
                    @Override
                    public List<StepDTO> call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getDirections();
                    }
                })
                .b(new Func1<List<StepDTO>, d_2<StepDTO>>() {
                    @Override
                    public d_2<StepDTO> call(List<StepDTO> stepDTOs) {
                        return d_2.b(
                                d_2.a(stepDTOs), d_2.a(1, stepDTOs.size()),
                                new Func2<StepDTO, Integer, StepDTO>() {
                                    @Override
                                    public StepDTO call(StepDTO stepDTO, Integer integer) {
                                        stepDTO.setSortOrder(integer);
                                        return stepDTO;
                                    }
                                });
                    }
                })
                .c(new StepFromRecipeMapper())
                .g()
                .c(new DirectionFromRecipeMapper());
    }

    /**
     * Each finish step becomes its own Direction, collected into one ah for the combiner.
     */
    private d_2<ah<Direction>> mapFinishSteps(d_2<DetailsRecipeDTO> responseObservable) {
        return responseObservable
                .c(new Func1<DetailsRecipeDTO, List<FinishStepsDTO>>() {
                    @Override
                    public List<FinishStepsDTO> call(DetailsRecipeDTO detailsRecipeDTO) {
                        return detailsRecipeDTO.getFinishSteps();
                    }
                })
                .b(new Func1<List<FinishStepsDTO>, d_2<FinishStepsDTO>>() {
                    @Override
                    public d_2<FinishStepsDTO> call(List<FinishStepsDTO> finishStepsDTOs) {
                        return d_2.b(
                                d_2.a(finishStepsDTOs), d_2.a(2, finishStepsDTOs.size()),
                                new Func2<com.quarilin.android.pojo.dto.recipes.FinishStepsDTO, Integer, com.quarilin.android.pojo.dto.recipes.FinishStepsDTO>() {
                                    @Override
                                    public com.quarilin.android.pojo.dto.recipes.FinishStepsDTO call(com.quarilin.android.pojo.dto.recipes.FinishStepsDTO finishStepsDTO, Integer integer) {
                                        finishStepsDTO.setSortOrder(integer);
                                        return finishStepsDTO;
                                    }
                                });
                    }
                })
                .c(new DirestionFromFinishStepMapper())
                .g()
                .c(new Func1<List<Direction>, ah<Direction>>() {
                    @Override
                    public ah<Direction> call(List<Direction> directions) {
                        ah<Direction> directionsRealm = new ah<>();
                        // The mapped directions arrive here as one List and are copied into a new
                        // ah.
                        directionsRealm.addAll(directions);
                        return directionsRealm;
                    }
                });
    }

    /**
     * The category of the search page, if the response carries one, mapped the same way as in the
     * details calls.
     */
    private d_2<Category> mapCategory(d_2<RecipesPageDTO> responseObservable) {
        return responseObservable
                .c(new Func1<RecipesPageDTO, CategoryDTO>() {
                    @Override
                    public CategoryDTO call(RecipesPageDTO recipesPageDTO) {
                        return recipesPageDTO.getCategoryDTO();
                    }
                })
                .c(new CategoryFromRecipeMapper());
    }

    private d_2<RecipeFeed> mapRecipeFeed(d_2<RecipesPageDTO> responseObservable) {
        return responseObservable
                .c(new Func1<RecipesPageDTO, RecipesFeedDTO>() {
                    @Override
                    public RecipesFeedDTO call(RecipesPageDTO recipesPageDTO) {
                        return recipesPageDTO.getFeed();
                    }
                }).c(new RecipeFeedMapper());
    }

    private d_2<Author> mapAuthor(d_2<RecipesPageDTO> responseObservable) {
        return responseObservable
                .c(new Func1<RecipesPageDTO, UserDTO>() {
                    @Override
                    public UserDTO call(RecipesPageDTO recipesPageDTO) {
                        return recipesPageDTO.getUser();
                    }
                }).c(new AuthorFromUserMapper());
    }

    /**
     * The recipes on the page become Guides, copied into a new ah for RecipePage.setGuides.
     */
    private d_2<ah<Guide>> mapGuides(d_2<RecipesPageDTO> responseObservable) {
        return responseObservable
                .c(new Func1<RecipesPageDTO, List<RecipeDTO>>() {
                    @Override
                    public List<RecipeDTO> call(RecipesPageDTO recipesPageDTO) {
                        return recipesPageDTO.getRecipes();
                    }
                })
                .b(new Func1<List<RecipeDTO>, d_2<RecipeDTO>>() {
                    @Override
                    public d_2<RecipeDTO> call(List<RecipeDTO> recipeDTOs) {
                        return d_2.a(recipeDTOs);
                    }
                })
                .c(new GuideFromRecipeMapper())
                .g()
                .c(new Func1<List<Guide>, ah<Guide>>() {
                    @Override
                    public ah<Guide> call(List<Guide> guides) {
                        ah<Guide> realmList = new ah<>();
                        realmList.addAll(guides);
                        return realmList;
                    }
                });
    }
}
