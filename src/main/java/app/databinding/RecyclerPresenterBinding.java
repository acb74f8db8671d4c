/*
 * Abstract data-binding base that exposes a RecyclerView from its layout and holds a bindable
 * ChattingBootData under the name presenter.
 */
package app.databinding;

import app.model3.ChattingBootData;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPresenterBinding extends ViewDataBinding {

    @Bindable
    protected ChattingBootData presenter;
    /**
     * Set once in the constructor from the view passed in, and final, so it stays the same view
     * for the binding's life.
     */
    public final RecyclerView recyclerView;

    public RecyclerPresenterBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * getPresenter returns the protected field directly, null until assigned.
     */
    public abstract void setPresenter(ChattingBootData presenter);

    public ChattingBootData getPresenter() {
        return presenter;
    }
}
