/*
 * Maps a recipe feed page DTO into a RecipeFeed that holds the previous and next page URLs and a
 * numeric type, and returns null for null input.
 */
package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.pojo.dto.recipes.RecipesFeedDTO;
import com.quarilin.android.pojo.merge.RecipeFeed;

import rx.functions.Func1;

public class RecipeFeedMapper implements Func1<RecipesFeedDTO, RecipeFeed> {

    @Override
    public RecipeFeed call(RecipesFeedDTO recipeFeedPageDTO) {
        RecipeFeed recipeFeed = null;
        if (recipeFeedPageDTO != null) {
            recipeFeed = new RecipeFeed();

            recipeFeed.setPrevPageUrl(recipeFeedPageDTO.getPrevPageStr());
            recipeFeed.setNextPageUrl(recipeFeedPageDTO.getNextPageStr());

            // The type is 1 only for exactly "general"; any other value, including null, gives 0.
            // Calling equals on the constant keeps a null type from throwing.
            recipeFeed.setType("general".equals(recipeFeedPageDTO.getType()) ?
                    1 : 0);
        }

        return recipeFeed;
    }

}
