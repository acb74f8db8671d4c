/*
 * Spinner adapter that draws every row, whether in the closed spinner or the drop-down, by
 * inflating R.layout.list_coupon and putting the item string in tvTitle. An arrow drawable on the
 * right marks which state the row is in.
 */
package app.billing.dialog

import ai.prirolix.switch_android.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class CouponSpinnerAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.list_coupon) {

    /**
     * Inflates a new row on every call because convertView is never reused. The closed spinner
     * always shows a down arrow. In the drop-down, only position 0 shows an up arrow and the other
     * rows show none.
     */
    fun createView(position: Int, parent: ViewGroup, isDropDown: Boolean): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.list_coupon, parent, false)
        // The !! throws if list_coupon has no tvTitle view.
        val textView = view.findViewById<TextView>(R.id.tvTitle)!!
        textView.text = getItem(position)
        // For example, drop-down position 0 gets the up arrow, drop-down position 2 gets no
        // drawable, and the closed view at any position gets the down arrow.
        if (isDropDown && position == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_arrow_up, 0)
        } else if (!isDropDown) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_arrow_down, 0)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, parent, true)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, parent, false)
    }
}
