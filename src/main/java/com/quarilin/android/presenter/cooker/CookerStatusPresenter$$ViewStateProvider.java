package com.quarilin.android.presenter.cooker;

import com.quarilin.android.fragment.cooker.CookerStatusView$$State;
import com.b.a.b.a_2;
import com.b.a.g_2;
import com.b.a.k;

/**
 * Supplies a new CookerStatusView$$State instance on each call.
 */
public class CookerStatusPresenter$$ViewStateProvider extends k {
    @Override
    public a_2<? extends g_2> getViewState() {
        return new CookerStatusView$$State();
    }
}
