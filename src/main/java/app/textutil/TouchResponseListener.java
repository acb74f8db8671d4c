/*
 * Reports a view's press state to a callback: response receives true when a touch goes down and
 * false when it lifts or is cancelled.
 */
package app.textutil;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class TouchResponseListener implements View.OnTouchListener {
    public final Function1 response;
    public final View touchView;

    public TouchResponseListener(Function1 function1, View view) {
        this.response = function1;
        this.touchView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Function1 function1 = this.response;
        View view2 = this.touchView;
        Intrinsics.checkNotNullParameter(function1, "$response");
        Intrinsics.checkNotNullParameter(view2, "$this_setTouchListener");
        int action = motionEvent.getAction();
        // The action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
        if (action != 0) {
            if (action != 1 && action != 3) {
                if (action == 2) {
                    // Asking the parent again on every move stops a scrolling container from
                    // taking over the gesture mid-drag.
                    view2.getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else {
                function1.invoke(Boolean.FALSE);
            }
        } else {
            // On down, the callback receives true before the parent is told not to intercept.
            function1.invoke(Boolean.TRUE);
            view2.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event to the view's own handlers. A cancel (3) is reported
        // as false, like a lift.
        return false;
    }
}
