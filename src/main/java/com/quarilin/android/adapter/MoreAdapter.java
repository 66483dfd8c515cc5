/*
 * Backs a RecyclerView list of MoreItem entries that mixes two row kinds. getItemViewType reads
 * each item's type, and onCreateViewHolder builds a category view for type 0 and an item view for
 * any other type. onBindViewHolder then hands the item at that position to the view's bind. Each
 * holder registers itself as its row's click handler and reports the adapter position to the
 * ItemClickListener the adapter held when that holder was made.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.pojo.MoreItem;
import com.quarilin.android.view.SimpleItemView;
import com.quarilin.android.view.SimpleMoreCategoryView_;
import com.quarilin.android.view.SimpleMoreItemView_;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.SimpleItemViewHolder> {
    /**
     * The list is kept by reference, and setDataSource empties and refills this same object, so
     * the list given to the constructor changes with it.
     */
    private List<MoreItem> dataSource;
    private ItemClickListener listener;


    public MoreAdapter(List<MoreItem> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Holders copy the listener when they are created, so a listener set after rows exist reaches
     * only holders built later.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public List<MoreItem> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<MoreItem> data) {
        dataSource.clear();
        dataSource.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public MoreAdapter.SimpleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleItemView itemView;
        if (viewType == 0) {
            itemView = SimpleMoreCategoryView_.build(parent.getContext());
        } else {
            itemView = SimpleMoreItemView_.build(parent.getContext());
        }

        return new MoreAdapter.SimpleItemViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(MoreAdapter.SimpleItemViewHolder holder, int position) {
        holder.simpleItemView.bind(dataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSource != null ? dataSource.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside 0..count-1 fall back to type 0, the category view; with an empty list
        // every position gives type 0.
        return getItemCount() > 0 && position < getItemCount() ? getDataSource().get(position).getItemType() : 0;
    }

    public interface ItemClickListener {
        void onItemSelected(int position);
    }

    public static class SimpleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SimpleItemView simpleItemView;
        private ItemClickListener itemClickListener;

        public SimpleItemViewHolder(SimpleItemView itemView, ItemClickListener listener) {
            super(itemView);

            simpleItemView = itemView;

            itemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnClickListener makes the view clickable, so clicks are dropped here only if the
            // row view later sets itself non-clickable.
            if(itemClickListener != null && itemView.isClickable()){
                itemClickListener.onItemSelected(getAdapterPosition());
            }
        }
    }
}
