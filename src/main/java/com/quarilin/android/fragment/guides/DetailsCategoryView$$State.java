package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.DetailsCategory;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.Set;

/**
 * Proxy for DetailsCategoryView; every call is wrapped, passed to mViewCommands, then forwarded to
 * attached views.
 */
public class DetailsCategoryView$$State extends a_2<DetailsCategoryView> implements DetailsCategoryView {
    private c_2<DetailsCategoryView> mViewCommands = new c_2<>();

    @Override
    public void restoreState(DetailsCategoryView view, Set<b_2<DetailsCategoryView>> currentState) {
        // Only while mViewCommands.a() is false does the view reach mViewCommands.
        if (!mViewCommands.a()) {
            mViewCommands.a(view, currentState);
        }
    }

    @Override
    public void showDetails(DetailsCategory detailsCategory) {
        ShowDetailsCommand showDetailsCommand = new ShowDetailsCommand(detailsCategory);
        // Handed to mViewCommands before the view check, so it is kept when no view is attached.
        mViewCommands.a(showDetailsCommand);

        // The early return skips mViewCommands.b; it runs only after at least one view got the
        // call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailsCategoryView view : mViews) {
            // Recorded in each view's state before the call, so the entry stays even if the view
            // throws.
            getCurrentState(view).add(showDetailsCommand);
            view.showDetails(detailsCategory);
        }

        mViewCommands.b(showDetailsCommand);
    }

    public class ShowDetailsCommand extends b_2<DetailsCategoryView> {
        /**
         * Stored by reference; apply hands the same object to each later view.
         */
        public final DetailsCategory detailsCategory;

        ShowDetailsCommand(DetailsCategory detailsCategory) {
            super("showDetails", com.b.a.b.a.b_2.class);
            this.detailsCategory = detailsCategory;
        }

        @Override
        public void apply(DetailsCategoryView mvpView) {
            mvpView.showDetails(detailsCategory);
            // Added after the call, the reverse of the order used in showDetails.
            DetailsCategoryView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        mViewCommands.a(showTitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailsCategoryView view : mViews) {
            getCurrentState(view).add(showTitleCommand);
            view.showTitle(title);
        }

        mViewCommands.b(showTitleCommand);
    }

    public class ShowTitleCommand extends b_2<DetailsCategoryView> {
        public final String title;

        ShowTitleCommand(String title) {
            // Title commands pass the same b_2 class as details; only the network error command in
            // BaseCategoriesView passes c_2.
            super("showTitle", com.b.a.b.a.b_2.class);
            this.title = title;
        }

        @Override
        public void apply(DetailsCategoryView mvpView) {
            mvpView.showTitle(title);
            DetailsCategoryView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
        mViewCommands.a(showProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailsCategoryView view : mViews) {
            getCurrentState(view).add(showProgressViewCommand);
            view.showProgressView();
        }

        mViewCommands.b(showProgressViewCommand);
    }

    public class ShowProgressViewCommand extends b_2<DetailsCategoryView> {
        ShowProgressViewCommand() {
            super("showProgressView", com.b.a.b.a.b_2.class);
        }

        @Override
        public void apply(DetailsCategoryView mvpView) {
            mvpView.showProgressView();
            DetailsCategoryView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
        mViewCommands.a(hideProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailsCategoryView view : mViews) {
            getCurrentState(view).add(hideProgressViewCommand);
            view.hideProgressView();
        }

        mViewCommands.b(hideProgressViewCommand);
    }

    public class HideProgressViewCommand extends b_2<DetailsCategoryView> {
        HideProgressViewCommand() {
            super("hideProgressView", com.b.a.b.a.b_2.class);
        }

        @Override
        public void apply(DetailsCategoryView mvpView) {
            mvpView.hideProgressView();
            DetailsCategoryView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
