/* Stand-in for the androidx.databinding adapters (databinding-adapters): padding of a View. */
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    public static void setPaddingBottom(View view, float paddingFloat) {
        final int padding = Math.round(paddingFloat);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
    }
}
