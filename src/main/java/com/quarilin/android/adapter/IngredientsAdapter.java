/*
 * Lists ingredients and places a section title above the first ingredient of each run in stage 2
 * or stage 3. onBindViewHolder binds the ingredient, then asks showTitle whether the previous
 * ingredient belongs to a different stage. Setting the list does not notify the adapter.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quarilin.android.R;
import com.quarilin.android.pojo.merge.Ingredient;
import com.quarilin.android.view.IngredientItemView;
import com.quarilin.android.view.IngredientItemView_;

import java.util.List;

public class IngredientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = IngredientsAdapter.class.getSimpleName();

    private List<Ingredient> ingredients;

    public void setIngredients(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final IngredientItemView itemView = IngredientItemView_.build(parent.getContext());
        return new IngredientsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IngredientsViewHolder ingredientsViewHolder = (IngredientsViewHolder) holder;

        final Ingredient ingredient = ingredients.get(position);
        ingredientsViewHolder.itemView.bind(ingredient);

        if (showTitle(position)) {
            // Stage 2 gets the finishing title and stage 3 the sauce title; other stages get none.
            if (2 == ingredient.getRelevantStage()) {
                ingredientsViewHolder.itemView.showTitle(R.string.view_guide_variation_item_for_finishing);
            } else if (3 == ingredient.getRelevantStage()) {
                ingredientsViewHolder.itemView.showTitle(R.string.view_guide_variation_item_for_sauce);
            }
        }
    }

    @Override
    public int getItemCount() {
        return ingredients != null ? ingredients.size() : 0;
    }

    private boolean hasPrevIngredient(final int position) {
        // Bind positions are always below the size, so only the position > 0 test matters here; it
        // stops position 0 from reading index -1.
        return position <= ingredients.size() && position > 0;
    }

    /**
     * For example, stages [1, 1, 2, 2, 3] give titles at positions 2 and 4 only. A list that
     * starts with stage 2 gets no title at position 0, because there is no previous ingredient.
     */
    private boolean showTitle(final int position) {
        boolean result = false;

        if (2 == ingredients.get(position).getRelevantStage() || 3 == ingredients.get(position).getRelevantStage()) {
            if (hasPrevIngredient(position)) {
                final Ingredient prevIng = ingredients.get(position - 1);
                if (ingredients.get(position).getRelevantStage() != prevIng.getRelevantStage()) {
                    result = true;
                }
            }
        }

        return result;
    }

    public static class IngredientsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed reference to the holder's view. It hides the inherited itemView field of the same
         * name, which is a plain View.
         */
        public IngredientItemView itemView;

        public IngredientsViewHolder(IngredientItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

}
