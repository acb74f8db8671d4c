/*
 * Binds one survey question row: the root TextView shows the title, and a tap passes the bound
 * Survey.Question to the activity's onClickQuestion. The three setters each store their value,
 * raise a dirty bit and request a rebind. Only the title and the initial pass change what
 * executeBindings does; the question and the activity are read in onClick when the tap happens.
 * Dirty bits: 1 title, 2 question, 4 activity, 8 initial pass.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.model4.Survey;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SurveyInfoBinding extends SurveyBinding2 implements ClickListener.ClickHandler {

    public final TextView mboundView0;
    /**
     * Id 1 comes back as the state in onClick, which is the only click this binding handles.
     */
    public final View.OnClickListener mCallback181;
    public long mDirtyFlags = -1L;

    public SurveyInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback181 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int state, View clicked) {
        // Both values are read when the tap happens, so a question or activity set after binding
        // is used without a new pass. A null question is still passed on as long as an activity is
        // set.
        Survey.Question viewModel = this.viewModel;
        SurveyActivity activity = this.activity;
        // activity.onClickQuestion(viewModel)
        boolean activityNotNull = (activity != null) ? true : false;
        if (activityNotNull) {
            activity.onClickQuestion(viewModel);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Mask 9 is bit 1 or bit 8. For example, setTitle alone gives flags 1, which updates the
        // text but leaves alone the listener set on the initial pass.
        final long dirtyFlagsAndTitle = dirtyFlags & 9;
        if ((dirtyFlags & 8) != 0) {

                this.mboundView0.setOnClickListener(mCallback181);
        }
        if (dirtyFlagsAndTitle != 0) {

                TextViewBindingAdapter.setText(this.mboundView0, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 makes the next pass both attach the listener and rewrite the title.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setViewModel(Survey.Question ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setActivity(SurveyActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
