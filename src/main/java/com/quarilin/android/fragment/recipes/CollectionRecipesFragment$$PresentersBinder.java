package com.quarilin.android.fragment.recipes;

import com.quarilin.android.presenter.CollectionRecipesPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the single presenter field of CollectionRecipesFragment.
 */
public class CollectionRecipesFragment$$PresentersBinder extends h<CollectionRecipesFragment>
{
  public List<a_2<?, ? super CollectionRecipesFragment>> getPresenterFields()
  {
    List<a_2<?, ? super CollectionRecipesFragment>> presenters = new ArrayList<>();
    presenters.add(new collectionRecipesPresenterBinder());
    return presenters;
  }
  
  public class collectionRecipesPresenterBinder extends a_2
  {
    public collectionRecipesPresenterBinder()
    {
      super(null, b_2.LOCAL, "3", CollectionRecipesPresenter.class);
    }
    
    /**
     * Stores the presenter in the field getPresenter() returns. Until this runs, getPresenter()
     * gives null.
     */
    @Override
    public void bind(Object target, e_2 presenter)
    {
      ((CollectionRecipesFragment) target).collectionRecipesPresenter = (CollectionRecipesPresenter) presenter;
    }
    
    /**
     * Creation is left to the fragment so it can use collectionPage and the injected tracker.
     */
    @Override
    public e_2<?> providePresenter(Object delegated)
    {
      return ((CollectionRecipesFragment) delegated).createCollectionRecipesPresenter();
    }
  }
}
