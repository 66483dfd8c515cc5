/*
 * Shows one author's recipe list under a collapsing header that holds the author's details. Two
 * presenters are built from the EXTRA_AUTHOR_ID argument: recipesPresenter feeds the recipe list
 * through getPresenter, and authorPresenter delivers the author through showAuthor. The toolbar
 * title comes from the EXTRA_TITLE argument. While the app bar is fully collapsed, the header and
 * the recipe container are shifted up and the container is grown by the same amount; leaving the
 * collapsed state undoes the shift.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.presenter.AuthorPresenter;
import com.quarilin.android.presenter.AuthorRecipesPresenter;
import com.quarilin.android.presenter.BaseRecipesPresenter;
import com.quarilin.android.view.AuthorView;
import com.velvetro.aspects.annotations.ACustomFont;

public class AuthorRecipesFragment extends BaseRecipesFragment implements AuthorMvpView {
    public static final String EXTRA_AUTHOR_ID = "EXTRA_AUTHOR_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    private final static String TAG = AuthorRecipesFragment.class.getSimpleName();
    /**
     * Package-private so the presenter binder in this package can assign it.
     */
    AuthorRecipesPresenter recipesPresenter;

    AuthorPresenter authorPresenter;

    /**
     * getArguments must be non-null here, and a missing EXTRA_AUTHOR_ID gives the presenter a null
     * id.
     */
    AuthorRecipesPresenter provideAuthorRecipesPresenter() {
        String authorId = getArguments().getString(EXTRA_AUTHOR_ID);
        return new AuthorRecipesPresenter(authorId);
    }

    AuthorPresenter provideAuthorPresenter() {
        String authorId = getArguments().getString(EXTRA_AUTHOR_ID);
        return new AuthorPresenter(authorId);
    }

    protected CoordinatorLayout mainContainer;

    protected AppBarLayout appBarLayout;

    protected RelativeLayout recyclerContainer;

    protected AuthorView authorView;

    protected ProgressBar authorProgress;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView aboutAuthor;

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Calls onStateChanged only when the state changes, not on every offset. For example, with a
     * total scroll range of 200, offset 0 is EXPANDED, -200 or beyond is COLLAPSED and -120 is
     * IDLE. Moving from -120 to -80 stays IDLE and fires nothing.
     */
    public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * Starts as IDLE, so a first offset of 0 or a full collapse reports a change, while a
         * first in-between offset does not.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED, i);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED, i);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE, i);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);
    }

    /**
     * Zero means no shift is applied. Otherwise it holds the recycler container's y position taken
     * at collapse, which is used to undo the shift.
     */
    private float toolbarOffset;


    @Override
    protected View getMainContainer() {
        return mainContainer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before super.onActivityCreated so that the parent's set-up sees it.
        showBack = true;
        super.onActivityCreated(savedInstanceState);

        // filterButton and filterCounter are parent fields, hidden here after the parent's set-up
        // has run.
        filterButton.setVisibility(View.GONE);
        filterCounter.setVisibility(View.GONE);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                Log.d(TAG, "AppBarLayout - onStateChanged: " + state.name());

                if (State.COLLAPSED.equals(state)) {
                    // For example, if recyclerContainer sits at y 56 with height 500, the app bar
                    // moves up 56, the container moves to y 0 and its height becomes 556. Once
                    // toolbarOffset is non-zero, a second collapse does not shift again.
                    if (toolbarOffset == 0) {
                        toolbarOffset = recyclerContainer.getY();
                        appBarLayout.setY(appBarLayout.getY() - toolbarOffset);
                        recyclerContainer.setY(0);
                        recyclerContainer.getLayoutParams().height = recyclerContainer.getHeight() + (int) toolbarOffset;
                        mainContainer.requestLayout();
                    }

                } else {
                    // Reverses the shift using the stored offset, so in the example above the
                    // container returns to y 56 and height 500; toolbarOffset then goes back to
                    // zero.
                    if (toolbarOffset != 0) {
                        appBarLayout.setY(appBarLayout.getY() + toolbarOffset);
                        recyclerContainer.setY(recyclerContainer.getY() + toolbarOffset);
                        recyclerContainer.getLayoutParams().height = recyclerContainer.getHeight() - (int) toolbarOffset;
                        toolbarOffset = 0;
                        mainContainer.requestLayout();
                    }
                }

                if (State.EXPANDED.equals(state)) {
                    // In the expanded state the app bar is set to y 0, whatever shift remained.
                    appBarLayout.setY(0);
                }
            }
        });
    }

    @Override
    protected BaseRecipesPresenter getPresenter() {
        return recipesPresenter;
    }

    @Override
    protected boolean needToShowAuthor() {
        return false;
    }

    @Override
    public void showSearchResult(String phrase, String categories) {

    }

    @Override
    public void goBack() {
        navigationManager.goBack();
    }

    @Override
    public void showAuthor(Author author) {
        authorView.bind(author);

        // TextUtils.isEmpty treats null and an empty string alike, so a missing info text hides
        // the about view rather than showing it empty.
        if (!TextUtils.isEmpty(author.getInfo())) {
            aboutAuthor.setText(author.getInfo());

            aboutAuthor.setVisibility(View.VISIBLE);
        } else {
            aboutAuthor.setVisibility(View.GONE);
        }

        // The progress bar is hidden once an author is shown, whether or not there is info text.
        authorProgress.setVisibility(View.GONE);
    }

    @Override
    protected void createTitle() {
        String extra = getArguments().getString(EXTRA_TITLE);
        // title is a parent field, and a missing EXTRA_TITLE passes null to titleElement.
        title = toolbarElementsFactory.titleElement(getActivity(), extra);
    }
}
