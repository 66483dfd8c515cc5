/*
 * Converts a user DTO into an Author model, copying id, names, username as login, location and
 * info. It also attaches an ImageURL whose identifier is an MD5-based hash of "author" followed by
 * the user id. GuideFromRecipeMapper calls it directly to fill a guide's author.
 */
package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.pojo.dto.recipes.UserDTO;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.ImageURL;
import com.velvetro.common.Md5ValueGenerator;

import rx.functions.Func1;

public class AuthorFromUserMapper implements Func1<UserDTO, Author> {

    @Override
    public Author call(UserDTO userDTO) {
        // A null user gives a null author instead of an exception, so a recipe without a user
        // simply has no author.
        if (userDTO == null) return null;

        Author author = new Author();
        author.setIdentifier(userDTO.getId());
        author.setFirstName(userDTO.getFirstName());
        author.setLastName(userDTO.getLastName());
        author.setLogin(userDTO.getUsername());
        author.setLocation(userDTO.getLocation());
        author.setInfo(userDTO.getInfo());

        ImageURL imageURL = new ImageURL();
        Md5ValueGenerator intId = new Md5ValueGenerator();
        imageURL.setIdentifier(intId.generate("author" + userDTO.getId()));
        imageURL.setImageSmall(userDTO.getImageSmall());
        imageURL.setImage(userDTO.getImage());

        author.setImageURL(imageURL);

        return author;
    }

}
