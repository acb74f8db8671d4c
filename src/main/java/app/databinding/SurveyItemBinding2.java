/*
 * Binds one survey question row: the question's numbered title, a button that opens the answer
 * dialog, and a list of chosen answers. setItem and setActivity store their value and set a dirty
 * bit. executeBindings redraws the row from the item only when the item bit or the full-rebind bit
 * is set. The activity is read only when the button is clicked, so replacing it needs no view
 * update.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;
import ui.adapter.ListBindingAdapter;
import callback.ClickListener;
import app.model4.Survey;
import app.model4.SurveyAnswers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SurveyItemBinding2 extends SurveyListBinding implements ClickListener.ClickHandler {

    public final TextView titleText;

    public final TextView toggleButton;

    /**
     * Bits: 0x1 item changed, 0x2 activity changed, 0x4 full rebind; no update mask tests bit 0x2
     * alone.
     */
    public long mDirtyFlags = -1L;

    public SurveyItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped with no includes or extra ids; index 3 is the RecyclerView passed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
            null,
            null));
    }

    private SurveyItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0,
            (RecyclerView) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.toggleButton = (TextView) bindings[2];
        this.toggleButton.setTag(null);
        this.recyclerView.setTag(null);


        root.setTag(R.id.dataBinding, this);
        this.optionClickListener = new ClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone suffices because both update masks in executeBindings include it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override public boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public void setItem(Survey.Question o) {
        this.item = o;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the item variable
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setActivity(SurveyActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // binding id of the activity variable
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Survey.Question item = this.item;
        String itemTitleWithNumber = null;
        boolean itemAnswerSelected = false;
        List<String> itemAnswerSelectionsGet = null;
        SurveyAnswers.Answer itemAnswerGet = null;
        int toggleButtonVisibility = View.VISIBLE;
        int recyclerViewVisibility = View.VISIBLE;
        // 0x5 is item changed or full rebind. A null item, or an item without an answer, leaves
        // the title and selections null and the selected flag false, so the button shows and the
        // list is gone.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                itemTitleWithNumber = item.getTitleWithNumber();
                itemAnswerGet = item.getAnswer();
            }


                if (itemAnswerGet != null) {
                    itemAnswerSelected = itemAnswerGet.isSelected();
                    itemAnswerSelectionsGet = itemAnswerGet.getSelections();
                }
            // the button hides once an answer is selected, the list shows only then
            toggleButtonVisibility = itemAnswerSelected ? View.GONE : View.VISIBLE;
            recyclerViewVisibility = itemAnswerSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitleWithNumber);
            this.toggleButton.setVisibility(toggleButtonVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            // The selections are handed over even when the list is hidden, so an unanswered item
            // sets the list to null.
            ListBindingAdapter.setItems(this.recyclerView, itemAnswerSelectionsGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, since the handler reads item and activity at click
            // time.
            this.toggleButton.setOnClickListener(optionClickListener);
        }
    }
    // Listener Stub Implementations
    public final View.OnClickListener optionClickListener;
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because only one listener, id 1, exists. The item is passed as it
        // is, even when null; nothing happens without an activity.
        final Survey.Question item = this.item;
        final SurveyActivity activity = this.activity;
        boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.showAnswerDialog(item);
        }
    }

}
