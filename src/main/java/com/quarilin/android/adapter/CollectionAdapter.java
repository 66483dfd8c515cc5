/*
 * Shows collections as rows sized so that MAX_COLLECTION_ITEMS_ON_SCREEN of them fill the parent's
 * height. onCreateViewHolder records the parent height, and onBindViewHolder computes the row
 * height once and reuses it. updateParentHeight clears that cached value whenever the parent
 * height changes. Clicks go through the base class position listener to the outside listener.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.view.CollectionView;
import com.quarilin.android.view.CollectionView_;

import java.util.AbstractList;

public class CollectionAdapter extends BaseClickableAdapter<CollectionAdapter.CollectionViewHolder, Collection> {

    public static final int MAX_COLLECTION_ITEMS_ON_SCREEN = 3;
    private int parentHeight;
    private AbstractList<Collection> collections;
    /**
     * Cached row height; 0 means it is recomputed on the next bind.
     */
    private int itemHeight;

    /**
     * Setter for the list
     * @param collections {@link Collection}
     * */
    public void setCollections(AbstractList<Collection> collections){
        this.collections = collections;
    }

    /**
     * Recalculate height of the item considering the number of visible items.
     * @param parentHeight Height of the ParentView
     * */
    public void updateParentHeight(int parentHeight){
        // A height of 0, as reported by a parent not yet laid out, is ignored so the last known
        // height stays in use. An unchanged height keeps the cached row height.
        if (parentHeight != 0 && parentHeight != this.parentHeight) {
            this.parentHeight = parentHeight;
            this.itemHeight = 0;
        }
    }

    @Override
    protected AbstractList<Collection> getData() {
        return collections;
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CollectionView view = CollectionView_.build(parent.getContext());
        // Runs on every holder creation, so a resized parent changes the row height for later
        // binds.
        updateParentHeight(parent.getHeight());
        return new CollectionViewHolder(view, positionClickListener);

    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        if(itemHeight == 0){
            // For example, a parent 900 px high gives 300 px rows, and integer division turns 1000
            // px into 333 px. If parentHeight is still 0, the row height is 0 and is recomputed on
            // the next bind.
            itemHeight = parentHeight / MAX_COLLECTION_ITEMS_ON_SCREEN;
        }
        final Collection collection = collections.get(position);

        CollectionView view = (CollectionView) holder.itemView;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
        view.setLayoutParams(layoutParams);
        view.bind(collection);
    }

    @Override
    public int getItemCount() {
        return collections != null ? collections.size() : 0;
    }

    /**
     * ViewHolder.
     * */
    public static class CollectionViewHolder extends RecyclerView.ViewHolder {
        public CollectionViewHolder(View itemView, final BaseClickableAdapter.PositionClickListener positionClickListener) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positionClickListener != null) {
                        int position = getAdapterPosition();
                        // Negative positions, including NO_POSITION, are not forwarded.
                        if (position >= 0)
                            positionClickListener.onClick(position);
                    }

                }
            });
        }
    }
}
