/*
 * Abstract binding for a text input layout. It holds the edit text passed to its constructor and
 * three bindable values: an enabled flag, an item and a listener. Subclasses implement the
 * setters, and each getter returns its protected field, which stays null until a setter assigns
 * it.
 */
package app.databinding;

import app.model4.Survey;
import app.ui.survey.SurveySelectDialog;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {

    public final EditText inputText;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean enabled;

    @Bindable
    protected SurveySelectDialog item;

    @Bindable
    protected Survey.Question.Selection listener;

    public InputFieldBinding(Object bindingComponent, View root, int localFieldCount,
            EditText inputText) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
    }

    public abstract void setEnabled(Boolean enabled);

    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setItem(SurveySelectDialog item);

    public SurveySelectDialog getItem() {
        return item;
    }

    public abstract void setListener(Survey.Question.Selection listener);

    public Survey.Question.Selection getListener() {
        return listener;
    }
}
