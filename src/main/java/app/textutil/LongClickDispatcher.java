/*
 * Lets a long press run the same click listener as a plain click, passing it the pressed view.
 */
package app.textutil;


import android.view.View;
import kotlin.jvm.internal.Intrinsics;


public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int mode;
    public final Object target;

    public LongClickDispatcher(View.OnClickListener onClickListener) {
        this.mode = 0;
        this.target = onClickListener;
    }

    @Override
    public final boolean onLongClick(View view) {
        View.OnClickListener onClickListener = (View.OnClickListener) this.target;
        Intrinsics.checkNotNullParameter(onClickListener, "$click");
        onClickListener.onClick(view);
        // Returning true consumes the long press, so no normal click is delivered after it.
        return true;
    }
}
