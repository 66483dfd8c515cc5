/*
 * Shows a list of strings in a RecyclerView, loading the first string as an image and showing each
 * later string as text. getItemViewType maps position 0 to IMAGE_ITEM and every other position to
 * TEXT_ITEM. onCreateViewHolder builds the matching holder from the base class, and
 * onBindViewHolder passes dataSource.get(position) to that holder's view.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quarilin.android.view.AboutItemView_;
import com.quarilin.android.view.ImageWithProgressView_;

import java.util.List;

public class AboutVariationAdapter extends BaseAboutAdapter {

    private List<String> dataSource;

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the adapter after setting a
     * new list.
     */
    public void setDataSource(List<String> dataSource){
        this.dataSource = dataSource;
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
        if(IMAGE_ITEM == itemViewType){
            ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
            imageItemHolder.imageWithProgressView.bind(dataSource.get(position));
        } else if(TEXT_ITEM == itemViewType){
            TextItemHolder textItemHolder = (TextItemHolder) holder;
            textItemHolder.aboutItemView.bind(dataSource.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never reads the list before it is set.
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with ["img", "a", "b"] position 0 is IMAGE_ITEM and positions 1 and 2 are
        // TEXT_ITEM.
        return position == 0 ? IMAGE_ITEM : TEXT_ITEM;
    }
}
