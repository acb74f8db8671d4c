/*
 * Abstract data binding base for the survey screen. It exposes a submit button, a question
 * RecyclerView and a NestedScrollView supplied by the subclass constructor, plus bindable
 * SurveyActivity and SurveyViewModel variables. Subclasses implement both setters, and the getters
 * return the protected fields.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;
import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyViewModel;

import android.view.View;
import androidx.databinding.Bindable;

public abstract class SurveyActivityBinding2 extends androidx.databinding.ViewDataBinding {

    /** variables */
    @Bindable
    protected SurveyActivity activity;
    @Bindable
    protected SurveyViewModel viewModel;
    public final android.widget.Button submitButton;
    public final androidx.recyclerview.widget.RecyclerView questionList;
    public final androidx.core.widget.NestedScrollView scrollContainer;

    /**
     * The three views arrive already resolved and are stored without further setup.
     * localFieldCount goes straight to ViewDataBinding as the number of observed field slots.
     */
    public SurveyActivityBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button submitButton, androidx.recyclerview.widget.RecyclerView questionList, androidx.core.widget.NestedScrollView scrollContainer) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.questionList = questionList;
        this.scrollContainer = scrollContainer;
    }
    public abstract void setActivity(SurveyActivity activity);

    public SurveyActivity getActivity() {
        return activity;
    }

    public abstract void setViewModel(SurveyViewModel viewModel);

    public SurveyViewModel getViewModel() {
        return viewModel;
    }

}
