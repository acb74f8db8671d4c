/*
 * Holds three @Bindable variables for one survey question: the Survey.Question stored as
 * viewModel, a title string and the SurveyActivity. Each setter is abstract, so the subclass
 * decides how a new value updates the views, while the getters return the stored fields directly.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.Survey;

public abstract class SurveyBinding2 extends ViewDataBinding {

    @Bindable
    protected Survey.Question viewModel;
    @Bindable
    protected String title;
    @Bindable
    protected SurveyActivity activity;

    public SurveyBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String Title);

    public String getTitle() {
        return title;
    }

    public abstract void setViewModel(Survey.Question ViewModel);

    public Survey.Question getViewModel() {
        return viewModel;
    }

    public abstract void setActivity(SurveyActivity Activity);

    public SurveyActivity getActivity() {
        return activity;
    }

}
