/*
 * Binder for the MVP library that lists one presenter field for IcebathNotificationsFragment. That
 * field creates a new IcebathNotificationsPresenter on request and writes the presenter it is
 * given into the fragment's icebathNotificationsPresenter field.
 */
package com.quarilin.android.fragment;

import com.quarilin.android.presenter.IcebathNotificationsPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class IcebathNotificationsFragment$$PresentersBinder extends PresenterBinder<IcebathNotificationsFragment> {

  @Override
  public List<PresenterField<?, ? super IcebathNotificationsFragment>> getPresenterFields() {  
    // Builds a fresh list on every call, holding exactly one field.
    List<PresenterField<?, ? super IcebathNotificationsFragment>> binders = new ArrayList<PresenterField<?, ? super IcebathNotificationsFragment>>();  
    binders.add( new icebathNotificationsPresenterBinder());  
    return  binders;  
  }
public class icebathNotificationsPresenterBinder extends PresenterField  {
			public icebathNotificationsPresenterBinder () {  
            // A local presenter with no tag and no presenter id; only the class is given.
            super(null, PresenterType.LOCAL,  null, IcebathNotificationsPresenter.class);  
      }  

			/**
			 * Both casts throw ClassCastException if the target is not this fragment type or the
			 * presenter is not an IcebathNotificationsPresenter. The field is package-private,
			 * which lets this same-package class write it.
			 */
			@Override  
			public void bind( Object target,  MvpPresenter presenter) {  
			((IcebathNotificationsFragment) target).icebathNotificationsPresenter = (IcebathNotificationsPresenter) presenter;  
      }  

			/**
			 * Ignores the delegated object and builds a presenter with its no-argument
			 * constructor.
			 */
			@Override  
			public MvpPresenter<?> providePresenter( Object delegated) {  
			return new IcebathNotificationsPresenter();  
    	}  
	}  
}
