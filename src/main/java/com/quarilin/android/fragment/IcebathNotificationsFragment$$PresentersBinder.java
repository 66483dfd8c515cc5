package com.quarilin.android.fragment;

import com.quarilin.android.presenter.IcebathNotificationsPresenter;
import com.b.a.h;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields to fill on IcebathNotificationsFragment; here there is only
 * icebathNotificationsPresenter.
 */
public class IcebathNotificationsFragment$$PresentersBinder extends h<IcebathNotificationsFragment> {

  @Override
  public List<a_2<?, ? super IcebathNotificationsFragment>> getPresenterFields() {  
    List<a_2<?, ? super IcebathNotificationsFragment>> binders = new ArrayList<a_2<?, ? super IcebathNotificationsFragment>>();  
    binders.add( new icebathNotificationsPresenterBinder());  
    return  binders;  
  }
public class icebathNotificationsPresenterBinder extends a_2  {
			public icebathNotificationsPresenterBinder () {  
            super(null, b_2.LOCAL,  null, IcebathNotificationsPresenter.class);  
      }  

			/**
			 * Writes straight into the fragment's field, so that field must keep its name, type
			 * and non-private access.
			 */
			@Override  
			public void bind( Object target,  e_2 presenter) {  
			((IcebathNotificationsFragment) target).icebathNotificationsPresenter = (IcebathNotificationsPresenter) presenter;  
      }  

			/**
			 * Returns a new presenter on every call; nothing is reused here.
			 */
			@Override  
			public e_2<?> providePresenter( Object delegated) {  
			return new IcebathNotificationsPresenter();  
    	}  
	}  
}
