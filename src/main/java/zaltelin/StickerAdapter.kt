/*
 * Lists the stickers of a pack as images and opens the sticker dialog when one is tapped. Each
 * bound row shows its progress bar, starts a Glide load whose StickerImageListener hides the bar
 * once the image arrives, and gets a StickerItemClickHandler for its sticker and position. The
 * list is fixed at construction.
 */
package zaltelin

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.StickerProgressBaseBinding
import app.braterel.setClickAction
import app.sticker.model.StickerModel
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity

class StickerAdapter(
    val lifecycleOwner: LifecycleOwner,
    val activity: StickerPackDetailActivity,
    val stickers: List<StickerModel>,
    val onClickItem: (StickerModel) -> Unit
) :
    RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    override fun getItemCount(): Int {
        return stickers.size
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val sticker: StickerModel = stickers[position]
        // Rows are reused, so the bar is shown again on every bind and stays visible if the load
        // fails.
        holder.binding.progressBar.visibility = View.VISIBLE
        val stickerImageListener = StickerImageListener(holder)
        // Glide tied to the activity stops the request when the activity is destroyed.
        Glide.with(activity).load(sticker.url)
            .listener(stickerImageListener)
            .into(holder.binding.imageView)
        // The handler keeps the adapter, so it can reach onClickItem and lifecycleOwner.
        holder.binding.imageView.setClickAction(StickerItemClickHandler(this, sticker, activity, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        return StickerViewHolder(
            StickerProgressBaseBinding.inflate(activity.layoutInflater, parent, false)
        )
    }

    inner class StickerViewHolder(val binding: StickerProgressBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
