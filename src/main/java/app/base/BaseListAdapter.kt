package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.braterel.setClickAction
import z0.c_2
import z0.d_2

/**
 * Every row uses the single layout from getLayoutId because viewType is ignored; list size and
 * contents come straight from listData.
 */
abstract class BaseListAdapter<DB : d_2, M>(val listData: List<M>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getLayoutId(): Int
    abstract fun createViewHolder(binder: DB): BindingViewHolder

    abstract inner class BindingViewHolder(val binding: DB) :
        RecyclerView.ViewHolder(binding.f) {

        open fun bind(item: M) {
            binding.q(item)
            // g is raised only for the duration of k(), so a bind reached while k() runs takes the
            // o() branch instead.
            if (binding.g) {
                binding.o()
            } else if (binding.l()) {
                binding.g = true
                binding.k()
                binding.g = false
            }
        }

        open fun onItemClick(position: Int, item: M) {

        }

        init {
            // The position is read when the click happens, not at bind time, so it follows rows
            // that moved since binding.
            itemView.setClickAction {
                onItemClick(adapterPosition, listData[adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder).bind(listData[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binder = c_2.b(
            LayoutInflater.from(parent.context),
            getLayoutId(),
            parent,
            null
        )
        // Throws if the inflation result is null; the cast to DB is unchecked, so a mismatched
        // binding type fails at first use.
        return createViewHolder(binder!! as DB)
    }

}
