/*
 * Binds a country selection screen. It fills the flag, name, dial code and country code texts,
 * renders an agreement description from HTML, and shows a select-all checkbox with a card that
 * follows it. It also labels a button according to whether an agreement description exists. The
 * three setters each store a variable, set its dirty bit and request a rebind, and executeBindings
 * then updates only the view groups whose masks are hit. Four ClickListener instances are created
 * with ids 1 to 4, which match the cases in onClick, and onClick reads the current country and
 * activity at click time.
 */
package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.common.IamPortActivity;
import ai.prirolix.switch_android.ui.number.SelectCountryActivity;
import app.model2.ExternalLink;
import app.ui.number.AreaCodeFragment;
import app.ui.number.NumberSelectedNavigation;
import callback.ClickListener;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Dirty bits: 1 country, 2 activity, 4 selectAll, 8 full rebind. Masks 9, 0xc and 0xd pair a
 * variable with bit 8. Bit 2 is in no mask, because the click handlers read this.activity when
 * clicked, so an activity change needs no view update.
 */
public class SelectCountryBinding3 extends SelectCountryBinding2 implements ClickListener.ClickHandler {
   /**
    * 38 is id 2 on the checkbox, 39 is id 3 on mboundView6, 40 is id 1 on the root layout, and 41
    * is id 4 on the button.
    */
   public final View.OnClickListener mCallback38;
   public final View.OnClickListener mCallback39;
   public final View.OnClickListener mCallback40;
   public final View.OnClickListener mCallback41;
   /**
    * -1 keeps the binding pending until the constructor's invalidateAll sets bit 8.
    */
   public long mDirtyFlags = -1L;
   public final LinearLayout mboundView0;
   public final CheckBox mboundView4;
   public final TextView mboundView6;
   public final CardView mboundView7;
   public final Button mboundView8;

   public SelectCountryBinding3(DataBindingComponent bindingComponent, View root) {
      // Nine views are mapped. Indices 0, 4, 6, 7 and 8 are kept here, and indices 1, 2, 3 and 5
      // go to the superclass.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
   }

