/*
 * Shows a dialog that lists categories in a RecyclerView, sends row taps and Apply to
 * FilterPresenter, and closes on Cancel. The presenter drives it back through FilterView calls.
 * Progress calls swap the list and the spinner, showCategories fills the adapter,
 * showCheckCategory redraws one row, and disableApplyButton toggles Apply. returnResult sends the
 * checked string to the target fragment and then dismisses. Every callback uses views that
 * onCreateView assigns, so none of them can run before it.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.adapter.CategoryAdapter;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.presenter.FilterPresenter;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.common.Logger;

import java.util.List;

public class FilterDialog extends BaseMvpDialog implements FilterView {
    private static final String TAG = FilterDialog.class.getSimpleName();

    /**
     * Intent extra key under which returnResult puts the checked string for the target fragment.
     */
    public static final String ARG_CATEGORIES = "ARG_CATEGORIES";

    private CategoryAdapter categoryAdapter;

    public static FilterDialog getInstance() {
        return new FilterDialog();
    }

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView applyButton;

    /**
     * Left package-private and never assigned here: FilterDialog$$PresentersBinder.bind sets it
     * before the listeners below can use it.
     */
    FilterPresenter filterPresenter;

    // Typefaces are supplied on field read by FontsAspect
    @ACustomFont(R.string.font_proxima_nova_semibold)
    private Typeface titleFont;

    @ACustomFont(R.string.font_proxima_nova_medium)
    private Typeface buttonFont;

    public FilterDialog() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_filter, container);

        TextView tvTitle = (TextView) layout.findViewById(R.id.filter_dialog_title);
        TextView cancelButton = (TextView) layout.findViewById(R.id.cancel_button);
        applyButton = (TextView) layout.findViewById(R.id.apply_button);
        recyclerView = (RecyclerView) layout.findViewById(R.id.filter_list);
        progressBar = (ProgressBar) layout.findViewById(R.id.progress_bar);

        // The adapter reports only a row position; the presenter decides what changes and answers
        // through showCheckCategory.
        categoryAdapter = new CategoryAdapter(new CategoryAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                filterPresenter.onPositionClicked(position);
            }
        });

        tvTitle.setTypeface(titleFont);
        cancelButton.setTypeface(buttonFont);
        applyButton.setTypeface(buttonFont);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(categoryAdapter);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPresenter.onApplyClicked();
            }
        });

        return layout;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applied to the dialog right after super creates it, before the fragment puts its content
        // view in, which is the order requestWindowFeature needs to remove the title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Replaces the adapter's data with the presenter's list; the list is not filtered or
        // copied here.
        categoryAdapter.setCategory(categories);
    }

    @Override
    public void showCheckCategory(int position) {
        // Rebinds only the row at position, so it redraws with whatever check state its category
        // data now holds.
        categoryAdapter.notifyItemChanged(position);
    }

    @Override
    public void returnResult(String checked) {
        Logger.d(TAG, "Checked: " + checked);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(ARG_CATEGORIES, checked);
        // Requires the caller to have set a target fragment; with none, getTargetFragment returns
        // null and this line throws before dismiss runs.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
        dismiss();
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void hideProgressView() {
        // hideProgressView and showProgressView are exact opposites, so only one of list and
        // spinner is visible at a time.
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressView() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableApplyButton(boolean isDisabled) {
        // The flag means disabled, so it is inverted: disableApplyButton(true) calls
        // setEnabled(false).
        applyButton.setEnabled(!isDisabled);
    }
}
