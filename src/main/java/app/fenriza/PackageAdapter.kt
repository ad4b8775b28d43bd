/*
 * Feeds a RecyclerView with one new-package tile followed by the packages, using each row's layout
 * resource as its view type. Binding attaches click-action objects that receive the adapter and
 * the fragment, and for package rows the package too. The three on…Click methods expose the
 * constructor callbacks as public methods.
 */
package app.fenriza

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MovableItemBindingBase
import app.binding.SquareItemBindingBase
import app.braterel.setClickAction
import app.sticker.model.PackageModel
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_package_fragment.CreatedPackageFragment

/**
 * The user's packages in a grid, led by a tile that makes a new package. A package opens on tap;
 * its more button opens the share sheet. The three callbacks hear the new, more and new-package
 * clicks.
 */
class PackageAdapter(
    val packages: List<PackageModel>,
    val fragment: CreatedPackageFragment,
    private val onNew: () -> Unit,
    private val onMore: () -> Unit,
    private val onNewPackage: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun onNewClick() = onNew()
    fun onMoreClick() = onMore()
    fun onNewPackageClick() = onNewPackage()

    /**
     * In this layout ivDots is the package image (iv_icon) and ivIcon the more button (iv_dots).
     */
    inner class ViewHolder(val binding: MovableItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    inner class NewPackageHolder(binding: SquareItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    /**
     * The extra item is the tile, so an empty list still shows one cell.
     */
    override fun getItemCount() = packages.size + 1

    /**
     * Layout ids double as view types, so onCreateViewHolder can inflate viewType directly.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) R.layout.layout_new_package_item_created_package else R.layout.layout_normal_item_created_package

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.layout_new_package_item_created_package) {
            NewPackageHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
        } else {
            ViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the tile uses a holder of another class, so this branch binds position 0.
        if (holder !is ViewHolder) {
            holder.itemView.setClickAction(NewPackageClickAction(this, fragment))
            return
        }
        // Rows are shifted by the tile: position 1 shows packages[0].
        val pack = packages[position - 1]
        val binding = holder.binding
        binding.tvTitle.text = pack.packageName
        binding.tvNumberOfSticker.text = pack.stickers.size.toString()
        val first = pack.stickers.firstOrNull()
        if (first != null) {
            // The spinner shows while Glide loads the first sticker, and ImageLoadListener is
            // given the holder.
            binding.pbIcon.visibility = View.VISIBLE
            Glide.with(fragment).load(first.url).listener(ImageLoadListener(holder)).into(binding.ivDots)
        } else {
            // Visibility is set in both branches because a recycled holder may still show the
            // spinner from an earlier package.
            binding.pbIcon.visibility = View.GONE
            binding.ivDots.setImageResource(R.drawable.image_empty_package)
        }
        // The actions are rebuilt on each bind so that a recycled row acts on the package it now
        // shows.
        binding.root.setClickAction(NewClickAction(pack, this, fragment))
        binding.ivIcon.setClickAction(MoreClickAction(pack, this, fragment))
    }
}
