/*
 * Binds one transcript segment of a call to a row. Bubble style sets the row margins, the
 * segment's flags show or hide the highlight and edited icons, and the duration label and
 * transcript text view are filled. setItem stores the item, sets dirty bit 1 and requests a
 * rebind, and invalidateAll sets bit 4. executeBindings takes and clears the flags under the lock,
 * recomputes every value when bit 1 or 4 is set, and then pushes them all to the views at once.
 * setActivity stores nothing, so the activity never affects the layout.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.CallActivity;
import ai.prirolix.switch_android.ui.common.AccurateWidthTextView;
import app.model2.CallBubbleStyle;
import app.model3.CallingPartViewData;
import app.model4.Call2;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CallItemBinding2 extends CallActivityBinding3 {
   /**
    * -1 marks every bit, so a new instance counts as pending until the constructor's invalidateAll
    * replaces the value with 4.
    */
   public long mDirtyFlags = -1L;
   public final ConstraintLayout mboundView0;
   public final ImageView mboundView1;
   public final ImageView mboundView2;
   public final TextView mboundView3;

   public CallItemBinding2(DataBindingComponent bindingComponent, View root) {
      // mapBindings finds 5 views. Index 4 goes to the superclass as durationText, and indices 0
      // to 3 become the mboundView fields.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private CallItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AccurateWidthTextView)bindings[4]);
      ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = constraintLayout;
      constraintLayout.setTag((Object)null);
      ImageView imageView = (ImageView)bindings[1];
      this.mboundView1 = imageView;
      imageView.setTag((Object)null);
      imageView = (ImageView)bindings[2];
      this.mboundView2 = imageView;
      imageView.setTag((Object)null);
      TextView textView = (TextView)bindings[3];
      this.mboundView3 = textView;
      textView.setTag((Object)null);
      this.durationText.setTag((Object)null);
      // Only the root keeps a tag afterwards, pointing at this binding under R.id.dataBinding,
      // while each bound view's tag is cleared.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Flags are read and cleared in one locked step, so a setter that runs during the pass marks
      // bits for the next pass instead of losing them.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      CallingPartViewData item = this.item;
      CallBubbleStyle backgroundType = null;
      String transcript = null;
      int bottomSpacing = 0;
      int topSpacing = 0;
      boolean isLast = false;
      int editedVisibility = 0;
      int backgroundResource = 0;
      long duration = 0L;
      int highlightVisibility = 0;
      // Mask 5 is bit 1 or bit 4. With a null item the defaults hold: no transcript, zero margins,
      // background resource 0, duration 0, and both icons GONE.
      if((dirtyFlags & 5L) != 0L) {
         Call2.TranscriptionSegment rawData = null;
         if(item != null) {
            rawData = item.getRawData();
            backgroundType = item.getBackgroundType();
            backgroundResource = item.getBackgroundResource();
            duration = item.getDuration();
         }
         Object highlight = null;
         boolean userEdited = false;
         if(rawData != null) {
            highlight = rawData.getHighlight();
            userEdited = rawData.getUserEdited();
            transcript = rawData.getTranscript();
         }
         if((dirtyFlags & 5L) != 0L) {
            // Bits 8 and higher only record the branch taken in the local copy. Of these, only bit
            // 8 is read again, by the showDuration test.
            dirtyFlags |= userEdited ? 1024L : 512L;
         }
         if(backgroundType != null) {
            // The style's rightMargin becomes the bottom margin and its leftMargin becomes the top
            // margin.
            bottomSpacing = backgroundType.rightMargin;
            topSpacing = backgroundType.leftMargin;
         }
         isLast = backgroundType == CallBubbleStyle.LAST;
         if((dirtyFlags & 5L) != 0L) {
            dirtyFlags |= isLast ? 0x10L : 8L;
         }
         boolean noHighlight = highlight == null;
         // 0 is View.VISIBLE and 8 is View.GONE. The edited icon appears only for segments with
         // userEdited set.
         editedVisibility = userEdited ? 0 : 8;
         if((dirtyFlags & 5L) != 0L) {
            dirtyFlags |= noHighlight ? 256L : 128L;
         }
         // The highlight icon is shown for any non-null highlight.
         highlightVisibility = noHighlight ? 8 : 0;
      }
      // Duration is shown for the LAST and ALONE bubble styles
      boolean showDuration = (dirtyFlags & 8L) != 0L && backgroundType == CallBubbleStyle.ALONE;
      // Bit 8 was set above only when the style is not LAST, so showDuration starts true only for
      // ALONE, and the next lines add LAST. A null item leaves backgroundType null, so the label
      // stays GONE.
      int durationVisibility = 0;
      if((dirtyFlags & 5L) != 0L) {
         if(isLast) {
            showDuration = true;
         }
         if((dirtyFlags & 5L) != 0L) {
            dirtyFlags |= showDuration ? 64L : 32L;
         }
         durationVisibility = showDuration ? 0 : 8;
      }
      if((dirtyFlags & 5L) != 0L) {
         // Every view is written in one block, so a pass triggered by bit 1 or 4 refreshes all of
         // them together.
         BindingAdapters.setMarginTop(this.mboundView0, topSpacing);
         BindingAdapters.setMarginBottom(this.mboundView0, bottomSpacing);
         this.mboundView1.setVisibility(highlightVisibility);
         this.mboundView2.setVisibility(editedVisibility);
         this.mboundView3.setVisibility(durationVisibility);
         UiUtils.setPriceText(this.mboundView3, duration);
         // durationText receives the transcript text and the item's background resource, not the
         // duration.
         TextViewBindingAdapter.setText(this.durationText, transcript);
         ViewExtensions.setBackgroundDrawableRes(this.durationText, backgroundResource);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int fieldId, Object object, int id) {
      // No observable fields are registered, so field changes never trigger a rebind.
      return false;
   }

   @Override
   public void setActivity(CallActivity activity) {
   }

   @Override
   public void setItem(CallingPartViewData item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      // Observers are notified with property id 7 before the rebind is scheduled.
      this.notifyPropertyChanged(7);
      this.requestRebind();
   }
}
