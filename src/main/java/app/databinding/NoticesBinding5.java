package app.databinding;

import ai.prirolix.switch_android.ui.notices.NoticesActivity;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.NoticeList;

public abstract class NoticesBinding5 extends ViewDataBinding {

    public NoticeList.Notice viewModel;
    public NoticesActivity activity;
    /**
     * This is a boxed Boolean, so it stays null, which is distinct from false, until setEnabled
     * assigns a value.
     */
    public Boolean enabled;


    public NoticesBinding5(Object obj, View view, int fieldCount) {
        super(obj, view, fieldCount);
    }

    public abstract void setEnabled(Boolean bool);

    public abstract void setViewModel(NoticeList.Notice notice);


    public abstract void setActivity(NoticesActivity noticesActivity);
}
