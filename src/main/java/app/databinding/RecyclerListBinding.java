/*
 * Declares the data binding contract for a layout with one RecyclerView. It exposes that view as a
 * final reference and a SurveySelectDialog as a bindable property stored by the subclass's setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.survey.SurveySelectDialog;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @Bindable
    protected SurveySelectDialog mListItem;

    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store into mListItem, so getListItem returns null until this has been
     * called.
     */
    public abstract void setListItem(SurveySelectDialog listItem);

    public SurveySelectDialog getListItem() {
        return mListItem;
    }
}
