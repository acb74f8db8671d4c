/*
 * Binds an email verification screen: an image that closes the screen, the activity title, a
 * message built from the view model's email LiveData, a link for a missing mail and two resend
 * controls. Dirty bit 1 is an email change, 2 setActivity(), 4 setViewModel() and 8 the first full
 * bind. executeBindings() snapshots and clears them and redraws only the views whose mask they
 * hit. Each click arrives through a ClickListener with an id from 1 to 4, and onClick() acts on
 * the activity stored at click time, doing nothing when it is null.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.login.JoinViewModel;
import ai.prirolix.switch_android.ui.login.VerificationEmailActivity;
import app.login.listeners.CantSeeAuthMailFragment;
import app.login.listeners.IntercomMessengerAction;
import app.textutil.ViewExtensions;
import callback.ClickListener;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VerificationEmailBinding2 extends VerificationEmailBinding implements ClickListener.ClickHandler {
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final Button mboundView6;

    public VerificationEmailBinding2(DataBindingComponent bindingComponent, View root) {
        // One local field, slot 0, holds the email LiveData.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Seven slots, 0 to 6, each a bound view, so field suffixes match array indices here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Creation order does not matter; each id picks its branch in onClick().
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone triggers the listener setup and also hits masks 10 and 13, so the first
            // bind fills every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setActivity(VerificationEmailActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(JoinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        String value = null;
        String contentResources = null;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VerificationEmailActivity activity = this.activity;
        JoinViewModel viewModel = this.viewModel;
        CharSequence charSequence = null;
        // Mask 10 is 8 + 2: the title is read on the first bind or after setActivity(); with no
        // activity it stays null and the title view is cleared.
        if ((mDirtyFlags & 10) != 0 && activity != null) {
            charSequence = activity.getTitle();
        }
        // Mask 13 is 8 + 4 + 1; for example an email change gives flags 1, and 1 & 13 = 1 rebuilds
        // the message while 1 & 10 = 0 keeps the title and 1 & 8 = 0 keeps the listeners.
        if ((13 & mDirtyFlags) != 0) {
            LiveData<String> contentText;
            if (viewModel != null) {
                contentText = viewModel.email;
            } else {
                contentText = null;
            }
            // Registering null when there is no view model removes the previous observer from slot
            // 0.
            updateLiveDataRegistration(0, contentText);
            if (contentText != null) {
                value = (String) contentText.getValue();
            }
            // The email is passed as the format argument and is null when there is no view model
            // or no value yet.
            contentResources = this.mboundView3.getResources().getString(R.string.verification_email_content, new Object[]{value});
        }
        if ((8 & mDirtyFlags) != 0) {
            ViewExtensions.applyStatusBarPadding(this.mboundView0);
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback2);
            // The link text is parsed as HTML once, on the first bind.
            TextViewBindingAdapter.setText(this.mboundView4, Html.fromHtml(this.mboundView4.getResources().getString(R.string.cantSeeAuthenticationMail)));
            this.mboundView5.setOnClickListener(this.mCallback3);
            this.mboundView6.setOnClickListener(this.mCallback4);
            // Only mboundView6 gets a stroke color; mboundView5 receives just a click listener.
            ViewExtensions.setStrokeColor(this.mboundView6, getColorFromResource(this.mboundView6, R.color.primary_sb_600));
        }
        if ((10 & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, charSequence);
        }
        if ((mDirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, contentResources);
        }
    }

    @Override
    public final void onClick(int i, View v) {
        switch (i) {
            case 1:
                VerificationEmailActivity context = this.activity;
                if (context != null) {
                    context.finish();
                }
                break;
            case 2:
                FragmentActivity context2 = this.activity;
                if (context2 != null) {
                    CantSeeAuthMailFragment fragment = new CantSeeAuthMailFragment();
                    // Gives the fragment the shared IntercomMessengerAction instance as its cancel
                    // action before showing it.
                    fragment.onCancel = IntercomMessengerAction.INSTANCE;
                    fragment.show(context2.getSupportFragmentManager());
                }
                break;
            case 3:
                VerificationEmailActivity context3 = this.activity;
                if (context3 != null) {
                    // Ids 3 and 4, from mboundView5 and the mboundView6 button, lead to the same
                    // resend call.
                    context3.resendVerificationEmail();
                }
                break;
            case 4:
                VerificationEmailActivity context4 = this.activity;
                if (context4 != null) {
                    context4.resendVerificationEmail();
                }
                break;
            default:
                break;
        }
    }
}
