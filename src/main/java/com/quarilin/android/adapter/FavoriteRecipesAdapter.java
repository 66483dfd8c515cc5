/*
 * Shows favorite guides as recipe rows with two click targets. Taps and long taps on the recipe go
 * through the base class positionClickListener to the outside guide listener. Taps on the author
 * go through localAuthorListener, which looks up the guide at that position and passes its author
 * to the listener given to the constructor. setFavorites replaces the list and redraws all rows.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.view.RecipeItemView;
import com.quarilin.android.view.RecipeItemView_;

import java.util.AbstractList;

public class FavoriteRecipesAdapter extends BaseClickableAdapter<FavoriteRecipesAdapter.FavoriteRecipeViewHolder, Guide>{
    private AbstractList<Guide> favorites;
    /**
     * Receives the author of the tapped guide, reusing the base class listener type with Author as
     * the item.
     */
    private ItemClickListener<Author> authorClickListener;

    public FavoriteRecipesAdapter(ItemClickListener<Author> authorClickListener){
        this.authorClickListener = authorClickListener;
    }

    @Override
    protected AbstractList<Guide> getData() {
        return favorites;
    }

    public void setFavorites(AbstractList<Guide> objects){
        this.favorites = objects;
        notifyDataSetChanged();
    }

    @Override
    public FavoriteRecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteRecipeViewHolder((RecipeItemView_.build(parent.getContext())), positionClickListener, localAuthorListener);
    }

    @Override
    public void onBindViewHolder(FavoriteRecipeViewHolder holder, int position) {
        RecipeItemView recipeItemView = (RecipeItemView) holder.itemView;
        // Every row of this adapter passes true as the second argument.
        recipeItemView.bind(favorites.get(position), true);
    }

    @Override
    public int getItemCount() {
        return favorites != null ? favorites.size() : 0;
    }

    /**
     * Long clicks on the author are ignored.
     */
    private final PositionClickListener localAuthorListener = new PositionClickListener() {
        @Override
        public void onClick(int position) {
            // Has no NO_POSITION check of its own, because the holder checks the position before
            // calling it.
            if(authorClickListener != null && getData() != null) {
                Guide guide = getData().get(position);
                authorClickListener.onItemClicked(guide.getAuthor());
            }
        }
        @Override
        public void onLongClick(int position) { }
    };

    public static class FavoriteRecipeViewHolder extends RecyclerView.ViewHolder {
        public FavoriteRecipeViewHolder(RecipeItemView itemView, final PositionClickListener recipePositionListener, final PositionClickListener authorPositionListener) {
            super(itemView);
            itemView.setClickListener(new RecipeItemView.ClickListener() {
                @Override
                public void onAuthorClicked() {
                    // Skips NO_POSITION, which is returned for a holder that is detached or whose
                    // row is pending a change.
                    if (authorPositionListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        authorPositionListener.onClick(getAdapterPosition());
                }

                @Override
                public void onRecipeClicked() {
                    if (recipePositionListener != null) {
                        // Passes the position unchecked; the base listener drops NO_POSITION.
                        recipePositionListener.onClick(getAdapterPosition());
                    }
                }

                @Override
                public boolean onRecipeLongClick() {
                    // Returns true only when a listener was present to take the long click.
                    if (recipePositionListener != null) {
                        recipePositionListener.onLongClick(getAdapterPosition());
                        return true;
                    }else return false;
                }
            });
        }

    }
}
