/*
 * Binds the incoming-call screen to an IncomingActivity. Its contact name, name, ringing and
 * status LiveData drive the text, visibility and enabled state of seven mapped views, and two
 * click listeners answer or decline the call. Changes set bits in dirtyFlags: 1 contact name, 2
 * name, 4 ringing, 8 status, 16 new activity, 32 full refresh. executeBindings snapshots and
 * clears them, re-registers the four observers and updates only the views whose masks match.
 * onFieldChange turns an observer callback into its bit, which starts the next pass.
 */
package app.databinding;

import app.rx.DisposableExtensions;
import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.IncomingActivity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.call.IncomingActivityFinisher;
import app.billing.dialog.CallbackConsumer;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;
import callback.ClickListener;
import com.voipgrid.vialer.sip.SipService;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IncomingCallBinding extends IncomingActivityBinding implements ClickListener.ClickHandler {
    public final ConstraintLayout rootLayout;
    public final TextView titleText4;
    public final TextView timeText2;
    public final TextView statusText;
    /**
     * Listener id 2, handled by the answer branch of onClick; executeBindings attaches it to
     * statusText.
     */
    public final View.OnClickListener answerClickListener;
    /**
     * Listener id 1, the decline branch; executeBindings attaches it to timeText2.
     */
    public final View.OnClickListener declineClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 32. That bit is
     * inside every update mask (49, 50, 52, 56) and also triggers the one-time padding and
     * listener setup.
     */
    public long dirtyFlags = -1L;

    public IncomingCallBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private IncomingCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 2 and 4 go to the base class as titleText, subtitleText and timeText; indices
        // 0, 3, 5 and 6 are kept here. Four local slots match the four LiveData registrations.
        super(bindingComponent, root, 4, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[4]);

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText4 = (TextView)bindings[3];
        this.titleText4.setTag(null);
        this.timeText2 = (TextView)bindings[5];
        this.timeText2.setTag(null);
        this.statusText = (TextView)bindings[6];
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        this.answerClickListener = new ClickListener(this, 2);
        this.declineClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int position, View view) {
        // Position identifies which listener fired: 2 is answer and 1 is decline. Any other value
        // does nothing, and so does a tap while no activity is set.
        switch(position) {
            case 2: {
                IncomingActivity activity2 = this.activity;
                if ((true) && (activity2 != null)) {
                    activity2.isAnswered = true;
                    SipService.g(activity2, "Voip.ANSWER_INCOMING_CALL");

                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    IncomingActivityFinisher finisherr = new IncomingActivityFinisher(activity2);
                    // Both arguments are non-null locals created just above, so these Kotlin null
                    // checks always pass.
                    Intrinsics.checkNotNullParameter(unit, "unit");
                    Intrinsics.checkNotNullParameter(finisherr, "response");
                    // finish the incoming screen on the main thread after a short delay
                    Disposable finisher = Observable.just(1).delay(100L, unit).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackConsumer(finisherr, 4));

                    Intrinsics.checkNotNullExpressionValue(finisher, "just(1)\n            .del\u2026ibe { response.invoke() }");
                    DisposableExtensions.addTo(finisher, activity2);


                }
                break;
            }
            case 1: {
                IncomingActivity safe = this.activity;
                if ((true) && (safe != null)) {
                    // Decline ends the incoming state on the activity before sending its action
                    // string. The answer branch does the reverse and sets isAnswered first.
                    safe.endIncoming();
                    SipService.g(safe, "Voip.DECLINE_INCOMING_CALL");
                }
                break;
            }
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        // Bits are read and zeroed under the lock, so anything set while views are being updated
        // survives for the following pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String safeContactName = null;
        boolean isRinging = false;
        IncomingActivity safe = this.activity;
        boolean contactNameisEmpty = false;
        String safeName = null;
        LiveData<String> safeNameLiveData = null;
        int safeContactNameisEmptyBoolean0Int8Int4 = 0;
        LiveData<String> safeContactNameLiveData = null;
        int safeContactNameisEmptyBoolean10 = 0;
        LiveData<Boolean> safeIsRingingLiveData = null;
        LiveData<String> safeStatusLiveData = null;
        String safeStatus = null;

        if ((flags & 63) != 0) {

            // Mask 49 is bit 1, 16 or 32: a new contact name value, a new activity, or a full
            // refresh.
            if ((flags & 49) != 0) {
                // read activity.contactNameLiveData
                safeContactNameLiveData = (safe != null) ? safe.contactNameLiveData : null;
                this.updateLiveDataRegistration((int) 0, safeContactNameLiveData);

                // read activity.contactNameLiveData.getValue()
                safeContactName = (safeContactNameLiveData != null) ? safeContactNameLiveData.getValue() : null;
                // read activity.contactNameLiveData.getValue().isEmpty()
                contactNameisEmpty = (safeContactName != null) ? safeContactName.isEmpty() : false;
                // A null contact name counts as not empty, so titleText and subtitleText are shown
                // and titleText4 is hidden. Example: an empty string gives contactNameisEmpty
                // true, so titleText4 gets VISIBLE (0) and titleText and subtitleText get
                // INVISIBLE (4).
                if ((flags & 49) != 0) {
                    if (contactNameisEmpty) {
                        flags |= 128;
                        flags |= 512;
                    }  else {
                        flags |= 64;
                        flags |= 256;
                    }
                }
                // read activity.contactNameLiveData.getValue().isEmpty() ? View.VISIBLE : View.INVISIBLE
                safeContactNameisEmptyBoolean10 = (contactNameisEmpty) ? 0 : 4;
                // read activity.contactNameLiveData.getValue().isEmpty() ? View.INVISIBLE : View.VISIBLE
                safeContactNameisEmptyBoolean0Int8Int4 = (contactNameisEmpty) ? 4 : 0;
            }
            if ((flags & 50) != 0) {
                // read activity.nameLiveData
                safeNameLiveData = (safe != null) ? safe.nameLiveData : null;
                this.updateLiveDataRegistration((int) 1, safeNameLiveData);

                // read activity.nameLiveData.getValue()
                safeName = (safeNameLiveData != null) ? safeNameLiveData.getValue() : null;
            }
            // A null LiveData or a null value unboxes to false, which disables both call buttons.
            if ((flags & 52) != 0) {
                // read activity.isRingingLiveData
                safeIsRingingLiveData = (safe != null) ? safe.isRingingLiveData : null;
                this.updateLiveDataRegistration((int) 2, safeIsRingingLiveData);

                // read activity.isRingingLiveData.getValue()
                isRinging = ViewDataBinding.safeUnbox((safeIsRingingLiveData != null ? safeIsRingingLiveData.getValue() : null));
            }
            if ((flags & 56) != 0) {
                // read activity.statusLiveData
                safeStatusLiveData = (safe != null) ? safe.statusLiveData : null;
                this.updateLiveDataRegistration((int) 3, safeStatusLiveData);

                // read activity.statusLiveData.getValue()
                safeStatus = (safeStatusLiveData != null) ? safeStatusLiveData.getValue() : null;
            }
        }
        // batch finished
        if ((flags & 32) != 0) {
            // These run only on the full-refresh bit, so padding and click wrappers are applied
            // once per invalidateAll, not on every data change. Decline goes to timeText2 and
            // answer to statusText.
            ViewExtensions.applyStatusBarPadding(this.rootLayout);
            ViewExtensions.setOnClickListenerWrapped(this.timeText2, this.declineClickListener);
            ViewExtensions.setOnClickListenerWrapped(this.statusText, this.answerClickListener);
        }
        if ((flags & 49) != 0) {
            // titleText4 and the titleText/subtitleText pair always get opposite visibilities, so
            // only one of the two name layouts shows.
            this.titleText4.setVisibility(safeContactNameisEmptyBoolean10);
            TextViewBindingAdapter.setText(this.titleText, safeContactName);
            this.titleText.setVisibility(safeContactNameisEmptyBoolean0Int8Int4);
            this.subtitleText.setVisibility(safeContactNameisEmptyBoolean0Int8Int4);
        }
        if ((flags & 50) != 0) {
            // The same name value is formatted into both titleText4 and subtitleText, so whichever
            // of the two is visible shows it.
            UiUtils.setFormattedText(this.titleText4, safeName);
            UiUtils.setFormattedText(this.subtitleText, safeName);
        }
        if ((flags & 52) != 0) {
            this.timeText2.setEnabled(isRinging);
            this.statusText.setEnabled(isRinging);

        }
        if ((flags & 56) != 0) {
            // Status LiveData feeds timeText, not the answer or decline views.
            TextViewBindingAdapter.setText(this.timeText, safeStatus);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: 0 contact name, 1 name, 2 ringing, 3
        // status. Each handler sets the bit of the same order (1, 2, 4, 8), and unknown slots
        // report no change.
        switch (localFieldId) {
            case 0:
                return handleActivityContactNameLiveData((MutableLiveData) object, fieldId);
            case 1:
                return handleActivityNameLiveData((MutableLiveData) object, fieldId);
            case 2:
                return handleActivityIsRingingLiveData((MutableLiveData) object, fieldId);
            case 3:
                return handleActivityStatusLiveData((MutableLiveData) object, fieldId);
        }

        return false;
    }

    private boolean handleActivityNameLiveData(MutableLiveData activityNameLiveData, int fieldId) {
        // Only fieldId 0, a whole-value change, counts. Returning true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean handleActivityIsRingingLiveData(MutableLiveData activityIsRingingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean handleActivityStatusLiveData(MutableLiveData activityStatusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean handleActivityContactNameLiveData(MutableLiveData activityContactNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(IncomingActivity Activity) {
        // Bit 16 lies inside all four update masks, so a new activity rereads every LiveData and
        // moves each observer to it. The change is also announced as property id 18.
        this.activity = Activity;
        synchronized(this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
