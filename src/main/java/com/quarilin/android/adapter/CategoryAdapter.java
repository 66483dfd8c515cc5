/*
 * Shows a list of Category items and reports taps as adapter positions to the listener given to
 * the constructor, leaving it to the caller to look up the item. Each holder receives the listener
 * when it is created and reads its own position when clicked.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.view.CategoryItemView;
import com.quarilin.android.view.CategoryItemView_;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryItemHolder> {

    private List<Category> category;
    private ItemClickListener clickListener;

    public void setCategory(List<Category> category) {
        this.category = category;
        // Redraws every row, since the whole list may have been replaced.
        notifyDataSetChanged();
    }

    public CategoryAdapter(ItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return category != null ? category.size() : 0;
    }

    @Override
    public CategoryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryItemHolder(CategoryItemView_.build(parent.getContext()), clickListener);
    }

    @Override
    public void onBindViewHolder(CategoryItemHolder holder, int position) {

        // The cast holds because onCreateViewHolder always builds a CategoryItemView.
        CategoryItemView categoryItemView = (CategoryItemView) holder.itemView;

        Category categoryItem = category.get(position);
        categoryItemView.bind(categoryItem);

    }

    public interface ItemClickListener {
        void onClick(int position);
    }

    static class CategoryItemHolder extends RecyclerView.ViewHolder {

        CategoryItemHolder(View itemView, final ItemClickListener itemClickListener) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips NO_POSITION, which getAdapterPosition returns for a holder being
                    // removed or a row whose position is pending a data change.
                    if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.onClick(getAdapterPosition());

                }
            });
        }
    }


}
