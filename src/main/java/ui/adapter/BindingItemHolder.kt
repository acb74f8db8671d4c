/*
 * Base RecyclerView holder that owns a data-binding object for one row; subclasses fill the row in
 * bind.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingItemHolder<T, B : ViewDataBinding> : RecyclerView.ViewHolder {

    var item: T? = null

    lateinit var binding: B

    /**
     * By default it inflates layoutId without attaching to parent, since RecyclerView adds the
     * root view itself.
     */
    constructor(
        layoutId: Int,
        parent: ViewGroup,
        binding: B = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
    ) : super(binding.root) {
        this.binding = binding
    }

    abstract fun bind(binding: B, item: T)
}
