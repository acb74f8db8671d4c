package app.textutil;

import ai.prirolix.switch_android.ui.common.TagGroup;

import android.view.View;

import runtime.Intrinsics;

/**
 * Long-click listener. The mode fixed by the constructor decides how target is cast.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int mode;
    public final Object target;

    public LongClickDispatcher(TagGroup.TagViewHolder tagViewHolder) {
        this.mode = 1;
        this.target = tagViewHolder;
    }

    public LongClickDispatcher(View.OnClickListener onClickListener) {
        this.mode = 0;
        this.target = onClickListener;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                View.OnClickListener onClickListener = (View.OnClickListener) this.target;
                Intrinsics.checkNotNullParameter(onClickListener, "$click");
                // A long press is treated as a plain click and is always consumed.
                onClickListener.onClick(view);
                return true;
            default:
                View.OnLongClickListener tagLongClickListener = ((TagGroup.TagViewHolder) this.target).this$0.onTagLongClickListener;
                if (tagLongClickListener != null) {
                    tagLongClickListener.onLongClick(view);
                    return true;
                }
                // Without a group listener the long press is reported as not consumed.
                return false;
        }
    }
}
