/*
 * Shows a growing list of RecipeResult rows in a RecyclerView and turns row clicks into Guide and
 * Author callbacks. Each holder forwards its view's recipe and author clicks, with its current
 * adapter position, to the adapter's private PositionClickListener. That listener looks the result
 * up in the list and calls the outside ItemClickListener. appendRecipes and clearRecipes change
 * the list and send the matching range notifications, and onBindViewHolder passes the showAuthor
 * flag from the constructor to every row.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipeResult;
import com.quarilin.android.view.RecipeItemView;
import com.quarilin.android.view.RecipeItemView_;

import java.util.ArrayList;
import java.util.List;

public class RecipesAdapter extends RecyclerView.Adapter<RecipesAdapter.RecipesItemHolder> {

    private ItemClickListener itemClickListener;
    private List<RecipeResult> recipes;
    private boolean showAuthor;

    /**
     * One instance is shared by all holders; resolving the position at click time means a row that
     * moved after binding still maps to the recipe it now shows.
     */
    private final PositionClickListener positionClickListener = new PositionClickListener() {
        @Override
        public void recipeClicked(int position) {
            // getAdapterPosition returns NO_POSITION when the holder is no longer bound to an
            // item, for instance while it is being removed, so the click is ignored instead of
            // indexing the list with -1.
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                RecipeResult recipeResult = recipes.get(position);
                itemClickListener.onRecipeClicked(recipeResult.getGuide());
            }
        }

        @Override
        public void authorClicked(int position) {
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                RecipeResult recipeResult = recipes.get(position);
                // A result without a guide produces no author callback, while a recipe click
                // passes getGuide() through as is, including null.
                if (recipeResult.getGuide() != null) {
                    itemClickListener.onAuthorClicked(recipeResult.getGuide().getAuthor());
                }
            }
        }
    };

    public void clearRecipes() {
        int size = recipes.size();
        recipes.clear();
        // The size is read before clear so the removal notice covers every old row; with 12 rows
        // this sends notifyItemRangeRemoved(0, 12).
        this.notifyItemRangeRemoved(0, size);
    }

    public RecipesAdapter(ItemClickListener itemClickListener, boolean showAuthor) {
        this.itemClickListener = itemClickListener;
        this.showAuthor = showAuthor;
        this.recipes = new ArrayList<>();
    }

    public void appendRecipes(List<RecipeResult> recipeResult) {
        // New rows go after the old end: with 10 rows and 5 new results this reports an insert of
        // 5 items starting at position 10.
        int previousEnd = getItemCount();
        this.recipes.addAll(recipeResult);
        this.notifyItemRangeInserted(previousEnd, recipeResult.size());
    }

    @Override
    public RecipesItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecipeItemView recipeItemView = RecipeItemView_.build(parent.getContext());
        return new RecipesItemHolder(recipeItemView, this.positionClickListener);
    }

    @Override
    public void onBindViewHolder(RecipesItemHolder holder, int position) {
        RecipeItemView recipeItemView = (RecipeItemView) holder.itemView;
        RecipeResult recipe = this.recipes.get(position);
        recipeItemView.bind(recipe, this.showAuthor);
    }

    @Override
    public int getItemCount() {
        return this.recipes.size();
    }

    static class RecipesItemHolder extends RecyclerView.ViewHolder {
        PositionClickListener positionClickListener;

        RecipesItemHolder(RecipeItemView itemView, PositionClickListener itemClickListener) {
            super(itemView);
            this.positionClickListener = itemClickListener;

            itemView.setClickListener(new RecipeItemView.ClickListener() {
                @Override
                public void onRecipeClicked() {
                    if (positionClickListener != null) {
                        positionClickListener.recipeClicked(getAdapterPosition());
                    }
                }

                @Override
                public boolean onRecipeLongClick() {
                    // Returning false leaves long presses unconsumed here.
                    return false;
                }

                @Override
                public void onAuthorClicked() {
                    if (positionClickListener != null) {
                        positionClickListener.authorClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void onRecipeClicked(Guide guide);

        void onAuthorClicked(Author author);
    }

    private interface PositionClickListener {
        void recipeClicked(int position);

        void authorClicked(int position);
    }
}
