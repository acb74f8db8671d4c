/*
 * Abstract data-binding holder for a call screen layout. It keeps final references to an image
 * view, a Lottie animation view, a RecyclerView and a title TextView, plus two bindable variables:
 * the CallActivity and the CallViewModel. Concrete subclasses implement the setters and the
 * binding work, and the getters here only read the protected fields.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.call.CallActivity;
import ai.prirolix.switch_android.ui.call.CallViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CallBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public final LottieAnimationView lottieView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    @Bindable
    protected CallActivity activity;

    @Bindable
    protected CallViewModel viewModel;

    public CallBinding2(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView lottieView, FrameLayout frameLayout, ImageView imageView,
            RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setActivity(CallActivity activity);

    /**
     * Nothing in this class assigns activity or viewModel, so both getters return null until a
     * subclass setter stores a value.
     */
    public CallActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(CallViewModel viewModel);

    public CallViewModel getViewModel() {
        return viewModel;
    }

}
