/*
 * Shows each package as a row with its name, sticker count and first sticker's image, plus a check
 * mark on packages the user has picked. Tapping a row flips that item's isSelected in place and
 * redraws the row, so the choice can be read back from the items.
 */
package app.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBindingBase
import app.braterel.setClickAction
import app.sticker.model.PackageAdapterItem
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R

/**
 * Packages to save a sticker into; a tap selects or unselects one.
 */
class PackageAdapter(
    val activity: Activity,
    items: List<PackageAdapterItem>
) : RecyclerView.Adapter<PackageAdapter.ViewHolder>() {
    /**
     * The list is copied shallowly: later changes to the list passed in do not reach the adapter,
     * but the item objects are shared, so selection changes show up in them too.
     */
    val items: MutableList<PackageAdapterItem> = ArrayList(items)

    /**
     * In this layout ivDots is the package image (iv_sticker) and ivIcon the check mark.
     */
    class ViewHolder(val binding: ItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(activity.layoutInflater, R.layout.layout_package_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.tvTitle.text = item.packageModel.packageName
        binding.tvNumberOfSticker.text = item.packageModel.stickers.size.toString()
        binding.pbIcon.visibility = View.GONE
        val first = item.packageModel.stickers.firstOrNull()
        if (first != null) {
            Glide.with(activity).load(first.url).into(binding.ivDots)
        } else {
            binding.ivDots.setImageResource(R.drawable.image_empty_package)
        }
        // INVISIBLE rather than GONE keeps the check mark's space, so the row does not shift when
        // it is toggled.
        binding.ivIcon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        binding.root.setClickAction {
            // Other items are left alone, so several packages can be selected at once.
            item.isSelected = !item.isSelected
            notifyItemChanged(holder.adapterPosition)
        }
    }
}
