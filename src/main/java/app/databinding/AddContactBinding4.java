/*
 * Binds one TextView whose click adds an empty PhoneNumber row to the add-contact screen's number
 * list and then runs a ShowKeyboardAction 100 ms later on the main thread. The constructor creates
 * a single ClickListener with id 1 and calls invalidateAll(). The first executeBindings() pass
 * therefore sees bit 2 and attaches that listener. setActivity() only stores the activity and sets
 * bit 1. The activity is read again on every click, so a click before setActivity(), or after it
 * is set to null, does nothing.
 */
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
import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class AddContactBinding4 extends AddContactBinding2 implements ClickListener.ClickHandler {
    public final TextView addButton;
    public final View.OnClickListener addClickListener;

    /**
     * invalidateAll() in the constructor replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public AddContactBinding4(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // mapBindings gets one view slot and no included layouts, so the array holds only the
        // TextView used as addButton at index 0.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 1, null, null));
    }

    private AddContactBinding4(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange() returns false.
        super(dataBindingComponent, root, 0);
        addButton = (TextView) bindings[0];
        addButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Id 1 comes back to onClick(), which ignores it because this binding has only one
        // listener.
        addClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View view) {
        AddContactActivity addContactActivity = this.activity;
        if ((addContactActivity != null ? 1 : 0) != 0) {
            // Add an empty number row, then run the keyboard action after a short delay
            AddContactViewModel addContactViewModel = addContactActivity.getViewModel();
            // The row is appended to the list returned by getNumberList(), and that list is then
            // posted. postValue() accepts calls from any thread and delivers the value on the main
            // thread.
            androidx.lifecycle.MutableLiveData<ArrayList<PhoneNumber>> mutableLiveData = addContactViewModel.numberList;
            ArrayList<PhoneNumber> value = addContactViewModel.contactInfo.getNumberList();
            value.add(new PhoneNumber());
            mutableLiveData.postValue(value);


            // delay() runs its timer on RxJava's computation scheduler, and observeOn() moves the
            // callback back to the main thread. The Disposable from subscribe() is only
            // null-checked and is not kept.
            TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            ShowKeyboardAction showKeyboardAction = new ShowKeyboardAction(addContactActivity);
            // These checks run on locals created just above, so they cannot throw here.
            Intrinsics.checkNotNullParameter(milliseconds, "unit");
            Intrinsics.checkNotNullParameter(showKeyboardAction, "response");
            Intrinsics.checkNotNullExpressionValue(Observable.just(1).delay(100L, milliseconds).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackConsumer(showKeyboardAction, 4)),
                    "just(1)\n            .del\u2026ibe { response.invoke() }");
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Flags are read and cleared under the same lock that setActivity() and invalidateAll()
        // use, so a bit set while this pass runs survives for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll(). Bit 1 from setActivity binds nothing here, since the activity
        // is read at click time.
        if ((dirty & 2) != 0) {
            this.addButton.setOnClickListener(this.addClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including bit 1 from setActivity(), even though
            // executeBindings() only acts on bit 2.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // requestRebind() schedules executeBindings() rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void setActivity(AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
        synchronized (this) {
            // Bit 1 records the activity change. notifyPropertyChanged() then informs listeners on
            // this binding, and requestRebind() queues a pass that has nothing to redraw for that
            // bit.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
