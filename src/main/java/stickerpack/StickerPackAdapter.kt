/*
 * Binds each pack to one row layout and turns taps into callbacks. A row tap calls
 * selectionListener and then onAdOpenClick. The dots button opens a SharePackBottomSheet whose
 * actions select the pack on the activity's view model before calling their callback. filter
 * rebuilds visiblePacks from the copied allPacks and redraws every row.
 */
package stickerpack

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.binding.ItemIconBindingBase
import app.braterel.setClickAction
import app.ixrarex.SharePackBottomSheet
import app.sticker.model.StickerPackInfo
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R
import java.util.Locale

/**
 * Rows of sticker packs: icon, title, count and the first three stickers. A tap opens the pack,
 * the more button the share sheet, whose four actions first make the pack the view model's pack.
 * [visiblePacks] is the shown list; [allPacks] keeps every pack for the search.
 */
open class StickerPackAdapter(
    packs: MutableList<StickerPackInfo>,
    allPacks: List<StickerPackInfo>,
    val activity: FragmentActivity,
    val onAdOpenClick: (StickerPackInfo) -> Unit,
    val onTelegramClick: (StickerPackInfo, Int) -> Unit,
    val onAddToWhatsApp: (StickerPackInfo, Int) -> Unit,
    val onDownloadImagesClick: (SharePackBottomSheet, StickerPackInfo, Int) -> Unit,
    val onShareImagesClick: (StickerPackInfo, Int) -> Unit,
    val selectionListener: (StickerPackInfo) -> Unit
) : RecyclerView.Adapter<StickerPackAdapter.BindingHolder>() {
    /**
     * Not a copy: filter clears and refills this same list object, so the caller's list changes
     * with it.
     */
    val visiblePacks: MutableList<StickerPackInfo> = packs
    /**
     * A copy, so clearing visiblePacks in filter cannot empty the search source, even when the
     * caller passed one list as both arguments.
     */
    val allPacks: List<StickerPackInfo> = ArrayList(allPacks)

    /**
     * Read anew on each access; it throws ClassCastException if the activity is not a BaseActivity
     * or its view model is not a StickerPackViewModel.
     */
    open val viewModel: StickerPackViewModel
        get() = (activity as BaseActivity<*, *>).mViewModel as StickerPackViewModel

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = visiblePacks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    /**
     * The layout id doubles as the view type, and onCreateViewHolder inflates whatever id it gets,
     * so every row uses this one layout.
     */
    override fun getItemViewType(position: Int) = R.layout.layout_suggestion_item

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding as ItemIconBindingBase
        val pack = visiblePacks[position]
        binding.tvTitle.text = pack.title
        binding.tvNumberOfSticker.text = pack.stickers.size.toString()
        loadInto(pack.iconUrl, binding.ivIcon)
        val images = listOf(binding.ivImage1, binding.ivImage2, binding.ivImage3)
        // A pack of 2 stickers shows slots 0 and 1 and sets slot 2 to INVISIBLE, so the row keeps
        // its width; getOrNull then skips loading slot 2.
        images.forEachIndexed { index, image ->
            image.visibility = if (index < pack.stickers.size) View.VISIBLE else View.INVISIBLE
            pack.stickers.getOrNull(index)?.let { loadInto(it.url, image) }
        }
        binding.root.setClickAction {
            selectionListener(pack)
            onAdOpenClick(pack)
        }
        // adapterPosition is read when the button is tapped, not at bind time; it is -1 if the row
        // has left the adapter.
        binding.ivDots.setClickAction { showSheet(pack, holder.adapterPosition) }
    }

    private fun loadInto(url: String, view: ImageView) {
        Glide.with(activity).load(url).into(view)
    }

    private fun showSheet(pack: StickerPackInfo, position: Int) {
        // lateinit lets the download lambda refer to the sheet being built; the lambda reads sheet
        // only on a tap, after the assignment.
        lateinit var sheet: SharePackBottomSheet
        sheet = SharePackBottomSheet(
            pack,
            { viewModel.select(pack); onAddToWhatsApp(pack, position) },
            { viewModel.select(pack); onTelegramClick(pack, position) },
            { viewModel.select(pack); onShareImagesClick(pack, position) },
            { viewModel.select(pack); onDownloadImagesClick(sheet, pack, position) }
        )
        sheet.show(activity.supportFragmentManager, "SharingAndAddingStickerPack")
    }

    /**
     * Shows the packs whose title contains [query], ignoring case, and returns how many match.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun filter(query: String, keepAll: Boolean): Int {
        // Both sides are lowercased with Locale.ROOT, so matching does not depend on the device
        // language, and an empty query matches every pack.
        val matches = allPacks.filter { it.title.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) }
        visiblePacks.clear()
        // With keepAll the count still comes from matches: 5 packs, a query matching 2 and keepAll
        // true show 5 rows and return 2.
        visiblePacks.addAll(if (keepAll || query.isEmpty()) allPacks else matches)
        notifyDataSetChanged()
        return matches.size
    }
}
