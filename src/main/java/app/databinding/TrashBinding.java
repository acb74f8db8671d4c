/*
 * Abstract base binding for the trash screen. It holds the app bar and the trash RecyclerView,
 * with the view model and activity as bindable variables set through abstract setters.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.setting.TrashActivity;
import ai.prirolix.switch_android.ui.home.tab4.setting.TrashViewModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class TrashBinding extends ViewDataBinding {

    @Bindable
    protected TrashViewModel viewModel;

    @Bindable
    protected TrashActivity activity;

    public final AppBarLayout appBar;

    public final RecyclerView trashList;

    /**
     * The views come already mapped from the layout and are only stored here.
     */
    public TrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar,
        RecyclerView trashList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.trashList = trashList;
    }

    public abstract void setActivity(TrashActivity Activity);

    /**
     * The getters return the stored fields, which are null until they are set.
     */
    public TrashActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(TrashViewModel ViewModel);

    public TrashViewModel getViewModel() {
        return viewModel;
    }
}
