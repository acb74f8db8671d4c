package app.databinding;

import ai.prirolix.switch_android.ActivityNavigator;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity;
import app.model2.LocaleOption;
import app.model3.Contact;
import callback.ClickListener;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Row in the contact search results. Tapping the row opens that contact through the search
 * activity.
 */
public class ContactItemBinding4 extends ContactSearchActivityBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;
  public final LinearLayout contactLayout;
  public final TextView nameText2;
  public final TextView numberText2;
  public final View.OnClickListener clickListener;
  static {
    // R.id.line carries no binding tag, so mapBindings places it in slot 6.
    viewsWithIds.put(R.id.line, 6);
  }

  public ContactItemBinding4(DataBindingComponent dataBindingComponent,
                             View view) {
    // Seven slots: 0 to 5 are tagged views and 6 is the line view mapped above.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
  }

  private ContactItemBinding4(DataBindingComponent dataBindingComponent,
                              View view,
                              Object[] bindings) {
    // Slots 6, 2 and 5 go to the superclass, which owns the nameText and numberText used below.
    super(dataBindingComponent, view, 0, (View) bindings[6], (TextView) bindings[2], (TextView) bindings[5]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.contactLayout = (LinearLayout) bindings[1];
    this.contactLayout.setTag(null);
    this.nameText2 = (TextView) bindings[3];
    this.nameText2.setTag(null);
    this.numberText2 = (TextView) bindings[4];
    this.numberText2.setTag(null);
    this.nameText.setTag(null);
    this.numberText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int viewId, View view) {
    // Only the activity is checked. A null contact is passed to the navigator as is.
    Contact contact = this.viewModel;
    ContactSearchActivity searchActivity = this.activity;
    boolean hasActivity = searchActivity != null ? true : false;
    if (hasActivity) {
      new ActivityNavigator(searchActivity, null).toContact(contact).start();
    }
  }

  @Override
  public void executeBindings() {
    long savedFlags;
    Spannable primarySpanStringNum;
    CharSequence secondarySpanStringNum = null;
    CharSequence primaryStringNumber;
    int viewVisibility = 0;
    synchronized (this) {
      savedFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Contact binding = this.viewModel;
    // Bit 1 is a new contact and bit 4 the full rebind. Bit 2 (activity) changes no view, since
    // the activity is read only on click.
    long changed = savedFlags & 5L;
    if (changed != 0L) {
      boolean record;
      LocaleOption lang;
      Spannable spannableNumber;
      if (binding != null) {
        lang = binding.getLang();
        spannableNumber = binding.getSpannableNumber();
        primarySpanStringNum = binding.getSpannableName();
        record = binding.getRecord();
      } else {
        record = false;
        lang = null;
        spannableNumber = null;
        primarySpanStringNum = null;
      }
      if (changed != 0L) {
        if (record) {
          savedFlags = savedFlags | 16L;
        } else {
          savedFlags = savedFlags | 8L;
        }
      }
      if (lang != null) {
        secondarySpanStringNum = lang.flagLabel;
      }
      // Recorded contacts hide numberText (8 is View.GONE). Otherwise it stays visible (0).
      if (record) {
        viewVisibility = 8;
      }
      // After this swap, secondarySpanStringNum holds the spannable number and primaryStringNumber
      // the locale's flagLabel. nameText2 and numberText2 receive them in that order.
      primaryStringNumber = secondarySpanStringNum;
      secondarySpanStringNum = spannableNumber;
    } else {
      primaryStringNumber = null;
      primarySpanStringNum = null;
    }
    // The row click listener is attached only on the full rebind.
    if ((savedFlags & 4L) != 0L) {
      this.contactLayout.setOnClickListener(clickListener);
    }
    if ((savedFlags & 5L) != 0L) {
      TextViewBindingAdapter.setText(this.nameText2, secondarySpanStringNum);
      TextViewBindingAdapter.setText(this.numberText2, primaryStringNumber);
      TextViewBindingAdapter.setText(this.nameText, primarySpanStringNum);
      this.numberText.setVisibility(viewVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setActivity(ContactSearchActivity contactSearchActivity) {
    this.activity = contactSearchActivity;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public void setViewModel(Contact contact) {
    this.viewModel = contact;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
}
