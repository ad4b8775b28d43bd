/*
 * RecyclerView adapter that shows each item of a list through a data-binding layout. The subclass
 * supplies the layout id and a holder factory. onCreateViewHolder inflates that layout and passes
 * the binding to createViewHolder. onBindViewHolder hands the item at the row's position to the
 * holder's bind, and row clicks reach onItemClick with the same item.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.braterel.setClickAction
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseListAdapter<DB : ViewDataBinding, M>(val listData: List<M>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getLayoutId(): Int
    abstract fun createViewHolder(binding: DB): BindingViewHolder

    abstract inner class BindingViewHolder(val binding: DB) :
        RecyclerView.ViewHolder(binding.root) {

        open fun bind(data: M) {
            binding.setVariable(data)
            // Applies the new item right away, so the row shows it before RecyclerView measures
            // and draws it, not on the next frame.
            binding.executePendingBindings()
        }

        open fun onItemClick(position: Int, data: M) {

        }

        init {
            // The position is read when the click happens, not at bind time, so it follows rows
            // that moved since binding. A row being removed or not yet laid out has no position.
            itemView.setClickAction {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(position, listData[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * The cast holds because every holder comes from createViewHolder, which must return a
     * BindingViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseListAdapter<DB, M>.BindingViewHolder).bind(listData[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binder = DataBindingUtil.inflate<DB>(
            LayoutInflater.from(parent.context),
            getLayoutId(),
            parent,
            false
        )
        return createViewHolder(binder!! as DB)
    }

}
