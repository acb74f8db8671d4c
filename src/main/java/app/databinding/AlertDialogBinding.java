/*
 * Abstract data-binding base for a layout with two bindable values: a message string and an
 * AppCompatActivity kept as dialog. Subclasses supply both setters. The getters return the
 * protected fields as they stand, which are null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogBinding extends ViewDataBinding {

    @Bindable
    protected String message;

    @Bindable
    protected AppCompatActivity dialog;

    /**
     * The TextView argument is not stored; only the first three values go to ViewDataBinding.
     */
    public AlertDialogBinding(Object o, View view, int i, TextView textView) {
        super(o, view, i);
    }

    public abstract void setMessage(String message);

    public String getMessage() {
        return message;
    }

    public abstract void setDialog(AppCompatActivity appCompatDialog);

    public AppCompatActivity getDialog() {
        return dialog;
    }





}
