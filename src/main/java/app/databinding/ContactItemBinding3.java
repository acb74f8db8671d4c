/*
 * Binds one Contact row for a RecentSearchActivity: the initial, name and number come from the
 * Contact, and a tap on the row opens the contact through ActivityNavigator. The setters only set
 * dirty bits (0x1 item, 0x4 activity) and request a rebind. executeBindings takes and clears the
 * bits and writes the affected views, and 0x8 marks a full rebind that also attaches the click
 * listener. No LiveData is observed, so updates come only from the setters.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity;
import callback.ClickListener;
import app.model3.Contact;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class ContactItemBinding3 extends RecentSearchBinding3 implements ClickListener.ClickHandler {
   public long mDirtyFlags = -1L;
   public final ImageView avatarImage;
   public final TextView initialText;
   public final TextView nameText;
   public final TextView numberText;
   public final LinearLayout rootLayout;
   public final View.OnClickListener mCallback1;

   public ContactItemBinding3(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills five slots: the LinearLayout root at 0 and the four child views at 1 to
      // 4.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private ContactItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // With 0 observed fields this binding registers no LiveData, which is why onFieldChange
      // always returns false.
      super(bindingComponent, root, 0);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.initialText = (TextView)bindings[1];
      this.initialText.setTag((Object)null);
      this.avatarImage = (ImageView)bindings[2];
      this.avatarImage.setTag((Object)null);
      this.nameText = (TextView)bindings[3];
      this.nameText.setTag((Object)null);
      this.numberText = (TextView)bindings[4];
      this.numberText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.mCallback1 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Reads item and activity at click time. With no activity nothing happens. With an activity but
    * no item, checkNotNullParameter throws before any navigation starts.
    */
   @Override
   public final void onClick(int feature, View view) {
      Contact contact = this.item;
      RecentSearchActivity searchActivity = this.activity;
      boolean activityNotNull = searchActivity != null;
      if (activityNotNull) {
         Objects.requireNonNull(searchActivity);
         Intrinsics.checkNotNullParameter(contact, "contact");
         new ActivityNavigator(searchActivity, null).putContact(contact).start();
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Contact item = this.item;
      // 9 is the item bit plus the full-rebind bit.
      long itemDirty = dirtyFlags & 9L;
      int avatarVisibility = 8;
      int initialVisibility = 0;
      String firstInitial;
      Spannable spannableName;
      Spannable spannableNumber;
      int numberVisibility;
      if (itemDirty != 0L) {
         Integer spannableNumberLength;
         if (item != null) {
            spannableNumberLength = item.getSpannableNumberLength();
            firstInitial = item.getFirstInitial();
            spannableName = item.getSpannableName();
            spannableNumber = item.getSpannableNumber();
         } else {
            spannableNumber = null;
            spannableNumberLength = null;
            firstInitial = null;
            spannableName = null;
         }

         int hasNumber;
         // The number is shown unless its spannable length is negative: -1 gives 8 (hidden), and 0
         // or more gives 0. A null item or null length unboxes to 0, so the number view stays
         // visible with null text.
         if (ViewDataBinding.safeUnbox(spannableNumberLength) > -1) {
            hasNumber = 1;
         } else {
            hasNumber = 0;
         }

         if (itemDirty != 0L) {
            dirtyFlags |= hasNumber != 0 ? 512L : 256L;
         }

         if (hasNumber == 0) {
            numberVisibility = 8;
         } else {
            numberVisibility = 0;
         }
      } else {
         spannableNumber = null;
         firstInitial = null;
         spannableName = null;
         numberVisibility = 0;
      }

      // The 0xa mask includes the full-rebind bit. safeUnbox of a null Boolean is false, so
      // showAvatar is false here: initialText is shown (0) and avatarImage is hidden (8).
      long visibilityDirty = dirtyFlags & 0xaL;
      if (visibilityDirty != 0L) {
         boolean showAvatar = ViewDataBinding.safeUnbox((Boolean)null);
         if (visibilityDirty != 0L) {
            long initialFlags;
            long avatarFlag;
            if (showAvatar) {
               initialFlags = dirtyFlags | 0x20L;
               avatarFlag = 128L;
            } else {
               initialFlags = dirtyFlags | 0x10L;
               avatarFlag = 64L;
            }

            dirtyFlags = initialFlags | avatarFlag;
         }

         initialVisibility = showAvatar ? 8 : 0;
         if (showAvatar) {
            avatarVisibility = 0;
         }
      } else {
         avatarVisibility = 0;
      }

      // The listener is attached only on a full rebind. It reads item and activity when tapped, so
      // later setItem or setActivity calls need no reattachment.
      if ((dirtyFlags & 8L) != 0L) {
         this.rootLayout.setOnClickListener(this.mCallback1);
      }

      // The three texts and the number visibility are refreshed together whenever the item changes
      // or on a full rebind.
      if ((9L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.initialText, firstInitial);
         TextViewBindingAdapter.setText(this.nameText, spannableName);
         TextViewBindingAdapter.setText(this.numberText, spannableNumber);
         this.numberText.setVisibility(numberVisibility);
      }

      if ((dirtyFlags & 0xaL) != 0L) {
         this.initialText.setVisibility(initialVisibility);
         this.avatarImage.setVisibility(avatarVisibility);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Sets only the full-rebind bit 0x8. It is in both the item mask 9 and the 0xa mask, so
         // every view is rewritten.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int feature, Object observer, int fieldId) {
      return false;
   }

   @Override
   public void setItem(Contact item) {
      this.item = item;
      synchronized(this) {
         // Bit 0x1 refreshes the texts and the number visibility on the next pass.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(7);
      this.requestRebind();
   }

   @Override
   public void setActivity(RecentSearchActivity activity) {
      this.activity = activity;
      synchronized(this) {
         // Bit 0x4 is in no mask of executeBindings; the new activity only matters when onClick
         // reads it.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(18);
      this.requestRebind();
   }
}
