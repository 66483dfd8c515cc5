/*
 * Shows a toolbar titled for user guides, with a back control, above a vertical list of guide rows
 * picked from connection flags stored in UserPrefs. onActivityCreated does all the set-up in a
 * fixed order: injection, page tracking, the toolbar, reading the flags, building the MoreItem
 * list, and wiring the adapter and click listener. Each guide row carries its own onItemClick, so
 * the shared click listener only forwards the tapped position to that item. A row either opens a
 * custom tab or calls navigationManager, and category title rows do nothing. showTitleData passes
 * the toolbar parameters to NotificationsAspect through a join point.
 */
package com.quarilin.android.fragment.manual;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.adapter.MoreAdapter;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.fragment.BaseMainFragment;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.pojo.MoreItem;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.ANotify;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserGuidesFragment extends BaseMainFragment implements ManageableFragment {

    /**
     * Set once by ajc$preClinit from the static initializer, then reused for every showTitleData
     * join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    protected RecyclerView recyclerView;

    private MoreAdapter moreAdapter;

    /**
     * True when either the Wi-Fi or the Bluetooth preference flag is set, and it decides whether
     * addPrecisionCookerGuides runs.
     */
    private boolean hasConnectedToLegacyCooker;

    private boolean hasConnectedToNano;


    /**
     * Package-private so that UserGuidesFragment_MembersInjector, in the same package, can assign
     * it; it stays null until onActivityCreated runs the injection.
     */
    AnalyticTracker analyticTracker;

    static {
        ajc$preClinit();
    }

    // Static join point describing showTitleData for the notifications aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserGuidesFragment.java", UserGuidesFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showTitleData", "com.quarilin.android.fragment.manual.UserGuidesFragment",
                        "com.quarilin.android.pojo.po.ToolbarParameterObject", "parameter", "", "void"), 58);
    }

    @Override
    public int getBottomItemPosition() {
        return 4;
    }

    @Override
    public Object notify(Bundle data) {
        return null;
    }


    @ANotify(2131755461)
    private void showTitleData(ToolbarParameterObject data) {
        // Runs the NotificationsAspect before-advice for this method
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, data);
        NotificationsAspect.aspectOf().onNotify(joinPoint);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before the lines below, because analyticTracker and toolbarElementsFactory
        // stay null until injection fills them.
        AnovaApplication.getAppComponent().inject(this);

        analyticTracker.pageNav("User Guides");

        ToolbarParameterObject params = ToolbarParameterObject.create(toolbarElementsFactory.titleElement(getActivity(), getString(R.string.more_title_user_guides)))
                .setNeedShowBack(true);
        showTitleData(params);

        // The flags are read only here, before getUserGuideItems, so a later change to these
        // preferences shows up only when the activity is created again.
        hasConnectedToLegacyCooker = UserPrefs.getBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_WIFI", false)
                || UserPrefs.getBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_BT", false);
        hasConnectedToNano = UserPrefs.getBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_NANO", false);

        // With the Wi-Fi flag false, the Bluetooth flag true and the third flag false, the list
        // has three items: a category title and two guide rows. With every flag set it has six,
        // and the addNanoGuides group comes first.
        moreAdapter = new MoreAdapter(getUserGuideItems());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(moreAdapter);

        // Positions below zero are ignored. Any other position indexes the adapter's data source
        // and runs that item's own onItemClick.
        moreAdapter.setListener(new MoreAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(int itemPos) {
                if (itemPos >= 0) {
                    moreAdapter.getDataSource().get(itemPos).onItemClick();
                }
            }
        });
    }

    /**
     * Builds a new list on each call; when neither flag is set the list is empty and the adapter
     * shows no rows.
     */
    private List<MoreItem> getUserGuideItems() {
        List<MoreItem> userGuideItemList = new ArrayList<>();

        if (hasConnectedToNano) {
            addNanoGuides(userGuideItemList);
        }

        if (hasConnectedToLegacyCooker) {
            addPrecisionCookerGuides(userGuideItemList);
        }

        return userGuideItemList;
    }

    /**
     * Adds a category title and two rows, each opening a PDF manual in a custom tab through a
     * document-viewer URL and passing analyticTracker along.
     */
    private void addPrecisionCookerGuides(List<MoreItem> userGuideItemList) {
        userGuideItemList.add(getCategoryTitle(R.string.more_title_precision_cooker_guides));
        userGuideItemList.add(new MoreItem(R.string.more_title_user_manual, 1, true) {
            @Override
            public void onItemClick() {
                navigationManager.openCustomTab(getContext(),
                        "https://drive.google.com/viewerng/viewer?embedded=true&url=" +
                                "https://support.vendor.example/hc/en-us/article_attachments/210634003/Precision_Cooker_WI-FI_User_Manual__1_.pdf",
                        analyticTracker);
            }
        });
        userGuideItemList.add(new MoreItem(R.string.more_title_quick_start_guide, 1, true) {
            @Override
            public void onItemClick() {
                navigationManager.openCustomTab(getContext(),
                        "https://drive.google.com/viewerng/viewer?embedded=true&url=" +
                                "https://support.vendor.example/hc/en-us/article_attachments/208062906/Precision-Cooker-Manual.pdf",
                        analyticTracker);
            }
        });
    }

    /**
     * Adds a category title and two rows: one opens a support page in a custom tab, and the other
     * logs its own page view before navigationManager shows the quick start guide.
     */
    private void addNanoGuides(List<MoreItem> userGuideItemList) {
        userGuideItemList.add(getCategoryTitle(R.string.more_title_nano_guides));
        userGuideItemList.add(new MoreItem(R.string.more_title_nano_care, 1, true) {
            @Override
            public void onItemClick() {
                navigationManager.openCustomTab(getContext(),
                        "https://support.vendor.example/hc/en-us/categories/360000252552-The-Precision-Cooker-Nano",
                        analyticTracker);
            }
        });
        userGuideItemList.add(new MoreItem(R.string.more_title_nano_qsg, 1, true) {
            @Override
            public void onItemClick() {
                analyticTracker.pageNav("Nano Quick Start Guide");

                navigationManager.showNanoQuickStartGuide();
            }
        });
    }

    /**
     * Category titles pass 0 where guide rows pass 1 as the second constructor argument, and their
     * onItemClick is empty, so tapping one does nothing.
     */
    private MoreItem getCategoryTitle(int resId) {
        return new MoreItem(resId, 0, true) {
            @Override
            public void onItemClick() {

            }
        };
    }
}
