/*
 * Binds one survey question row: the Survey.Question in survey fills an EditText and two
 * TextViews, and nothing here reads back what the user types. setSurvey stores the question and
 * sets bit 1, invalidateAll sets bit 4, and executeBindings updates all three views when either
 * bit is present.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;
import app.model4.Survey;
import app.model4.SurveyAnswers;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SurveyItemBinding extends SurveyBinding {

    public final android.widget.TextView mboundView1;

    public final android.widget.TextView mboundView2;

    /**
     * Bit 1 is the question and bit 4 a full invalidation; mask 5 covers both.
     */
    public long mDirtyFlags;

    public SurveyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SurveyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields; bindings[3] becomes the base class's answerInput.
        super(bindingComponent, root, 0, (EditText) bindings[3]);
        this.mDirtyFlags = -1;
        this.answerInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSurvey(Survey.Question item) {
        this.survey = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Accepts the activity but stores nothing and sets no bit, so calling it never causes a
     * rebind.
     */
    @Override
    public void setActivity(SurveyActivity activity) {
    }

    @Override
    public void executeBindings() {
        {
            String valueOfFirstTextSurveyAnswer;
            String itemtitleWithNumberstring;
            String itemItemAnswerGetExampleString;
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            Survey.Question itemValue = this.survey;
            if (((5 & dirtyFlags) != 0)) {
                String itemtitleWithNumberLine = null;
                String valueOfFirstText = null;
                // Going by the assignments, answerInput gets the first text of the question's
                // answer, mboundView1 the numbered title and mboundView2 the example string,
                // whatever the local names suggest. A null question clears all three; a null
                // answer clears only the input.
                if (itemValue != null) {
                    itemtitleWithNumberLine = itemValue.getTitleWithNumber();
                    SurveyAnswers.Answer itemAnswer = itemValue.getAnswer();
                    itemItemAnswerGetExampleString = itemValue.getExampleString();
                    if (itemAnswer != null) {
                        valueOfFirstText = itemAnswer.firstText();
                    }
                    itemtitleWithNumberstring = valueOfFirstText;
                    valueOfFirstTextSurveyAnswer = itemtitleWithNumberLine;
                } else {
                    itemtitleWithNumberstring = null;
                    valueOfFirstTextSurveyAnswer = null;
                    itemItemAnswerGetExampleString = null;
                }
            } else {
                valueOfFirstTextSurveyAnswer = null;
                itemItemAnswerGetExampleString = null;
                itemtitleWithNumberstring = null;
            }
            if (((dirtyFlags & 5) != 0)) {
                TextViewBindingAdapter.setText(answerInput, itemtitleWithNumberstring);
                TextViewBindingAdapter.setText(mboundView1, valueOfFirstTextSurveyAnswer);
                TextViewBindingAdapter.setText(mboundView2, itemItemAnswerGetExampleString);
            }
        }
    }

}
