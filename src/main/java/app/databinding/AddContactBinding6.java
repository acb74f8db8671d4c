/*
 * Binds one phone-number row of the add-contact screen: an EditText shows and edits the
 * PhoneNumber's number, and an ImageView serves as a remove button that is shown only for
 * removable entries. setData and setViewModel store their object, raise a dirty bit and request a
 * rebind, and executeBindings then copies values into the views for whichever bits are set. Typing
 * flows back through mboundView1androidTextAttrChanged into PhoneNumber.setNumber. A tap on the
 * image runs onClick, which takes the row's PhoneNumber out of the view model's contact list and
 * republishes that list. Dirty bits: 1 data, 4 view model, 8 initial pass.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.contact.AddContactActivity;
import ai.prirolix.switch_android.ui.contact.AddContactViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListener;
import app.model3.PhoneNumber;
import app.model2.ResultStatus;
import app.textutil.EditTextActions;
import app.textutil.MaxLengthWatcher;

import java.util.ArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddContactBinding6 extends AddContactBinding5 implements ClickListener.ClickHandler {

    /**
     * Maps the tvError view id to binding slot 3, so mapBindings fills that slot even though the
     * view has no binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Click listener for the remove image; the id 1 given to it is the state that reaches onClick.
     */
    public final View.OnClickListener mCallback104;
    public final ImageView mboundView3;
    // Writes the edited number back into the bound item
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(etNumber);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PhoneNumber data = AddContactBinding6.this.data;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            // When no PhoneNumber is bound, the edited text is dropped instead of stored.
            if (dataJavaLangObjectNull) {


                data.setNumber(callbackArg0);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to the
     * initial-pass bit 8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvError, 3);
    }

    public AddContactBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 4 views into an array indexed by binding slot, and the
        // private constructor then unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddContactBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the number EditText, and slot 3, the error TextView, go to the parent binding;
        // slot 2, the remove image, is kept in this class.
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[3]);
        this.etNumber.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ImageView) bindings[2];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback104 = new ClickListener(this, 1);
        // Sets only the initial-pass bit and schedules the first executeBindings, which attaches
        // the watchers and the click listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int state, View clicked) {
        AddContactViewModel viewModel = this.viewModel;
        PhoneNumber data = this.data;
        // remove the item from the view model's number list
        boolean viewModelNotNull = (viewModel != null) ? true : false;
        if (viewModelNotNull) {

            MutableLiveData<ArrayList<PhoneNumber>> tmp = viewModel.numberList;
            ArrayList<PhoneNumber> tmpTmp = viewModel.contactInfo.getNumberList();
            // ArrayList.remove drops only the first element equal to data and does nothing when no
            // element matches, so the list is then reposted unchanged.
            tmpTmp.remove(data);

            // The edited list is posted to numberList; postValue delivers it on the main thread
            // later, so observers see the change after this click returns.
            tmp.postValue(tmpTmp);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter called during this pass sets
            // bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneNumber data = this.data;
        java.lang.String dataNumber = null;
        int removeVisibility = 0;
        boolean dataIsRemovable = false;


        // Mask 9 is bit 1 (data) or bit 8 (initial pass). For example, after setData alone the
        // flags are 1: 1 & 9 = 1 refreshes the text and visibility, while 1 & 8 = 0 skips the
        // one-time setup.
        final long dirtyFlagsAndData = dirtyFlags & 9;
        if (dirtyFlagsAndData != 0) {


            // With no PhoneNumber bound, the number stays null and isRemovable stays false, so the
            // field gets null text and the remove image is hidden.
            if (data != null) {
                // read data.isRemovable
                dataIsRemovable = data.isRemovable();
                // read data.number
                dataNumber = data.getNumber();
            }


            if ((dirtyFlagsAndData) != 0) {
                if (dataIsRemovable) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read data.isRemovable ? android.view.View.VISIBLE : android.view.View.GONE
            removeVisibility = ((dataIsRemovable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 9) != 0) {

                TextViewBindingAdapter.setText(this.etNumber, dataNumber);

                this.mboundView3.setVisibility(removeVisibility);
        }
        // Listeners are attached only on the initial pass, because each run of this block would
        // add another MaxLengthWatcher; addTextChangedListener keeps the earlier watchers.
        if ((dirtyFlags & 8) != 0) {

                EditText numberEdit = this.etNumber;
                numberEdit.addTextChangedListener(new MaxLengthWatcher(numberEdit, 100));
                EditTextActions.setActivatedState(this.etNumber, ResultStatus.NORMAL);
                // Hooks up the inverse listener, so every text change is written back into data
                // through setNumber.
                TextViewBindingAdapter.setTextWatcher(this.etNumber, null, null, null, mboundView1androidTextAttrChanged);
                this.mboundView3.setOnClickListener(mCallback104);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one raised by a setter whose pass has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 8 instead of OR-ing it in; because mask 9 includes bit
            // 8, the next pass redoes the one-time setup as well as the value bindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void setData(PhoneNumber Data) {
        this.data = Data;
        synchronized (this) {
            // Bit 1 is one of the two bits in mask 9, so a new PhoneNumber refreshes the number
            // text and the remove image's visibility on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setActivity(AddContactActivity Activity) {
    }

    @Override
    public void setViewModel(AddContactViewModel ViewModel) {
        // onClick reads viewModel at the moment of the tap, so a new view model is used for clicks
        // without any view being rebound.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
