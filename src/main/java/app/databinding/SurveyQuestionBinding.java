/*
 * Binds one survey question row: the numbered title, plus either a tap target for answering or a
 * list of chosen answers, depending on whether the question's answer is marked selected. Setters
 * set dirty bits (1 question, 2 activity, 4 full rebind) and request a rebind. executeBindings
 * clears the bits and rewrites the row only when bit 1 or 4 was set. Tapping the toggle view
 * passes the current question to the activity's answer dialog.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.model4.Survey;
import app.model4.SurveyAnswers;
import ui.adapter.ListBindingAdapter;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SurveyQuestionBinding extends SurveyBinding3 implements ClickListener.ClickHandler {

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1;
    public final TextView titleText;
    public final TextView answerToggleView;
    public final View.OnClickListener toggleClickListener;

    public SurveyQuestionBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root LinearLayout, the title, the toggle view and the RecyclerView
        // handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private SurveyQuestionBinding(DataBindingComponent bindingComponent, View view, Object[] arr) {
        super(bindingComponent, view, 0, (RecyclerView) arr[3]);
        ((LinearLayout) arr[0]).setTag(null);
        this.titleText = (TextView) arr[1];
        this.titleText.setTag(null);
        this.answerToggleView = (TextView) arr[2];
        this.answerToggleView.setTag(null);
        this.questionList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onClick ignores the id, so every click here opens the answer dialog.
        this.toggleClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock keeps bits set by a setter during this pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Survey.Question question = this.survey;

        // Mask 5 is the question bit plus the full-rebind bit. A change to only the activity gives
        // flags 2, and 2 & 5 is 0, so every view update is skipped.
        boolean hasQuestion = 0 != ((5L & dirtyFlags) ^ 0L);

        String questionTitle = null;
        SurveyAnswers.Answer answer = null;
        List<String> selections = null;

        if (hasQuestion) {
            if (question != null) {
                questionTitle = question.getTitleWithNumber();
                answer = question.getAnswer();
            }
        }

        boolean isSelected = false;
        boolean hasSelections = 0 != ((5L & dirtyFlags) ^ 0L);

        if (hasSelections) {
            // A null question or null answer leaves selections null and isSelected false, the same
            // result as an unselected answer.
            if (answer != null) {
                selections = answer.getSelections();
                isSelected = answer.isSelected();
            }

            if (hasSelections) {
                dirtyFlags |= isSelected ? 16L : 8L;
            }

            if (hasSelections) {
                dirtyFlags |= isSelected ? 64L : 32L;
            }
        }

        int selectionControlsVisibility = 0;
        int selectionSummaryVisibility = 0;

        // With isSelected true the toggle gets 8 (View.GONE) and the list gets 0 (View.VISIBLE);
        // with false it is the reverse, so exactly one of the two shows.
        boolean isSelectedUiState = isSelected;

        if (isSelectedUiState) {
            selectionControlsVisibility = 8;
        } else {
            selectionControlsVisibility = 0;
        }

        if (isSelectedUiState) {
            selectionSummaryVisibility = 0;
        } else {
            selectionSummaryVisibility = 8;
        }

        // The listener object is final, so it is attached only on a full rebind.
        if ((4L & dirtyFlags) != 0L) {
            this.answerToggleView.setOnClickListener(this.toggleClickListener);
        }

        if (hasQuestion) {
            TextViewBindingAdapter.setText(this.titleText, questionTitle);
            this.answerToggleView.setVisibility(selectionControlsVisibility);
            this.questionList.setVisibility(selectionSummaryVisibility);
            // The list receives the selections even while hidden, including null when there is no
            // answer.
            ListBindingAdapter.setItems(this.questionList, selections);
        }
    }

    @Override
    public final void onClick(int which, View view) {
        Survey.Question question = this.survey;
        SurveyActivity activity = this.activity;

        // The activity is read at click time; if none has been set, the click is ignored.
        if (activity != null) {
            activity.showAnswerDialog(question);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. Bit 4 lies inside mask 5, so the next
            // pass redoes the whole row.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is nothing to react to.
        return false;
    }

    @Override
    public void setSurvey(Survey.Question question) {
        this.survey = question;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Bit 1 makes the next pass redo the title, both visibilities and the list.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setActivity(SurveyActivity surveyActivity) {
        this.activity = surveyActivity;
        synchronized (this) {
            // Bit 2 is in none of executeBindings' masks; the activity is used only when a click
            // arrives.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
