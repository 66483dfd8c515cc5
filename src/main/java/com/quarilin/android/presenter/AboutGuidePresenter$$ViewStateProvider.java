package com.quarilin.android.presenter;

import com.quarilin.android.fragment.guides.AboutGuideView$$State;
import com.b.a.b.a_2;
import com.b.a.g_2;
import com.b.a.k;

/**
 * Supplies a new AboutGuideView$$State object each time one is requested.
 */
public class AboutGuidePresenter$$ViewStateProvider extends k {

  @Override
  public a_2<? extends g_2> getViewState() {
    return new AboutGuideView$$State();
  }

}
