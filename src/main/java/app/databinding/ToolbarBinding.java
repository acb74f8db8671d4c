/*
 * Holds the CollapsingToolbarLayout that the subclass passes in for a collapsing toolbar header.
 * The title string and the AppCompatActivity are @Bindable variables, stored by abstract setters
 * and returned by the getters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so the binding always points at the same toolbar
     * view.
     */
    public final CollapsingToolbarLayout toolbarLayout;
    @Bindable
    protected String title;
    @Bindable
    protected AppCompatActivity activity;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, CollapsingToolbarLayout toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setTitle(String Title);

    public String getTitle() {
        return title;
    }

    public abstract void setActivity(AppCompatActivity Activity);

    public AppCompatActivity getActivity() {
        return activity;
    }

}
