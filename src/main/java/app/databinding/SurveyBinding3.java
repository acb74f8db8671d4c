/*
 * Abstract data-binding base for a layout holding a question RecyclerView, with two bindable
 * variables: a Survey.Question kept under the name survey, and a SurveyActivity. Subclasses
 * implement the setters, and the getters return the protected fields, which are null until set.
 * The constructor forwards the binding arguments to ViewDataBinding and keeps the list view.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.Survey;

public abstract class SurveyBinding3 extends ViewDataBinding {
    public SurveyBinding3(Object _bindingComponent, View _root, int _localFieldCount
                          , RecyclerView questionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionList = questionList;
    }

    public abstract void setSurvey(@Nullable Survey.Question Survey);

    public Survey.Question getSurvey() {
        return survey;
    }

    public abstract void setActivity(@Nullable SurveyActivity Activity);

    public SurveyActivity getActivity() {
        return activity;
    }

    @NonNull
    public final RecyclerView questionList;
    // variables
    @Nullable
    @Bindable
    protected Survey.Question survey;
    @Nullable
    @Bindable
    protected SurveyActivity activity;
}
