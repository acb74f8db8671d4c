/*
 * Binds a four-view card layout to a PlanDetailDialog. Its title LiveData fills titleText, its
 * message LiveData fills subtitleText, and a tap on actionButton dismisses the dialog. Each source
 * of change sets one bit in dirtyFlags: 1 for title, 2 for message, 4 for a new dialog and 8 for a
 * full refresh. requestRebind leads to executeBindings, which clears the bits and refreshes only
 * the views whose mask matches. Observers registered there call back into onFieldChange, which
 * maps the slot to its bit.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.dialog.PlanDetailDialog;
import app.ui.utils.UiUtils;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CallDialogBinding extends PanelBinding implements ClickListener.ClickHandler {
    public final View.OnClickListener clickListener;
    public final TextView titleText;
    public final ImageView actionButton;
    public final TextView subtitleText;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 8, which lies
     * inside both the title mask 13 and the message mask 14, so the first pass refreshes all three
     * views.
     */
    public long dirtyFlags = -1L;

    public CallDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CallDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);

        ((CardView)bindings[0]).setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.actionButton = (ImageView)bindings[2];
        this.actionButton.setTag(null);
        this.subtitleText = (TextView)bindings[3];
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int position, View view) {
        // The position argument is ignored because only one listener, id 1, exists. With no dialog
        // set, a tap does nothing.
        DialogFragment dialogFragment = this.viewModel;
        if ((true) && (dialogFragment != null)) {
            dialogFragment.dismiss();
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
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PlanDetailDialog androidVersionViewModel = this.viewModel;

        LiveData<String> viewModelTitleLiveData = null;
        LiveData<String> viewModelSubtitleLiveData = null;
        String androidVersionViewModelTitleLiveDataGetValue = null;
        String androidVersionViewModelSubtitleLiveDataGetValue = null;

        // Example: a new title value gives flags 1. Since 1 & 13 is non-zero the title is reread,
        // while 1 & 14 and 1 & 8 are zero, so the subtitle and the click listener are left alone.
        if ((flags & 15) != 0) {

            if ((flags & 13) != 0) {
                if (androidVersionViewModel != null) {
                    // read viewModel.titleLiveData
                    viewModelTitleLiveData = androidVersionViewModel.title;
                }
                // Registering on each title pass moves the slot 0 observer onto whatever LiveData
                // the current dialog holds, and removes it when the dialog or its field is null.
                this.updateLiveDataRegistration((int) 0, viewModelTitleLiveData);


                if (viewModelTitleLiveData != null) {
                    // read viewModel.titleLiveData.getValue()
                    androidVersionViewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                }
            }
            if ((flags & 14) != 0) {
                if (androidVersionViewModel != null) {
                    // read viewModel.subtitleLiveData
                    viewModelSubtitleLiveData = androidVersionViewModel.message;
                }
                this.updateLiveDataRegistration((int) 1, viewModelSubtitleLiveData);


                if (viewModelSubtitleLiveData != null) {
                    // read viewModel.subtitleLiveData.getValue()
                    androidVersionViewModelSubtitleLiveDataGetValue = viewModelSubtitleLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((flags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleText, androidVersionViewModelTitleLiveDataGetValue);
        }
        if ((flags & 8) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((flags & 14) != 0) {
            UiUtils.setHtmlText(this.subtitleText, androidVersionViewModelSubtitleLiveDataGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleViewModelTitleLiveData((MutableLiveData) object, fieldId);
            case 1:
                return handleViewModelSubtitleLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean handleViewModelTitleLiveData(MutableLiveData viewModelTitleLiveData, int fieldId) {
        // Only fieldId 0, a whole-value change, marks bit 1. Returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean handleViewModelSubtitleLiveData(MutableLiveData viewModelSubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PlanDetailDialog Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
