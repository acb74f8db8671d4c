/*
 * Static setters for layout attributes, each writing one property onto a view. The drawable
 * setters read the current drawables so the untouched ones are kept. The margin and height setters
 * edit the view's existing layout params and assign them back so the new values are applied. The
 * keyboard adapter adds a listener that re-checks the hide-navigation flag on every later layout
 * pass.
 */
package app.databinding;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Binding adapters of the app that the data-binding library does not have: compound drawables,
 * margins, a layout height, a background colour, the navigation bar while the keyboard shows and
 * the pages of a ViewPager2.
 */
public class BindingAdapters {

    /** Shows the list in the pager's adapter; a null list is ignored. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setItems(ViewPager2 pager, List<?> items) {
        // The list is also ignored when the pager has no adapter, or one that is not a
        // BindingAdapter.
        if (items != null && pager.getAdapter() instanceof ui.adapter.BindingAdapter) {
            ((ui.adapter.BindingAdapter) pager.getAdapter()).setItems(items);
        }
    }

    public static void setDrawableStart(TextView view, Drawable drawable) {
        // The array is ordered start, top, end, bottom; only the start slot is replaced.
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    public static void setDrawableEnd(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }

    public static void setMarginStart(View view, int margin) {
        // The cast expects margin-aware layout params from the parent; other params throw
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(margin);
        view.setLayoutParams(params);
    }

    public static void setMarginEnd(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginEnd(margin);
        view.setLayoutParams(params);
    }

    public static void setMarginTop(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setMarginBottom(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast drops any fraction, so 48.9 becomes 48.
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    public static void setWindowBackground(View view, int color) {
        view.setBackgroundColor(color);
    }

    /** Hides the navigation bar while the soft keyboard covers part of the view. */
    public static void setHideNavigationWhenKeyboard(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            view.getWindowVisibleDisplayFrame(visible);
            int height = view.getRootView().getHeight();
            // The keyboard counts as shown when more than 15% of the root height lies below the
            // visible frame. For example, a root of 2000 px with a visible bottom of 1600 leaves
            // 400 px, which is more than 300, so the keyboard counts as shown.
            boolean keyboardShown = height - visible.bottom > height * 0.15f;
            int flags = view.getSystemUiVisibility();
            int next = keyboardShown ? flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    : flags & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // Writes the flags only when they change, since this runs on every global layout pass.
            if (next != flags) {
                view.setSystemUiVisibility(next);
            }
        });
    }
}
