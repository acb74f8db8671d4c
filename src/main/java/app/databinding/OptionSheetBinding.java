/*
 * Binds a three-option bottom sheet layout to a ContactEditBottomSheet held in viewModel. The
 * constructor takes the root and the three option text views from the mapped view array, and
 * executeBindings gives each option a stroke color and its click listener. Each ClickListener
 * carries an id (1, 2 or 3) and routes the click to onClick. dirtyFlags is read and cleared under
 * the object lock, so bits set by invalidateAll or setViewModel are consumed by the next
 * executeBindings.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.contacts.ContactEditBottomSheet;
import app.textutil.ViewExtensions;

public class OptionSheetBinding extends ViewModelBinding3 implements ClickListener.ClickHandler {
    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;
    public final View.OnClickListener optionOneListener;
    public final View.OnClickListener optionTwoListener;
    public final View.OnClickListener optionThreeListener;
    /**
     * Bit 1 marks a new viewModel and bit 2 a full invalidation; executeBindings acts only on bit
     * 2.
     */
    public long dirtyFlags;

    public OptionSheetBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.dirtyFlags = -1L;
        // Four views are mapped: index 0 is the root LinearLayout and indices 1–3 are the three
        // options in order.
        Object[] views = ViewDataBinding.mapBindings(component, root, 4, null, null);
        ((LinearLayout) views[0]).setTag(null);
        TextView optionOne = (TextView) views[1];
        this.optionOne = optionOne;
        optionOne.setTag(null);
        TextView optionTwo = (TextView) views[2];
        this.optionTwo = optionTwo;
        optionTwo.setTag(null);
        TextView optionThree = (TextView) views[3];
        this.optionThree = optionThree;
        optionThree.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.optionOneListener = new ClickListener(this, 1);
        this.optionTwoListener = new ClickListener(this, 2);
        this.optionThreeListener = new ClickListener(this, 3);
        // Replaces the -1 set above with bit 2 alone and schedules a rebind, so the first
        // executeBindings wires every option.
        invalidateAll();
    }

    @Override
    public final void onClick(int which, View view) {
        BottomSheetDialogFragment sheet;
        if (which != 1) {
            if (which != 2) {
                if (which == 3 && (sheet = this.viewModel) != null) {
                    sheet.dismiss();
                }
            } else {
                BottomSheetDialogFragment dismiss = this.viewModel;
                if (dismiss != null) {
                    dismiss.dismiss();
                }
            }
        } else {
            BottomSheetDialogFragment dismiss2 = this.viewModel;
            if (dismiss2 != null) {
                dismiss2.dismiss();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs only after invalidateAll. A setViewModel call sets bit 1 alone and changes no view,
        // because the listeners look up viewModel at click time.
        if ((dirty & 2) != 0) {
            TextView optionOne = this.optionOne;
            // All three options get the same stroke color resource before their listeners are
            // attached.
            int colorResId = ViewDataBinding.getColorFromResource(optionOne, R.color.primary_sb_500);
            ViewExtensions.setStrokeColor(optionOne, colorResId);
            this.optionOne.setOnClickListener(this.optionOneListener);
            TextView optionTwo = this.optionTwo;
            int strokeResId = ViewDataBinding.getColorFromResource(optionTwo, R.color.primary_sb_500);
            ViewExtensions.setStrokeColor(optionTwo, strokeResId);
            this.optionTwo.setOnClickListener(this.optionTwoListener);
            TextView optionThree = this.optionThree;
            int borderResId = ViewDataBinding.getColorFromResource(optionThree, R.color.primary_sb_500);
            ViewExtensions.setStrokeColor(optionThree, borderResId);
            this.optionThree.setOnClickListener(this.optionThreeListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int flag) {
        return false;
    }

    @Override
    public void setViewModel(ContactEditBottomSheet sheet) {
        // The new sheet takes effect through onClick, which reads viewModel on each click, not
        // through any view update.
        this.viewModel = sheet;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
