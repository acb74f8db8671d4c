/*
 * Binds a survey choice dialog: a title and a RecyclerView of selections, both fed from LiveData
 * on a SurveySelectDialog, and a submit button that checks the choices and stores an answer. The
 * dialog arrives through setListItem. executeBindings registers observers on the dialog's two
 * LiveData fields under local ids 0 and 1. A change in either reaches onFieldChange, which sets
 * the matching dirty bit, so the next pass rewrites only the title or only the list. Submission
 * reads the dialog's state at click time.
 */
package app.databinding;

import kotlin.collections.CollectionsKt;
import ai.prirolix.switch_android.R;
import callback.ClickListener;
import kotlin.Unit;
import ui.adapter.ListBindingAdapter;
import app.model4.Survey;
import app.model4.SurveyAnswers;
import app.textutil.AppTextUtils;
import app.ui.survey.SurveySelectDialog;
import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.text.StringsKt;

public class ChoiceDialogBinding extends RecyclerListBinding implements ClickListener.ClickHandler {

    // dirty flags: 0x1 title, 0x2 selections, 0x4 listItem, 0x8 invalidate all
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final View.OnClickListener mCallback1;

    public ChoiceDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound slots: 0 the root, 1 the title, 2 the RecyclerView handed to the superclass,
        // and 3 the submit button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ChoiceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two LiveData ids registered in
        // executeBindings.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Does nothing when no dialog is set. With an empty selection it shows a toast and goes no
     * further.
     */
    @Override
    public final void onClick(int sourceId, @NonNull View view) {
        @Nullable
        final SurveySelectDialog listItem = mListItem;
        final boolean listItemJavaLangObjectNull = (listItem) != null;

        if (listItemJavaLangObjectNull) {
            SurveySelectDialog selectDialog = (SurveySelectDialog) listItem;
            if (selectDialog.selectedItems.isEmpty()) {
                String selectLeastOneText = selectDialog.getString(R.string.selectLeastOne);
                AppTextUtils.showToastLogged(selectLeastOneText);
            } else {
                // If any selected item expects typed text, a blank typed answer blocks submission
                // with a toast.
                boolean hasInputtedAnswer = false;
                for (Survey.Question.Selection item : selectDialog.selectedItems) {
                    if (item.isShowEditText()) {
                        hasInputtedAnswer = true;
                        break;
                    }
                }
                if (hasInputtedAnswer && StringsKt.isBlank(selectDialog.typedAnswer)) {
                    String inputTextHint = selectDialog.getString(R.string.inputText);
                    AppTextUtils.showToastLogged(inputTextHint);
                    return;
                }
                Survey.Question question = selectDialog.question;
                Survey.Question question2 = selectDialog.question;
                int questionId = question2.getId();
                // Keys are collected in selection order; the size hint only sets the new list's
                // starting capacity.
                List<String> selectedKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectDialog.selectedItems, 10));
                for (Survey.Question.Selection item2 : selectDialog.selectedItems) {
                    selectedKeys.add(item2.getKey());
                }
                // Blank typed text gives an empty list, otherwise a one-element list. Example: two
                // selected items with keys a and b, neither showing an edit box, and typed text
                // that is only spaces, give Answer(id, [a, b], []).
                List typedAnswers = StringsKt.isBlank(selectDialog.typedAnswer)
                        ? CollectionsKt.emptyList() : CollectionsKt.listOf(selectDialog.typedAnswer);
                question.setAnswer(new SurveyAnswers.Answer(questionId, selectedKeys, typedAnswers));
                // The answer is stored on the question before the onDismiss callback runs, and the
                // dialog is dismissed last.
                Function0<Unit> function0 = selectDialog.onDismiss;
                if (function0 != null) {
                    function0.invoke();
                }
                selectDialog.dismiss();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable
        final SurveySelectDialog mListItem = this.mListItem;
        @Nullable
        List mListItemSelectionsGetValue = null;
        @Nullable
        String mListItemTitleLiveDataGetValue = null;

        // 0xf covers every bit. 0xd is title, dialog or invalidate-all; 0xe is selections, dialog
        // or invalidate-all.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                @Nullable
                LiveData mListItemTitleLiveData = null;
                if (mListItem != null) {
                    // read this.listItem.titleLiveData
                    mListItemTitleLiveData = mListItem.titleLiveData;
                }
                // Registration runs even with a null LiveData, so the old dialog's LiveData stops
                // being observed when the dialog is replaced. Id 0 leads to the title handler in
                // onFieldChange.
                updateLiveDataRegistration(0, mListItemTitleLiveData);
                if (mListItemTitleLiveData != null) {
                    // read this.listItem.titleLiveData.getValue()
                    mListItemTitleLiveDataGetValue = (String) mListItemTitleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                @Nullable
                LiveData mListItemSelectionsLiveData = null;
                if (mListItem != null) {
                    // read this.listItem.selectionsLiveData
                    mListItemSelectionsLiveData = mListItem.selectionsLiveData;
                }
                // Id 1 leads to the selections handler in onFieldChange.
                updateLiveDataRegistration(1, mListItemSelectionsLiveData);
                if (mListItemSelectionsLiveData != null) {
                    // read this.listItem.selectionsLiveData.getValue()
                    mListItemSelectionsGetValue = (List) mListItemSelectionsLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mListItemTitleLiveDataGetValue);
        }
        if ((dirtyFlags & 8L) != 0) {
            // Attached only on invalidate-all (0x8). The handler reads this.listItem at click time, so
            // a later setListItem needs no new listener.
            this.submitButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null list, from a missing dialog or an unset value, is passed through to the
            // adapter unchanged.
            ListBindingAdapter.setItems(this.recyclerView, mListItemSelectionsGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which every mask in executeBindings includes.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes LiveData changes by registration id. Returning true tells the base class a rebind
        // is needed; unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeListItemTitleLiveData((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeListItemSelectionsLiveData((MutableLiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setListItem(@Nullable SurveySelectDialog ListItem) {
        // Sets 0x4, which both masks include, so the next pass re-registers and re-reads both
        // LiveData fields of the new dialog.
        this.mListItem = ListItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    private boolean onChangeListItemTitleLiveData(MutableLiveData<String> ListItemTitleLiveData, int fieldId) {
        // Only fieldId 0 sets the title bit; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListItemSelectionsLiveData(MutableLiveData<?> ListItemSelectionsLiveData, int fieldId) {
        // Same rule as the title handler, but it sets the selections bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
