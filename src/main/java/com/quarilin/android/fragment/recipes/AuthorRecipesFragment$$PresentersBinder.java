/*
 * Tells the presenter framework how to create and attach the two presenters that an
 * AuthorRecipesFragment uses. getPresenterFields returns one PresenterField per presenter, each of
 * type LOCAL with no tag. providePresenter asks the fragment's own factory method for a new
 * instance, and bind writes that instance into the matching package-private field. Each call
 * builds a new list holding new binder objects.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.presenter.AuthorPresenter;
import com.quarilin.android.presenter.AuthorRecipesPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AuthorRecipesFragment$$PresentersBinder extends PresenterBinder<AuthorRecipesFragment> {

	public class recipesPresenterBinder extends PresenterField {
		public recipesPresenterBinder() {
			// Only the LOCAL type and the presenter class are given; the other two arguments are
			// null.
			super(null, PresenterType.LOCAL, null, AuthorRecipesPresenter.class);
		}

		@Override
		public void bind(Object delegated, MvpPresenter presenter) {
			((AuthorRecipesFragment) delegated).recipesPresenter = (AuthorRecipesPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(Object delegated) {
			// The fragment method reads EXTRA_AUTHOR_ID from its arguments, so those arguments
			// must be set before the presenter is provided.
			return ((AuthorRecipesFragment) delegated).provideAuthorRecipesPresenter();
		}
	}
	public class authorPresenterBinder extends PresenterField {
		public authorPresenterBinder() {
			super(null, PresenterType.LOCAL, null, AuthorPresenter.class);
		}

		@Override
		public void bind(Object delegated, MvpPresenter presenter) {
			((AuthorRecipesFragment) delegated).authorPresenter = (AuthorPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(Object delegated) {
			return ((AuthorRecipesFragment) delegated).provideAuthorPresenter();
		}
	}

	@Override
	public List<PresenterField<?, ? super AuthorRecipesFragment>> getPresenterFields() {
		List<PresenterField<?, ? super AuthorRecipesFragment>> presenters = new ArrayList<>();
		presenters.add(new recipesPresenterBinder());
		presenters.add(new authorPresenterBinder());
		return presenters;
	}
}
