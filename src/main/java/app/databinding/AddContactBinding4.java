package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.contact.AddContactActivity;
import ai.prirolix.switch_android.ui.contact.AddContactViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.model3.PhoneNumber;
import app.contact.ui.ShowKeyboardAction;
import app.billing.dialog.CallbackConsumer;
import app.callback.ClickListener;

/**
 * Binds the add-number button of the contact form. It observes no fields, so only the click
 * listener is ever bound.
 */
public class AddContactBinding4 extends AddContactBinding2 implements ClickListener.ClickHandler {
    public final TextView addButton;
    public final View.OnClickListener addClickListener;

    /**
     * k() in the constructor replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public AddContactBinding4(androidx.databinding.f_2 dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.n(dataBindingComponent, root, 1, null, null));
    }

    private AddContactBinding4(androidx.databinding.f_2 dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0);
        addButton = (TextView) bindings[0];
        addButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        addClickListener = new ClickListener(this, 1);
        k();
    }

    /**
     * With no activity set, a click does nothing.
     */
    @Override
    public final void onClick(int id, View view) {
        AddContactActivity addContactActivity = this.activity;
        if ((addContactActivity != null ? 1 : 0) != 0) {
            // Add an empty number row, then run the keyboard action after a short delay
            AddContactViewModel addContactViewModel = addContactActivity.getViewModel();
            androidx.lifecycle.r_2<ArrayList<PhoneNumber>> mutableLiveData = addContactViewModel.numberList;
            ArrayList<PhoneNumber> value = addContactViewModel.contactInfo.getNumberList();
            // The list returned by contactInfo is extended, and that same variable is then passed
            // to numberList.
            value.add(new PhoneNumber(null, 0, false, 0, null, 31, null));
            mutableLiveData.k(value);


            TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            ShowKeyboardAction showKeyboardAction = new ShowKeyboardAction(addContactActivity);
            r4.d_2.g(milliseconds, "unit");
            r4.d_2.g(showKeyboardAction, "response");
            // The keyboard action runs once, 100 milliseconds after the click.
            r4.d_2.f(m7.m_2.m(1).e(100L, milliseconds).o(n7.a_2.a()).q(new CallbackConsumer(showKeyboardAction, 4)),
                    "just(1)\n            .del\u2026ibe { response.invoke() }");
        }
    }

    @Override
    public void d() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from k(). Bit 1 from setActivity binds nothing here, since the activity
        // is read at click time.
        if ((dirty & 2) != 0) {
            this.addButton.setOnClickListener(this.addClickListener);
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        r();
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        c(18);
        r();
    }
}
