/*
 * Draws a header over a RecyclerView for the section of its topmost visible item. On every draw
 * pass it inflates, binds and measures the header through the HeaderAdapter callbacks. When the
 * item right under the header's bottom edge is itself a header, the drawn header shifts up so the
 * next one pushes it out. The measured height is stored in headerBottom, which the touch listener
 * uses to claim touches on the header strip.
 */
package app.contacts;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Written on each onDrawOver and 0 before the first draw, so until then the listener claims
     * only touches at y 0 or above.
     */
    public int headerBottom;
    public HeaderAdapter adapter;

    public StickyHeaderDecoration(RecyclerView recyclerView, HeaderAdapter adapter) {
        this.adapter = adapter;
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Touches over the drawn header are intercepted so they don't reach the items
                // beneath, and the empty onTouchEvent then consumes them without effect.
                return e.getY() <= headerBottom;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Child 0 is the topmost laid-out child, whose adapter position decides which section
        // header is shown.
        View topChildView = parent.getChildAt(0);
        if (topChildView == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChildView);
        // A child with no adapter position cannot be mapped to a header, so nothing is drawn this
        // pass.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = adapter.getHeaderPositionForItem(topChildPosition);
        int headerLayoutId = adapter.getHeaderLayoutResId(headerPosition);
        View headerView = LayoutInflater.from(parent.getContext()).inflate(headerLayoutId, parent, false);
        adapter.initHeaderView(headerView, headerPosition);
        // Width is forced to the parent width, while height is unspecified so the header takes its
        // own height; getChildMeasureSpec then subtracts padding and applies the layout params.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

        headerView.measure(childWidthSpec, childHeightSpec);

        // Laid out at the origin, because the canvas translation below decides where it appears.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

        headerBottom = headerView.getMeasuredHeight();

        /*
        Find the child that lies under the header's bottom edge
         */

        int headerBottomWithMargin = headerView.getBottom();
        // Searches for the child whose span covers the header's bottom line. For example, with a
        // header height of 48, a child with top 40 and bottom 100 matches.
        View childUnderHeader = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childBottom = child.getBottom();
            int childTop = child.getTop();

            if (childBottom > headerBottomWithMargin && childTop <= headerBottomWithMargin) {
                childUnderHeader = child;
                break;
            }
        }

        if (childUnderHeader == null) {
            return;
        }

        int nextHeaderPosition = parent.getChildAdapterPosition(childUnderHeader);

        if (adapter.isHeader(nextHeaderPosition)) {
            c.save();
            // Shifts the header up by the overlap. For example, a next header whose top is at 30,
            // under a header 48 tall, gives -18, so the header is drawn partly above the top edge.
            c.translate(0, childUnderHeader.getTop() - headerView.getHeight());
            headerView.draw(c);
            c.restore();
        } else {
            c.save();
            // If no header sits under the bottom edge, the current header is drawn pinned at the
            // top.
            c.translate(0, 0);
            headerView.draw(c);
            c.restore();
        }
    }

    public interface HeaderAdapter {
        boolean isHeader(int position);

        int getHeaderLayoutResId(int position);

        void initHeaderView(View header, int position);

        int getHeaderPositionForItem(int itemPosition);
    }
}
