package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.ChattingBootData;

/**
 * Base for an item layout bound to one ChattingBootData. Subclasses implement setItem.
 */
public abstract class PlanItemBinding extends ViewDataBinding {

    @Bindable
    protected ChattingBootData item;

    public PlanItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setItem(ChattingBootData chattingBootData);

    public ChattingBootData getItem() {
        return item;
    }
}
