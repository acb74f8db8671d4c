/*
 * Binds a tag bottom sheet layout to a BottomNoteFragment. The constructor maps the root's views,
 * creates two click listeners and schedules a first full bind. executeBindings attaches those
 * listeners and the done button's stroke color only on a full bind. onClick reads the current
 * fragment at tap time and either opens the note-add screen or dismisses the sheet. Flag bit 0x1
 * records a new fragment and 0x2 a full rebind.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.common.TagGroup;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model4.Call2;
import callback.ClickListener;
import app.textutil.ViewExtensions;
import ui.note.BottomNoteFragment;

public class BottomSheetTagsBinding extends TagBinding implements ClickListener.ClickHandler {
  /**
   * Gives the two untagged TagGroup views fixed slots 3 and 4 in the array mapBindings fills, so
   * the private constructor can cast them by index.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.showTags, 3);
    sViewsWithIds.put(R.id.hideTags, 4);
  }
  // views
  public final TextView titleText;

  public final Button doneButton;

  // listeners
  public final View.OnClickListener dismissListener;

  public final View.OnClickListener navigateListener;

  public long dirtyFlags = -1L;

  public BottomSheetTagsBinding(DataBindingComponent bindingComponent, View root) {
    // The 5 is the size of the bindings array: slots 0 to 2 come from tagged views and slots 3 and
    // 4 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private BottomSheetTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TagGroup) bindings[4],
        (TagGroup) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.doneButton = (Button) bindings[2];
    this.doneButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.dismissListener = new ClickListener(this, 2);
    this.navigateListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 bit is replaced; 0x2 alone already triggers
      // every view update in executeBindings.
      dirtyFlags = 0x2L;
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
  public void setTagSet(BottomNoteFragment TagSet) {
    this.tagSet = TagSet;
    synchronized(this) {
      // Bit 0x1 alone changes no view, because executeBindings tests only 0x2. The listeners read
      // tagSet when clicked, so the new fragment takes effect on the next tap.
      dirtyFlags |= 0x1L;
    }
    // binding variable id
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so bits set by another thread during
    // binding survive for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

            ViewExtensions.setOnClickListenerWrapped(this.titleText, this.navigateListener);
            this.doneButton.setOnClickListener(dismissListener);

            ViewExtensions.setStrokeColor(this.doneButton, ViewDataBinding.getColorFromResource(this.doneButton, R.color.primary_sb_500));
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // tagSet
        BottomNoteFragment tagSet1 = tagSet;
        // tagSet != null
        boolean tagSetJavaLangObjectNull = false;


        tagSetJavaLangObjectNull = (tagSet1) != (null);
        if (tagSetJavaLangObjectNull) {
          Context context = tagSet1.getContext();
          // Falls back to the hosting activity when the fragment has no context. It then starts
          // the note-add screen for the fragment's call and closes the sheet.
          Context navigatorContext = context == null ? tagSet1.requireActivity() : context;
          ActivityNavigator navigator = new ActivityNavigator(navigatorContext, null);
          Call2 call = tagSet1.call;
          navigator.toNoteAdd(call).start();
          tagSet1.dismiss();
        }
        break;
      }
      case 2: {
        // tagSet
        BottomNoteFragment tagSet2 = tagSet;
        // tagSet != null
        boolean tagSetJavaLangObjectNull = false;


        tagSetJavaLangObjectNull = (tagSet2) != (null);
        if (tagSetJavaLangObjectNull) {

          tagSet2.dismiss();
        }
        break;
      }
    }
  }
}
