package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.Category;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import io.realm.ao;

import java.util.Set;

/**
 * Proxy for BaseCategoriesView that records each call as a command; same pattern as the other view
 * states in this package.
 */
public class BaseCategoriesView$$State extends a_2<BaseCategoriesView> implements BaseCategoriesView {
    private c_2<BaseCategoriesView> mViewCommands = new c_2<>();

    @Override
    public void restoreState(BaseCategoriesView view, Set<b_2<BaseCategoriesView>> currentState) {
        // restoreState passes the view on only while mViewCommands.a() is false.
        if (!mViewCommands.a()) {
            mViewCommands.a(view, currentState);
        }
    }

    @Override
    public void showData(ao<Category> items) {
        ShowDataCommand showDataCommand = new ShowDataCommand(items);
        // Kept by mViewCommands even when no view is attached; the early return only skips
        // forwarding and mViewCommands.b.
        mViewCommands.a(showDataCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BaseCategoriesView view : mViews) {
            getCurrentState(view).add(showDataCommand);
            view.showData(items);
        }

        mViewCommands.b(showDataCommand);
    }

    public class ShowDataCommand extends b_2<BaseCategoriesView> {
        /**
         * Holds the items by reference, so apply shows the collection as it is then, not as it was
         * when recorded.
         */
        public final ao<Category> items;

        ShowDataCommand(ao<Category> items) {
            super("showData", com.b.a.b.a.b_2.class);
            this.items = items;
        }

        @Override
        public void apply(BaseCategoriesView mvpView) {
            mvpView.showData(items);
            BaseCategoriesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.a(showNetworkErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BaseCategoriesView view : mViews) {
            getCurrentState(view).add(showNetworkErrorCommand);
            view.showNetworkError();
        }

        mViewCommands.b(showNetworkErrorCommand);
    }

    public class ShowNetworkErrorCommand extends b_2<BaseCategoriesView> {
        ShowNetworkErrorCommand() {
            // Unlike the other commands here, this one passes com.b.a.b.a.c_2 instead of b_2; keep
            // that when copying it.
            super("showNetworkError", com.b.a.b.a.c_2.class);
        }

        @Override
        public void apply(BaseCategoriesView mvpView) {
            mvpView.showNetworkError();
            BaseCategoriesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
        mViewCommands.a(showProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each view's state gets the command before the call, so a view that throws still has it
        // recorded.
        for (BaseCategoriesView view : mViews) {
            getCurrentState(view).add(showProgressViewCommand);
            view.showProgressView();
        }

        mViewCommands.b(showProgressViewCommand);
    }

    public class ShowProgressViewCommand extends b_2<BaseCategoriesView> {
        ShowProgressViewCommand() {
            super("showProgressView", com.b.a.b.a.b_2.class);
        }

        @Override
        public void apply(BaseCategoriesView mvpView) {
            mvpView.showProgressView();
            BaseCategoriesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
        mViewCommands.a(hideProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BaseCategoriesView view : mViews) {
            getCurrentState(view).add(hideProgressViewCommand);
            view.hideProgressView();
        }

        mViewCommands.b(hideProgressViewCommand);
    }

    /**
     * Plain progress-off command; nothing to store, so every instance applies the same way.
     */
    public class HideProgressViewCommand extends b_2<BaseCategoriesView> {
        HideProgressViewCommand() {
            super("hideProgressView", com.b.a.b.a.b_2.class);
        }

        @Override
        public void apply(BaseCategoriesView mvpView) {
            mvpView.hideProgressView();
            BaseCategoriesView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