   private SelectCountryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
      LinearLayout linearLayout = (LinearLayout)bindings[0];
      this.mboundView0 = linearLayout;
      linearLayout.setTag((Object)null);
      CheckBox checkBox = (CheckBox)bindings[4];
      this.mboundView4 = checkBox;
      checkBox.setTag((Object)null);
      TextView textView = (TextView)bindings[6];
      this.mboundView6 = textView;
      textView.setTag((Object)null);
      CardView cardView = (CardView)bindings[7];
      this.mboundView7 = cardView;
      cardView.setTag((Object)null);
      Button button = (Button)bindings[8];
      this.mboundView8 = button;
      button.setTag((Object)null);
      this.countryCodeText.setTag((Object)null);
      this.countryNameText.setTag((Object)null);
      this.dialCodeText.setTag((Object)null);
      this.flagText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // The callbacks exist before invalidateAll, whose bit 8 makes the first executeBindings
      // attach them.
      this.mCallback39 = new ClickListener(this, 3);
      this.mCallback40 = new ClickListener(this, 1);
      this.mCallback41 = new ClickListener(this, 4);
      this.mCallback38 = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      switch(sourceId) {
      // Ids 1 and 2 both select the current country, which may be null. If no activity is set, the
      // click is ignored.
      case 1: {
         SelectCountryActivity.Country country = this.country;
         SelectCountryActivity activity = this.activity;
         if(activity != null) {
            activity.selectCountry(country);
         }
         break;
      }
      case 2: {
         SelectCountryActivity.Country country = this.country;
         SelectCountryActivity activity = this.activity;
         if(activity != null) {
            activity.selectCountry(country);
         }
         break;
      }
      case 3: {
         SelectCountryActivity activity = this.activity;
         if(activity != null) {
            // Id 3 opens ExternalLink.verify through an ActivityNavigator built on the activity.
            new ActivityNavigator(activity, null).openLink(ExternalLink.verify).start();
         }
         break;
      }
      case 4: {
         SelectCountryActivity.Country country = this.country;
         SelectCountryActivity activity = this.activity;
         // This path needs a non-null country, because country.isoCode is read without a check.
         if(activity != null) {
            // Korea goes through identity verification, other countries pick a US area code
            if("KR".equals(country.isoCode)) {
               ActivityNavigator navigator = new ActivityNavigator(activity, null);
               // The activity is started for a result with request code 101.
               navigator.new MyIntent(IamPortActivity.class, false, false).startForResult(101);
            } else {
               // Any isoCode other than "KR" opens an AreaCodeFragment for "US". Its number
               // selection goes to a NumberSelectedNavigation on the activity.
               AreaCodeFragment fragment = AreaCodeFragment.newInstance("US");
               fragment.setOnNumberSelected(new NumberSelectedNavigation(activity));
               FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
               fragment.show(supportFragmentManager);
            }
         }
         break;
      }
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Flags are taken and cleared under the lock, so bits set during the pass stay pending.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      SelectCountryActivity.Country country = this.country;
      Boolean selectAll = this.selectAll;
      String agreeDescription = null;
      String countryCode = null;
      String flag = null;
      String name = null;
      String dialCode = null;
      Spanned agreeDescriptionHtml = null;
      boolean agreeDescriptionEmpty = false;
      int countryCodeVisibility = 0;
      boolean hasAgreeDescription = false;
      String buttonText = null;
      // Mask 9 means a country change or a full rebind. With a null country all strings stay null.
      if((dirtyFlags & 9L) != 0L) {
         if(country != null) {
            dialCode = country.dialCode;
            countryCode = country.countryCode;
            agreeDescription = country.agreeDescription;
            flag = country.flag;
            name = country.name;
         }
         boolean countryCodeEmpty = false;
         if(countryCode != null) {
            countryCodeEmpty = countryCode.isEmpty();
         }
         if((dirtyFlags & 9L) != 0L) {
            dirtyFlags |= countryCodeEmpty ? 8192L : 4096L;
         }
         agreeDescriptionHtml = Html.fromHtml(agreeDescription);
         // A null agreeDescription counts as present: agreeDescriptionEmpty stays false, so
         // hasAgreeDescription is true. Only an empty string yields false.
         if(agreeDescription != null) {
            agreeDescriptionEmpty = agreeDescription.isEmpty();
         }
         // The country code is hidden only for an empty string, and a null code keeps the view
         // visible.
         countryCodeVisibility = countryCodeEmpty ? 8 : 0;
         hasAgreeDescription = !agreeDescriptionEmpty;
         if((dirtyFlags & 9L) != 0L) {
            dirtyFlags |= hasAgreeDescription ? 0x200L : 0x100L;
         }
         // Example: description "" gives R.string.process, while any other value, null included,
         // gives R.string.agreeProcess.
         buttonText = this.mboundView8.getResources().getString(hasAgreeDescription ? R.string.agreeProcess : R.string.process);
      }
      boolean selectAllChecked = false;
      int cardVisibility = 0;
      if((dirtyFlags & 0xdL) != 0L) {
         // safeUnbox turns a null selectAll into false.
         selectAllChecked = ViewDataBinding.safeUnbox(selectAll);
         if((dirtyFlags & 0xdL) != 0L) {
            dirtyFlags |= selectAllChecked ? 0x80L : 0x40L;
         }
         if((dirtyFlags & 0xcL) != 0L) {
            dirtyFlags |= selectAllChecked ? 2048L : 1024L;
         }
         // The card is GONE unless select-all is checked, and it is recomputed only when selectAll
         // or a full rebind is dirty.
         if((dirtyFlags & 0xcL) != 0L && !selectAllChecked) {
            cardVisibility = 8;
         }
      }
      // This recomputes hasAgreeDescription when select-all is checked, because the mask-9 block
      // may have been skipped. Example: with only bit 4 set and the country's description "x", the
      // flag would otherwise stay false, but here it becomes true.
      if((dirtyFlags & 0x80L) != 0L) {
         if(country != null) {
            agreeDescription = country.agreeDescription;
         }
         hasAgreeDescription = !(agreeDescription != null ? agreeDescription.isEmpty() : agreeDescriptionEmpty);
         if((dirtyFlags & 9L) != 0L) {
            dirtyFlags |= hasAgreeDescription ? 0x200L : 0x100L;
         }
      }
      int agreeDescriptionVisibility = 0;
      // The description shows only when select-all is checked and a description is present. For
      // example, a checked box with description "" leaves it GONE.
      if((dirtyFlags & 0xdL) != 0L) {
         if(!selectAllChecked) {
            hasAgreeDescription = false;
         }
         if((dirtyFlags & 0xdL) != 0L) {
            dirtyFlags |= hasAgreeDescription ? 32L : 16L;
         }
         if(!hasAgreeDescription) {
            agreeDescriptionVisibility = 8;
         }
      }
      // Listeners are attached only on a full rebind, because the callbacks are final and read
      // their state at click time.
      if((dirtyFlags & 8L) != 0L) {
         this.mboundView0.setOnClickListener(this.mCallback40);
         this.mboundView4.setOnClickListener(this.mCallback38);
         this.mboundView6.setOnClickListener(this.mCallback39);
         this.mboundView8.setOnClickListener(this.mCallback41);
      }
      // The checkbox and the card are written only when selectAll or a full rebind is dirty.
      if((dirtyFlags & 0xcL) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.mboundView4, selectAllChecked);
         this.mboundView7.setVisibility(cardVisibility);
      }
      // Country texts and the button label are rewritten only when the country or a full rebind is
      // dirty.
      if((dirtyFlags & 9L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView6, agreeDescriptionHtml);
         TextViewBindingAdapter.setText(this.mboundView8, buttonText);
         TextViewBindingAdapter.setText(this.countryCodeText, countryCode);
         this.countryCodeText.setVisibility(countryCodeVisibility);
         TextViewBindingAdapter.setText(this.countryNameText, name);
         TextViewBindingAdapter.setText(this.dialCodeText, dialCode);
         TextViewBindingAdapter.setText(this.flagText, flag);
      }
      // mboundView6 visibility depends on both country and selectAll, so it uses the combined
      // mask.
      if((dirtyFlags & 0xdL) != 0L) {
         this.mboundView6.setVisibility(agreeDescriptionVisibility);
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
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int fieldId, Object object, int id) {
      // No observable fields are tracked, so field changes never trigger a rebind.
      return false;
   }

   @Override
   public void setActivity(SelectCountryActivity activity) {
      this.activity = activity;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      // The notification uses property id 18, and the rebind it requests changes no views unless
      // other bits are pending.
      this.notifyPropertyChanged(18);
      this.requestRebind();
   }

   @Override
   public void setCountry(SelectCountryActivity.Country country) {
      this.country = country;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      // Observers get property id 7, and bit 1 refreshes the country texts, button label and
      // description visibility on the next pass.
      this.notifyPropertyChanged(7);
      this.requestRebind();
   }

   @Override
   public void setSelectAll(Boolean selectAll) {
      // A null value is treated as unchecked once executeBindings unboxes it.
      this.selectAll = selectAll;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }
}
