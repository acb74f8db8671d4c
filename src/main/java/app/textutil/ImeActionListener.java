/*
 * Turns a keyboard editor action into a click. When the IME action matches the one selected by
 * mode, the stored click listener runs with the text view as its argument.
 */
package app.textutil;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;


public final class ImeActionListener implements TextView.OnEditorActionListener {
    /**
     * Set by the caller. Only 0 is singled out; every other value behaves the same way.
     */
    public final int mode;
    public final View.OnClickListener clickListener;

    public ImeActionListener(View.OnClickListener onClickListener, int i) {
        this.mode = i;
        this.clickListener = onClickListener;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Mode 0 reacts to the search action (3), any other mode to the done action (6).
        switch (this.mode) {
            case 0:
                View.OnClickListener onClickListener = this.clickListener;
                Intrinsics.checkNotNullParameter(onClickListener, "$clickListener");
                if (i == 3) {
                    // Returning true tells the framework the action was consumed, so the
                    // keyboard's default handling for it is skipped.
                    onClickListener.onClick(textView);
                    return true;
                }
                // Other actions return false and keep their default behaviour.
                return false;
            default:
                View.OnClickListener onClickListener2 = this.clickListener;
                Intrinsics.checkNotNullParameter(onClickListener2, "$clickListener");
                if (i == 6) {
                    onClickListener2.onClick(textView);
                    return true;
                }
                return false;
        }
    }
}
