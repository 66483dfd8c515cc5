package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.Guide;
import com.b.a.b.a_2;
import com.b.a.b.b_2;
import com.b.a.b.c_2;

import io.realm.ao;

import java.util.Set;

/**
 * Sits between the presenter and its views. Each call is recorded as a command in mViewCommands
 * and forwarded to every view in mViews.
 */
public class GuidesView$$State extends a_2<GuidesView> implements GuidesView {

	public GuidesView$$State() {
		super();
	}

	private c_2<GuidesView> mViewCommands = new c_2<GuidesView>();

	@Override
	public void restoreState(GuidesView view, Set<b_2<GuidesView>> currentState) {
		if (!mViewCommands.a()) {
			mViewCommands.a(view, currentState);
		}
	}

	public class HideProgressViewCommand extends b_2<GuidesView> {

		HideProgressViewCommand() {
			// Each command carries its method name and a class. showAboutCategory and showGuide
			// pass a different class from the other four.
			super("hideProgressView", com.b.a.b.a.b_2.class);
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.hideProgressView();
			// On replay the command is added to the view's state after the view method runs. On a
			// live call it is added before.
			getCurrentState(mvpView).add(this);
		}
	}

	public void hideProgressView() {
		HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
		mViewCommands.a(hideProgressViewCommand);

		// With no view attached, the command stays recorded through a(...), the method returns
		// early, and b(...) is never reached.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		// Every attached view records the command in its own state before receiving the call.
		for (GuidesView view : mViews) {
			getCurrentState(view).add(hideProgressViewCommand);

			view.hideProgressView();
		}

		mViewCommands.b(hideProgressViewCommand);
	}

	public class ShowAboutCategoryCommand extends b_2<GuidesView> {

		public final String categoryId;
		public final String title;

		ShowAboutCategoryCommand(String categoryId, String title) {
			super("showAboutCategory", com.b.a.b.a.c_2.class);
			this.categoryId = categoryId;
			this.title = title;
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showAboutCategory(categoryId, title);
			getCurrentState(mvpView).add(this);
		}
	}

	public void showAboutCategory(String categoryId, String title) {
		ShowAboutCategoryCommand showAboutCategoryCommand = new ShowAboutCategoryCommand(categoryId, title);
		mViewCommands.a(showAboutCategoryCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showAboutCategoryCommand);

			view.showAboutCategory(categoryId, title);
		}

		mViewCommands.b(showAboutCategoryCommand);
	}

	public class ShowDataCommand extends b_2<GuidesView> {

		/**
		 * Stores the reference it was given, so a replay shows whatever this object holds at
		 * replay time.
		 */
		public final ao<Guide> items;
		public final String headerImage;

		ShowDataCommand(ao<Guide> items, String headerImage) {
			super("showData", com.b.a.b.a.b_2.class);
			this.items = items;
			this.headerImage = headerImage;
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showData(items, headerImage);
			getCurrentState(mvpView).add(this);
		}
	}

	public void showData(ao<Guide> items, String headerImage) {
		ShowDataCommand showDataCommand = new ShowDataCommand(items, headerImage);
		mViewCommands.a(showDataCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showDataCommand);

			view.showData(items, headerImage);
		}

		mViewCommands.b(showDataCommand);
	}

	public class ShowTitleCommand extends b_2<GuidesView> {

		public final String title;

		ShowTitleCommand(String title) {
			super("showTitle", com.b.a.b.a.b_2.class);
			this.title = title;
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showTitle(title);
			getCurrentState(mvpView).add(this);
		}
	}

	public void showTitle(String title) {
		ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
		mViewCommands.a(showTitleCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showTitleCommand);

			view.showTitle(title);
		}

		mViewCommands.b(showTitleCommand);
	}

	public class ShowGuideCommand extends b_2<GuidesView> {

		public final Guide guide;

		ShowGuideCommand(Guide guide) {
			super("showGuide", com.b.a.b.a.c_2.class);
			this.guide = guide;
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showGuide(guide);
			getCurrentState(mvpView).add(this);
		}
	}

	public void showGuide(Guide guide) {
		ShowGuideCommand showGuideCommand = new ShowGuideCommand(guide);
		mViewCommands.a(showGuideCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showGuideCommand);

			view.showGuide(guide);
		}

		mViewCommands.b(showGuideCommand);
	}

	public class ShowProgressViewCommand extends b_2<GuidesView> {

		ShowProgressViewCommand() {
			super("showProgressView", com.b.a.b.a.b_2.class);
		}

		@Override
		public void apply(GuidesView mvpView) {
			mvpView.showProgressView();
			getCurrentState(mvpView).add(this);
		}
	}

	public void showProgressView() {
		ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
		mViewCommands.a(showProgressViewCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (GuidesView view : mViews) {
			getCurrentState(view).add(showProgressViewCommand);

			view.showProgressView();
		}

		mViewCommands.b(showProgressViewCommand);
	}
}
