package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.h_2;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogBinding extends ViewDataBinding {

    public String message;

    public h_2 dialog;

    /**
     * The TextView argument is not stored; message and dialog are variables with abstract setters.
     */
    public AlertDialogBinding(Object o, View view, int i, TextView textView) {
        super(o, view, i);
    }

    public abstract void setMessage(String message);

    public abstract void setDialog(h_2 appCompatDialog);





}
