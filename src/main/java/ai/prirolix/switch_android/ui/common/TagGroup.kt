/*
 * Setting showTags or tags throws away every chip and builds new ones in refresh, so the listeners
 * should be set before the lists are, because each chip reads them only when tapped. onMeasure and
 * onLayout both walk the chips in order and break to a new row with the same rule, so the rows
 * that are measured are the rows that are placed.
 */
package ai.prirolix.switch_android.ui.common

import ai.prirolix.switch_android.R
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Tag chips laid out in rows that wrap. The chips are showTags followed by the tags not among them;
 * a chip whose text is in tags is drawn selected. A tap reports the chip, a long press on a chip in
 * tags reports its text and its index in tags.
 */
class TagGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private var onTagClick: ((TextView, Int) -> Unit)? = null
    private var onDelete: ((String, Int) -> Unit)? = null

    /**
     * The 6dp gap in pixels, used between chips, between rows and, doubled, as chip padding; at
     * density 2 it is 12px.
     */
    private val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()

    var showTags: List<String> = emptyList()
        set(value) {
            field = value
            refresh()
        }

    var tags: Array<String> = emptyArray()
        set(value) {
            field = value
            refresh()
        }

    /**
     * A null list clears tags, so every chip shows unselected unless showTags is empty.
     */
    fun setTags(list: List<String>?) {
        tags = list.orEmpty().toTypedArray()
    }

    fun setOnTagClickListener(listener: (TextView, Int) -> Unit) {
        onTagClick = listener
    }

    fun setOnDeleteListener(listener: (String, Int) -> Unit) {
        onDelete = listener
    }

    private fun refresh() {
        removeAllViews()
        // With showTags [A, B] and tags [B, C] the chips are A, B, C. A tag repeated in tags but
        // absent from showTags appears twice.
        val texts = showTags + tags.filter { !showTags.contains(it) }
        texts.forEachIndexed { position, text ->
            val chip = TextView(context)
            chip.text = text
            // When showTags is empty, every chip is drawn selected.
            chip.isSelected = showTags.isEmpty() || tags.contains(text)
            chip.setPadding(spacing * 2, spacing, spacing * 2, spacing)
            // a chosen chip is filled blue, another light grey
            chip.setBackgroundResource(R.drawable.bg_keyword_chip)
            chip.setTextColor(ContextCompat.getColorStateList(context, R.color.text_keyword_chip))
            // position is the index in the combined chip list, not in tags.
            chip.setOnClickListener { onTagClick?.invoke(chip, position) }
            chip.setOnLongClickListener {
                // indexOf finds the first match, and returning false leaves a long press on a chip
                // outside tags unconsumed.
                val index = tags.indexOf(text)
                if (index >= 0) onDelete?.invoke(text, index)
                index >= 0
            }
            addView(chip)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Chips are measured without limits, so a chip wider than the row keeps its full
            // width.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            // x > 0 keeps the first chip of a row in place even when it is too wide, so no row is
            // ever left empty; with no width limit, everything stays on one row.
            if (!unbounded && x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            x += child.measuredWidth + spacing
            // The trailing gap after the last chip is not counted toward the width.
            widest = maxOf(widest, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // For example, two 100px chips with 12px spacing and no padding make widest 212.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec) else widest + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            // The same break rule as onMeasure, applied to the width actually given.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
