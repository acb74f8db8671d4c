/*
 * Binds the tutorial screen to a TutorialActivity. Its tutorialPages list feeds the ViewPager2,
 * and its isFirstPageShown and isLastPageShown LiveData hide the back control and switch the
 * forward label. Three taps close the screen, step back or step forward. The two LiveData are
 * observed at local fields 0 and 1 and set flags 0x1 and 0x2; a new activity sets 0x4 and a full
 * rebind 0x8. onClick reads the pager through the activity's binding on each tap, so page moves
 * need no rebind here.
 */
package app.databinding;

import kotlin.collections.CollectionsKt;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.TutorialActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import ui.adapter.ListBindingAdapter;
import callback.ClickListener;
import app.model3.Tutorial;
import app.textutil.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TutorialBinding2 extends TutorialBinding implements ClickListener.ClickHandler {
  // views
  public final LinearLayout rootLayout;

  public final ImageView icon;

  public final TextView previousButton;

  public final TextView nextButton;

  // listeners
  public final View.OnClickListener previousListener;

  public final View.OnClickListener nextListener;

  public final View.OnClickListener finishListener;

  public long dirtyFlags = -1L;

  public TutorialBinding2(DataBindingComponent bindingComponent, View root) {
    // All five array slots come from tagged views, and the pager in slot 2 is handed to the base
    // class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private TutorialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 counts the observed local fields, the first-page and last-page LiveData.
    super(bindingComponent, root, 2, (ViewPager2) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.previousButton = (TextView) bindings[3];
    this.previousButton.setTag(null);
    this.nextButton = (TextView) bindings[4];
    this.nextButton.setTag(null);
    this.viewPager.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.previousListener = new ClickListener(this, 3);
    this.nextListener = new ClickListener(this, 1);
    this.finishListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setActivity(TutorialActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // 0x4 falls in the 0xd, 0xe and 0xc masks, so a new activity refreshes the back control, the
      // forward label and the pages. It does not re-attach the listeners, because 0x4 & 0x8 is
      // zero.
      dirtyFlags |= 0x4L;
    }
    // binding variable id
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is isFirstPageShown and slot 1 is isLastPageShown, matching the
    // updateLiveDataRegistration calls.
    switch (localFieldId) {
      case 0 :
        return onChangeActivityIsFirstPageShown((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeActivityIsLastPageShown((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityIsFirstPageShown(androidx.lifecycle.MutableLiveData ActivityIsFirstPageShown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActivityIsLastPageShown(androidx.lifecycle.MutableLiveData ActivityIsLastPageShown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TutorialActivity activity = this.activity;
    java.lang.Boolean activityIsLastPageShownValue = null;
    LiveData activityIsFirstPageShown = null;
    java.lang.String nextButtonAndroidStringSuccessWithEmojiNextButtonAnd = null;
    LiveData activityIsLastPageShown = null;
    List<Tutorial> activityTutorialPages = null;
    int activityIsFirstPageShownViewGONEViewVISIBLE = 0;
    java.lang.Boolean activityIsFirstPageShownValue = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x8, 0x4 and 0x1, so a last-page change alone (0x2) leaves the back control
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (activity != null) {
                    // read activity.isFirstPageShown
                    activityIsFirstPageShown = activity.isFirstPageShown;
                }
            updateLiveDataRegistration(0, activityIsFirstPageShown);


                if (activityIsFirstPageShown != null) {
                    // read activity.isFirstPageShown.getValue()
                    activityIsFirstPageShownValue = (java.lang.Boolean) activityIsFirstPageShown.getValue();
                }


            // safeUnbox turns a null Boolean into false, so with no activity or no value the back
            // control is shown.
            boolean firstPageShown = ViewDataBinding.safeUnbox(activityIsFirstPageShownValue);
            if(firstPageShown) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }


            // A true first-page value hides previousButton with GONE, so it also takes no layout
            // space.
            activityIsFirstPageShownViewGONEViewVISIBLE = ((firstPageShown) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (activity != null) {
                    // read activity.isLastPageShown
                    activityIsLastPageShown = activity.isLastPageShown;
                }
            updateLiveDataRegistration(1, activityIsLastPageShown);


                if (activityIsLastPageShown != null) {
                    // read activity.isLastPageShown.getValue()
                    activityIsLastPageShownValue = (java.lang.Boolean) activityIsLastPageShown.getValue();
                }


            // As above, null counts as false, so the forward label stays nextWithEmoji until the
            // last page is reported.
            boolean lastPageShown = ViewDataBinding.safeUnbox(activityIsLastPageShownValue);
            if(lastPageShown) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }


            // Example: on the last page lastPageShown is true and the label becomes
            // successWithEmoji; on any other page it is nextWithEmoji.
            nextButtonAndroidStringSuccessWithEmojiNextButtonAnd = this.nextButton.getResources().getString((lastPageShown) ? (R.string.successWithEmoji) : (R.string.nextWithEmoji));
        }
        // The page list is a plain field, not LiveData, so it is read only on a new activity or a
        // full rebind. A replaced list reaches the pager only through setActivity or
        // invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {

                if (activity != null) {
                    // read activity.tutorialPages
                    activityTutorialPages = activity.tutorialPages;
                }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

            ViewExtensions.applyStatusBarPadding(this.rootLayout);
            this.icon.setOnClickListener(nextListener);
            this.previousButton.setOnClickListener(finishListener);
            this.nextButton.setOnClickListener(previousListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

            this.previousButton.setVisibility(activityIsFirstPageShownViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.nextButton, nextButtonAndroidStringSuccessWithEmojiNextButtonAnd);
    }
    if ((dirtyFlags & 0xcL) != 0) {

            // Passes the pager and the list to BindingAdapters.setItems; the list is null when the
            // activity is null.
            BindingAdapters.setItems(this.viewPager, activityTutorialPages);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

          activity.finish();
        }
        break;
      }
      case 2: {
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          // go back one page
          ViewPager2 viewPager = ((TutorialBinding) activity.getBinding()).viewPager;
          // The index-0 guard keeps the back step from going below the first page; at 0 the tap
          // does nothing.
          if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
          }
        }
        break;
      }
      case 3: {
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          // go forward one page, or close after the last one
          ViewPager2 viewPager = ((TutorialBinding) activity.getBinding()).viewPager;
          // At or past the last index of the pages, the tap closes the screen
          // instead of advancing.
          if (viewPager.getCurrentItem() < CollectionsKt.getLastIndex(activity.tutorialPages)) {
            // Example: with 3 pages the last index is 2, so a tap on page 1 moves to page 2, and a
            // tap on page 2 finishes the activity. An empty list gives -1, so any tap finishes.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
          } else {
            activity.finish();
          }
        }
        break;
      }
    }
  }
}
