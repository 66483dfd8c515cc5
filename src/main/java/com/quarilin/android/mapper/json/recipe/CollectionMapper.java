/*
 * Maps a collection DTO into a Collection model, copying title, subtitle, description, data URL,
 * type and sorting weight. The three image URLs are wrapped in an ImageURL keyed by a hash of
 * "collection " plus the id. Every collection mapped by one instance gets the same update time,
 * given to the constructor.
 */
package com.quarilin.android.mapper.json.recipe;

import com.quarilin.android.pojo.dto.recipes.CollectionDTO;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.pojo.merge.ImageURL;
import com.velvetro.common.Md5ValueGenerator;

import rx.functions.Func1;

public class CollectionMapper implements Func1<CollectionDTO, Collection> {

    /**
     * Timestamp written as the update time of each mapped collection; it stays fixed for the life
     * of the mapper instance.
     */
    private final long time;

    public CollectionMapper(long time) {
        this.time = time;
    }

    @Override
    public Collection call(CollectionDTO collectionDTO) {
        // There is no null check on the DTO here, so a null input fails with a
        // NullPointerException at the first getter.
        Collection collection = new Collection();
        collection.setIdentifier(collectionDTO.getId());
        collection.setTitle(collectionDTO.getTitle());
        collection.setSubtitle(collectionDTO.getSubtitle());
        collection.setDescription(collectionDTO.getDescription());

        ImageURL imageURL = new ImageURL();
        Md5ValueGenerator intId = new Md5ValueGenerator();
        // The hashed string includes a trailing space after the prefix, so the result differs from
        // a hash of "collection" joined directly to the id.
        imageURL.setIdentifier(intId.generate("collection " + collectionDTO.getId()));

        imageURL.setImage(collectionDTO.getImage());
        imageURL.setImageSmall(collectionDTO.getImageSmall());
        imageURL.setImageMedium(collectionDTO.getImageMedium());
        collection.setImage(imageURL);

        collection.setDataUrl(collectionDTO.getDataUrl());
        collection.setType(collectionDTO.getType());
        collection.setSortingWeight(collectionDTO.getSortingWeight());
        collection.setUpdateTime(time);

        return collection;
    }

}
