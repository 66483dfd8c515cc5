/*
 * Shows a list of cooking steps, each bound into its own step view, and hides the title when there
 * is only one step. Setting the steps does not notify the adapter, so the caller must refresh it.
 */
package com.quarilin.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quarilin.android.pojo.merge.Step;
import com.quarilin.android.view.GuideVariationItemView;
import com.quarilin.android.view.GuideVariationItemView_;

import java.util.List;

public class CookingStepsAdapter extends RecyclerView.Adapter<CookingStepsAdapter.GuideStepItemViewHolder> {

    private List<Step> steps;

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    @Override
    public GuideStepItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GuideVariationItemView guideVariationItemView = GuideVariationItemView_.build(parent.getContext());
        return new GuideStepItemViewHolder(guideVariationItemView);
    }

    @Override
    public void onBindViewHolder(GuideStepItemViewHolder holder, int position) {
        holder.guideVariationItemView.bind(steps.get(position));
        // Checks the total count rather than the position, so the title is hidden only when the
        // whole list has exactly one step.
        if (getItemCount() == 1) {
            holder.guideVariationItemView.hideTitle();
        }
    }

    @Override
    public int getItemCount() {
        return steps != null ? steps.size() : 0;
    }

    public static class GuideStepItemViewHolder extends RecyclerView.ViewHolder {

        public GuideVariationItemView guideVariationItemView;

        public GuideStepItemViewHolder(GuideVariationItemView itemView) {
            super(itemView);
            guideVariationItemView = itemView;
        }
    }
}
