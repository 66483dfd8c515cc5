/*
 * Moxy presenter binder for CollectionRecipesFragment. getPresenterFields returns one descriptor
 * for a LOCAL CollectionRecipesPresenter. The library uses providePresenter, which calls the
 * fragment's createCollectionRecipesPresenter, to create the presenter, then hands it to bind,
 * which stores it in the fragment's collectionRecipesPresenter field.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.presenter.CollectionRecipesPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class CollectionRecipesFragment$$PresentersBinder extends PresenterBinder<CollectionRecipesFragment>
{
  public List<PresenterField<?, ? super CollectionRecipesFragment>> getPresenterFields()
  {
    List<PresenterField<?, ? super CollectionRecipesFragment>> presenters = new ArrayList<>();
    presenters.add(new collectionRecipesPresenterBinder());
    return presenters;
  }
  
  public class collectionRecipesPresenterBinder extends PresenterField
  {
    public collectionRecipesPresenterBinder()
    {
      // The descriptor is built with the values shown: a null first argument, LOCAL scope, "3" and
      // the presenter class.
      super(null, PresenterType.LOCAL, "3", CollectionRecipesPresenter.class);
    }
    
    @Override
    public void bind(Object target, MvpPresenter presenter)
    {
      ((CollectionRecipesFragment) target).collectionRecipesPresenter = (CollectionRecipesPresenter) presenter;
    }
    
    @Override
    public MvpPresenter<?> providePresenter(Object delegated)
    {
      // The fragment's factory also performs Dagger injection before it builds the presenter.
      return ((CollectionRecipesFragment) delegated).createCollectionRecipesPresenter();
    }
  }
}
