/*
 * Screen fragment that holds four quick-start pages in a ViewPager, shows them through an
 * icon-only TabLayout, and passes the back action to navigationManager. afterViews runs once
 * NanoQuickstartGuideFragment_.onViewChanged has bound the views. It builds the pages through
 * their builders, sets the adapter, and then links the tabs.
 */
package com.quarilin.android.fragment.manual;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.fragment.recipes.BaseMainMvpFragment;
import com.velvetro.aspects.annotations.ACustomFont;

import java.util.ArrayList;
import java.util.List;

public class NanoQuickstartGuideFragment
  extends BaseMainMvpFragment
{
  TabLayout tabLayout;
  @ACustomFont(R.string.font_proxima_nova_semibold)
  TextView toolbarTitle;
  Toolbar toolbar;
  /**
   * One icon per page, indexed by tab position; it must keep the same length and order as the
   * pages added in afterViews.
   */
  private final int[] tabIcons = { R.drawable.img_1_active, R.drawable.img_2_active, R.drawable.img_3_active, R.drawable.img_4_active };
  ViewPager viewPager;
  
  @Override
  public int getBottomItemPosition()
  {
    return 5;
  }
  
  protected void afterViews()
  {
    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
    adapter.addFragment(NanoQuickStartGuide1_.builder().build());
    adapter.addFragment(NanoQuickStartGuide2_.builder().build());
    adapter.addFragment(NanoQuickStartGuide3_.builder().build());
    adapter.addFragment(NanoQuickStartGuide4_.builder().build());
    this.viewPager.setAdapter(adapter);
    // setupWithViewPager rebuilds the tabs from the adapter, so icons can only be set after this
    // call. Tabs 0 to 3 exist because exactly four pages were added.
    this.tabLayout.setupWithViewPager(this.viewPager);
    this.tabLayout.getTabAt(0).setIcon(this.tabIcons[0]);
    this.tabLayout.getTabAt(1).setIcon(this.tabIcons[1]);
    this.tabLayout.getTabAt(2).setIcon(this.tabIcons[2]);
    this.tabLayout.getTabAt(3).setIcon(this.tabIcons[3]);
  }
  
  public void goBackClick()
  {
    this.navigationManager.goBack();
  }
  
  /**
   * Serves pages from a list in insertion order, so position n is the nth addFragment call.
   */
  class ViewPagerAdapter
    extends FragmentPagerAdapter
  {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    
    public ViewPagerAdapter(FragmentManager manager)
    {
      super(manager);
    }
    
    public void addFragment(NanoQuickStartGuide fragment)
    {
      this.mFragmentList.add(fragment);
    }
    
    @Override
    public int getCount()
    {
      return this.mFragmentList.size();
    }
    
    @Override
    public Fragment getItem(int position)
    {
      return this.mFragmentList.get(position);
    }
    
    @Override
    public CharSequence getPageTitle(int position)
    {
      // A null title leaves each tab without text, so only the icons show.
      return null;
    }
  }
}
