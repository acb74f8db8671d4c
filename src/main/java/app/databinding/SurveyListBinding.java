/*
 * Abstract base binding for the survey list screen; it exposes the RecyclerView and holds a
 * bindable SurveyActivity and Survey.Question for a subclass to set.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.Survey;

public abstract class SurveyListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    @Bindable
    protected SurveyActivity activity;
    @Bindable
    protected Survey.Question item;

    public SurveyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(SurveyActivity Activity);

    public SurveyActivity getActivity() {
        return activity;
    }

    /**
     * Left to a subclass; getItem returns the question held in the protected field, apart from the
     * activity.
     */
    public abstract void setItem(Survey.Question Item);

    public Survey.Question getItem() {
        return item;
    }
}
