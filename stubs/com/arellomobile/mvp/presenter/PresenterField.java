// Stand-in for Moxy 1.4 (com.arellomobile.mvp), which is not served: only the members this project calls.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

/**
 * One presenter field of a view: how to make its presenter and how to write it into the view.
 * presenterId only pairs fields with tag providers at generation time; nothing reads it at run time.
 */
public abstract class PresenterField<Presenter, PresentersContainer> {
	protected final String tag;
	protected final PresenterType presenterType;
	protected final Class<? extends MvpPresenter> presenterClass;

	protected PresenterField(String tag, PresenterType presenterType, String presenterId, Class<? extends MvpPresenter> presenterClass) {
		this.tag = tag;
		this.presenterType = presenterType;
		this.presenterClass = presenterClass;
	}

	public abstract void bind(PresentersContainer container, MvpPresenter presenter);

	public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);

	public String getTag(PresentersContainer delegated) {
		return tag;
	}

	public PresenterType getPresenterType() {
		return presenterType;
	}

	public Class<? extends MvpPresenter> getPresenterClass() {
		return presenterClass;
	}
}
