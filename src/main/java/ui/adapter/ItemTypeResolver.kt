package ui.adapter

class ItemTypeResolver(
    private val adapter: BindingAdapter<*>
) : Function3<Any, Int, Boolean, Int> {

    // First item gets type 0, the last item the last view type, every other item type 1.
    override fun invoke(item: Any, position: Int, isLast: Boolean): Int {
        return when {
            position == 0 -> 0
            // A lone item gets type 0, since position 0 is checked first; with two view types,
            // last and middle items share type 1.
            isLast -> adapter.viewTypes.size - 1
            else -> 1
        }
    }
}
