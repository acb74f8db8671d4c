/*
 * On each global layout pass, reads the bottom of the view's visible window frame and compares it
 * with the owner's keyboardHeight. It then reports to the owner's listener whether the keyboard
 * looks open and by how many pixels.
 */
package app.events;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.jvm.functions.Function2;

public final class KeyboardVisibilityListener
    implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        KeyboardHeightPopup keyboardHeightPopup = this.owner;
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int i = rect.bottom;
        // keyboardHeight only grows, so it holds the largest bottom seen: with a peak of 2000 and
        // a current bottom of 1200, the gap is 800.
        if (i > keyboardHeightPopup.keyboardHeight) {
            keyboardHeightPopup.keyboardHeight = i;
        }
        // The gap is never negative, and it is 0 while the frame is at its peak.
        int i2 = keyboardHeightPopup.keyboardHeight - i;
        Function2 function2 = keyboardHeightPopup.keyboardListener;
        if (function2 != null) {
            // a visible frame shrunk by more than 300 px counts as an open keyboard
            function2.invoke(i2 > 300, Integer.valueOf(i2));
        }
    }

    public final KeyboardHeightPopup owner;

    public KeyboardVisibilityListener(View view2, KeyboardHeightPopup keyboardHeightPopup2) {
        this.view = view2;
        this.owner = keyboardHeightPopup2;
    }
}
