/*
 * Abstract binding base that holds a tabLayout and a viewPager passed in by a subclass, plus a
 * bindable CallDetailIntroBottomSheetFragment. Subclasses store the fragment through setFragment,
 * and getFragment returns whatever was last stored, which is null before any call.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.detail.CallDetailIntroBottomSheetFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class CallDetailIntroBinding3 extends ViewDataBinding {
   public final TabLayout tabLayout;
   public final ViewPager2 viewPager;
   @Bindable
   protected CallDetailIntroBottomSheetFragment fragment;

   public CallDetailIntroBinding3(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
      super(bindingComponent, root, localFieldCount);
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }

   public abstract void setFragment(CallDetailIntroBottomSheetFragment fragment);

   public CallDetailIntroBottomSheetFragment getFragment() {
      return this.fragment;
   }
}
