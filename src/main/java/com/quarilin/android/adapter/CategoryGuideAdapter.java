/*
 * Shows a category's details as a list: the image at position 0, the HTML description at position
 * 1, then one text row per guide section. Section i sits at position i + 2, and both the count and
 * the binding apply this offset through COUNT_FOR_IMAGE_AND_DESCRIPTION. Setting the details does
 * not notify the adapter.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quarilin.android.pojo.merge.CategoryGuideSection;
import com.quarilin.android.pojo.merge.DetailsCategory;
import com.quarilin.android.view.AboutItemView_;
import com.quarilin.android.view.ImageWithProgressView_;

import java.util.List;

public class CategoryGuideAdapter extends BaseAboutAdapter {

    /**
     * Rows placed before the sections: one image and one description.
     */
    private static final int COUNT_FOR_IMAGE_AND_DESCRIPTION = 2;

    private DetailsCategory detailsCategory;

    private static final int IMAGE_POSITION = 0;
    private static final int DESC_POSITION = 1;

    public void setDetailsCategory(DetailsCategory detailsCategory) {
        this.detailsCategory = detailsCategory;
    }

    private List<CategoryGuideSection> getCategorySelections(){
        return detailsCategory != null
                ? detailsCategory.getSections()
                : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return IMAGE_ITEM == viewType
                ? new ImageItemHolder(ImageWithProgressView_.build(parent.getContext()))
                : TEXT_ITEM == viewType
                ? new TextItemHolder(AboutItemView_.build(parent.getContext()))
                : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final int itemViewType =  getItemViewType(position);
        if (IMAGE_ITEM == itemViewType && position == IMAGE_POSITION){
            ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
            // Reads the medium image URL. This branch is reached only when the count is above
            // zero, which requires detailsCategory to be set.
            imageItemHolder.imageWithProgressView.bind(detailsCategory.getImageURL().getImageMedium());
        } else if(TEXT_ITEM == itemViewType && position == DESC_POSITION){
            TextItemHolder textItemHolder = (TextItemHolder) holder;
            textItemHolder.aboutItemView.bind(detailsCategory.getDescriptionHtml());
        } else if (TEXT_ITEM == itemViewType){
            final TextItemHolder textItemHolder = (TextItemHolder) holder;
            if (getCategorySelections() != null && !getCategorySelections().isEmpty() && validIndexByPosition(position)){
                // For example, position 4 binds section index 2.
                textItemHolder.aboutItemView.bind(getCategorySelections().get(position-COUNT_FOR_IMAGE_AND_DESCRIPTION));
            }
        }
    }

    @Override
    public int getItemCount() {
        return detailsCategory != null
                ? calculateCount()
                : 0;
    }

    /**
     * For example, three sections give 5 rows. A null sections list still gives 2 rows, for the
     * image and the description.
     */
    private int calculateCount(){
        int count = 0;
        count = getCategorySelections() != null
                ? getCategorySelections().size()
                : 0;
        return count + COUNT_FOR_IMAGE_AND_DESCRIPTION;
    }

    /**
     * Takes an adapter position, not a list index, and is true only when position - 2 falls within
     * 0 to size - 1.
     */
    private boolean validIndexByPosition(int index){
        int size = getCategorySelections() != null ? getCategorySelections().size() : 0;
        return (index-COUNT_FOR_IMAGE_AND_DESCRIPTION) >= 0 &&
                (index-COUNT_FOR_IMAGE_AND_DESCRIPTION) < size;
    }

    @Override
    public int getItemViewType(int position) {
        return position == IMAGE_POSITION ? IMAGE_ITEM : TEXT_ITEM;
    }
}
