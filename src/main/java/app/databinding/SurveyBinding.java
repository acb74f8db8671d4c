/*
 * Abstract data-binding base for a survey question layout. It exposes answerInput and a bindable
 * Survey.Question. The subclass must also implement setActivity, though this class keeps no
 * activity field or getter.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyActivity;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.Survey;

public abstract class SurveyBinding extends ViewDataBinding {

    public final EditText answerInput;
    @Bindable
    protected Survey.Question survey;

    public SurveyBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText answerInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerInput = answerInput;
    }

    public abstract void setSurvey(Survey.Question survey);

    public Survey.Question getSurvey() {
        return survey;
    }

    public abstract void setActivity(SurveyActivity activity);
}
