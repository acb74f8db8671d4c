/*
 * Abstract binding base that holds the home screen's image, recycler view, tab layout and view
 * pager, plus three bindable variables: a recent-list handler and two tab view models. Subclasses
 * implement the setters, and the getters here only return the stored fields.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment;
import ai.prirolix.switch_android.ui.home.tab1.Tab1ViewModel;
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeTabsBinding extends ViewDataBinding {
  /**
   * The bindable fields are protected so that a subclass's setters can assign them.
   */
  @Bindable
  protected RecentFragment tab1Handler;

  @Bindable
  protected Tab1ViewModel tab1ViewModel;

  @Bindable
  protected Tab4ViewModel tab4ViewModel;

  public final ImageView homeImage;

  public final RecyclerView itemRecyclerView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * The views are received already resolved and are only stored here; _localFieldCount is passed
   * to ViewDataBinding unchanged.
   */
  public HomeTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeImage, RecyclerView itemRecyclerView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeImage = homeImage;
    this.itemRecyclerView = itemRecyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setTab4ViewModel(Tab4ViewModel tab4ViewModel);

  public Tab4ViewModel getTab4ViewModel() {
    return tab4ViewModel;
  }

  public abstract void setTab1Handler(RecentFragment tab1Handler);

  public RecentFragment getTab1Handler() {
    return tab1Handler;
  }

  public abstract void setTab1ViewModel(Tab1ViewModel tab1ViewModel);

  public Tab1ViewModel getTab1ViewModel() {
    return tab1ViewModel;
  }
}
