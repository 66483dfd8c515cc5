package com.quarilin.android.dialog;

import com.quarilin.android.pojo.merge.Category;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import java.util.List;
import java.util.Set;

/**
 * Each view call becomes a command that is handed to mViewCommands before it is forwarded. Calls
 * made while no view is attached are still handed over.
 */
public class FilterView$$State extends a_2<com.quarilin.android.dialog.FilterView> implements com.quarilin.android.dialog.FilterView {

    private c_2<com.quarilin.android.dialog.FilterView> mViewCommands;

    public FilterView$$State() {
        mViewCommands = new c_2<>();
     }

    /**
     * Nothing is replayed when mViewCommands.a() returns true.
     */
    @Override public void restoreState(com.quarilin.android.dialog.FilterView view, Set<b_2<com.quarilin.android.dialog.FilterView>> currentState) {
        if (mViewCommands.a()) {
            return;
        }

        mViewCommands.a(view, currentState);
    }

    @Override
    public void showCategories(List<Category> categories) {
        // A new command object is made on every call, even when no view is attached.
        ShowCategoriesCommand showCategoriesCommand = new ShowCategoriesCommand(categories);
        mViewCommands.a(showCategoriesCommand);

        // With no attached view the method ends here. mViewCommands.a has run but mViewCommands.b
        // has not; b runs only after at least one view received the call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each view's current state gets the command before that view is called.
        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(showCategoriesCommand);
            view.showCategories(categories);
        }

        mViewCommands.b(showCategoriesCommand);
    }

    public class ShowCategoriesCommand extends b_2<com.quarilin.android.dialog.FilterView> {
        /**
         * Holds the caller's list itself, not a copy. Later changes to that list show up when the
         * command is applied again.
         */
        public final List<Category> categories;

        ShowCategoriesCommand(List<Category> categories) {
            super("showCategories", com.b.a.b.a.b_2.class);
            this.categories = categories;
        }

        /**
         * Calls the view, then records itself in that view's current state, as the direct path in
         * showCategories does.
         */
        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.showCategories(categories);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void disableApplyButton(boolean isDisabled) {
        DisableApplyButtonCommand disableApplyButtonCommand = new DisableApplyButtonCommand(isDisabled);
        mViewCommands.a(disableApplyButtonCommand);

        // Same early return as showCategories: the command reaches mViewCommands.a but not b.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(disableApplyButtonCommand);
            view.disableApplyButton(isDisabled);
        }

        mViewCommands.b(disableApplyButtonCommand);
    }

    public class DisableApplyButtonCommand extends b_2<com.quarilin.android.dialog.FilterView> {
        public final boolean isDisabled;

        DisableApplyButtonCommand(boolean isDisabled) {
            super("disableApplyButton", com.b.a.b.a.b_2.class);
            this.isDisabled = isDisabled;
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.disableApplyButton(isDisabled);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showCheckCategory(int position) {
        // Only the position is kept; the checked state itself is not part of the command.
        ShowCheckCategoryCommand showCheckCategoryCommand = new ShowCheckCategoryCommand(position);
        mViewCommands.a(showCheckCategoryCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(showCheckCategoryCommand);
            view.showCheckCategory(position);
        }

        mViewCommands.b(showCheckCategoryCommand);
    }

    public class ShowCheckCategoryCommand extends b_2<com.quarilin.android.dialog.FilterView> {
        public final int position;

        ShowCheckCategoryCommand(int position) {
            super("showCheckCategory", com.b.a.b.a.b_2.class);
            this.position = position;
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.showCheckCategory(position);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.a(showNetworkErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(showNetworkErrorCommand);
            view.showNetworkError();
        }

        mViewCommands.b(showNetworkErrorCommand);
    }

    public class ShowNetworkErrorCommand extends b_2<com.quarilin.android.dialog.FilterView> {
        ShowNetworkErrorCommand() {
            // Passes c_2 where every other command here passes b_2.
            super("showNetworkError", com.b.a.b.a.c_2.class);
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.showNetworkError();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void returnResult(String checked) {
        ReturnResultCommand returnResultCommand = new ReturnResultCommand(checked);
        mViewCommands.a(returnResultCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(returnResultCommand);
            view.returnResult(checked);
        }

        mViewCommands.b(returnResultCommand);
    }

    public class ReturnResultCommand extends b_2<com.quarilin.android.dialog.FilterView> {
        /**
         * Any value, including null, is stored and forwarded unchanged.
         */
        public final String checked;

        ReturnResultCommand(String checked) {
            super("returnResult", com.b.a.b.a.b_2.class);
            this.checked = checked;
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.returnResult(checked);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgressView() {
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
        mViewCommands.a(showProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(showProgressViewCommand);
            view.showProgressView();
        }

        mViewCommands.b(showProgressViewCommand);
    }

    public class ShowProgressViewCommand extends b_2<com.quarilin.android.dialog.FilterView> {
        ShowProgressViewCommand() {
            super("showProgressView", com.b.a.b.a.b_2.class);
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.showProgressView();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgressView() {
        HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
        mViewCommands.a(hideProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (com.quarilin.android.dialog.FilterView view : mViews) {
            getCurrentState(view).add(hideProgressViewCommand);
            view.hideProgressView();
        }

        mViewCommands.b(hideProgressViewCommand);
    }

    public class HideProgressViewCommand extends b_2<com.quarilin.android.dialog.FilterView> {
        HideProgressViewCommand() {
            super("hideProgressView", com.b.a.b.a.b_2.class);
        }

        @Override
        public void apply(com.quarilin.android.dialog.FilterView mvpView) {
            mvpView.hideProgressView();
            getCurrentState(mvpView).add(this);
        }
    }
}
