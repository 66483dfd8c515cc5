/*
 * Maps a recipe DTO into a Guide of type 1, copying rating, ratings count, name as title,
 * description as HTML about text, servings and slug. One ImageURL is built from the small and
 * medium images. A single default Variation carries the temperatures and cooking time. The author
 * comes from AuthorFromUserMapper applied to the recipe's user, and null input yields null.
 */
package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.common.Utils;
import com.quarilin.android.pojo.dto.recipes.RecipeDTO;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.ImageURL;
import com.quarilin.android.pojo.merge.Variation;

import rx.functions.Func1;

import io.realm.RealmList;

public class GuideFromRecipeMapper implements Func1<RecipeDTO, Guide> {
    @Override
    public Guide call(RecipeDTO recipeDTO) {
        Guide guide = null;
        if (recipeDTO != null) {
            guide = new Guide();
            guide.setIdentifier(recipeDTO.getId());
            guide.setRating(recipeDTO.getRating());
            guide.setRatingsCount(recipeDTO.getRatingsCount());

            guide.setTitle(recipeDTO.getName());
            guide.setHtmlAbout(recipeDTO.getDescription());
            guide.setType(1);

            guide.setServings(recipeDTO.getServings());

            guide.setSlug(recipeDTO.getSlug());

            ImageURL imageURL = new ImageURL();
            // The image identifier is the recipe id itself rather than a hash, and the large image
            // field is left unset.
            imageURL.setIdentifier(recipeDTO.getId());
            imageURL.setImageSmall(recipeDTO.getImageSmall());
            imageURL.setImageMedium(recipeDTO.getImageMedium());

            guide.setImageURL(imageURL);

            Variation variation = new Variation();
            variation.setIdentifier(recipeDTO.getId());
            // The guide and its variation share this same ImageURL object.
            variation.setImageURL(imageURL);
            variation.setTemperatureCelcius(recipeDTO.getTempC());
            variation.setTemperatureFahrenheit(recipeDTO.getTempF());
            // The recipe's cooking time goes through Utils.minutesToSeconds before it is stored as
            // the variation's duration.
            variation.setDurationSecond(Utils.minutesToSeconds(recipeDTO.getCookingTime()));
            // As the only variation in the list, it is marked as the default.
            variation.setVarDefault(true);

            RealmList<Variation> variations = new RealmList<>();
            variations.add(variation);
            guide.setVariations(variations);

            AuthorFromUserMapper userMapper = new AuthorFromUserMapper();
            // A recipe with a null user ends up with a null author, because the author mapper
            // returns null for null input.
            Author author = userMapper.call(recipeDTO.getUser());
            guide.setAuthor(author);
        }

        return guide;
    }
}
