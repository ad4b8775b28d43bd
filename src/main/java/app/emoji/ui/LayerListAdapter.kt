/*
 * Lists the stickers of a StickerView as layer rows, each with a 1-based name, a Glide-loaded
 * preview of the sticker's drawable, a visibility toggle and, for text stickers, a styled text
 * preview. The toggle flips the sticker's isHide flag and redraws the StickerView. Tapping a row
 * makes it the single highlighted selection, rebinds every row and passes the sticker and its
 * position to onLayerAction.
 */
package app.emoji.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.StickerView
import app.braterel.setClickAction
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.Sticker
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.TextSticker

class LayerListAdapter(
    private val context: Context,
    private val stickerView: StickerView,
    var listLayer: ArrayList<Sticker>,
    private val onLayerAction: (layer: Sticker, position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter position of the highlighted row; -1 matches no row, so nothing is highlighted until
     * a row is tapped.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return listLayer.size
    }

    fun getStickerView(): StickerView = stickerView

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LayerViewHolder
        val layer = listLayer[position]
        // Names come from the row position rather than from the sticker, so row 0 is always named
        // Layer 1.
        holder.tvName.text = context.resources.getText(R.string.Layer).toString() + " " + (position + 1)
        val mainImage = layer.drawable
        // The eye icon shows the available action: a visible sticker gets the hide icon and a
        // hidden one gets the show icon.
        if (!layer.isHide)
            holder.ivShowLayer.setImageDrawable(context.resources.getDrawable(R.drawable.ic_hide_layer))
        else
            holder.ivShowLayer.setImageDrawable(context.resources.getDrawable(R.drawable.ic_show_layer))
        // The spinner is shown on every bind and is hidden only by LayerImageLoadListener once
        // Glide delivers the image.
        holder.progressBar.visibility = View.VISIBLE
        Glide.with(context).load(mainImage)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .listener(LayerImageLoadListener(holder))
            .into(holder.ivLayer)

        if (layer is TextSticker) {
            val text = layer.text
            holder.tvText.text = text
            holder.tvText.setTextColor(layer.textColor)
            holder.tvText.typeface = layer.typeface
            // Layout alignments map to the matching view text alignments; any other value leaves
            // the current alignment unchanged.
            when(layer.alignment) {
                Layout.Alignment.ALIGN_NORMAL -> holder.tvText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                Layout.Alignment.ALIGN_CENTER -> holder.tvText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                Layout.Alignment.ALIGN_OPPOSITE -> holder.tvText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                else -> {}
            }
        }
        holder.ivShowLayer.setClickAction {
            // The icon is swapped before the flag flips, so it already shows the action for the
            // new state.
            if (!layer.isHide)
                holder.ivShowLayer.setImageDrawable(context.resources.getDrawable(R.drawable.ic_show_layer))
            else
                holder.ivShowLayer.setImageDrawable(context.resources.getDrawable(R.drawable.ic_hide_layer))
            // The flag is toggled only while the StickerView holds at least one sticker, after
            // which refreshStickers and invalidate are both called on it.
            if (stickerView.stickers.size > 0) {
                layer.isHide = !layer.isHide
                stickerView.refreshStickers()
                stickerView.invalidate()

            }
        }

        holder.itemView.setClickAction {
            // adapterPosition is read at click time instead of the bound position, and a click is
            // ignored while it is NO_POSITION.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                selectedPosition = holder.adapterPosition
                // Rebinding every row repaints the old and the new highlight before the caller is
                // told about the selection.
                notifyDataSetChanged()
                onLayerAction(listLayer[selectedPosition], selectedPosition)
            }
        }
        holder.itemView.setBackgroundColor(
            if (position == selectedPosition) context.resources.getColor(
                R.color.color_E5E5E5
            ) else context.resources.getColor(
                com.welvora.mylibrary.R.color.white
            )
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val upgradeItemView = LayoutInflater.from(context).inflate(
            R.layout.item_layer, parent, false
        )
        return LayerViewHolder(upgradeItemView)
    }

    class LayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivShowLayer: ImageView = itemView.findViewById(R.id.iv_show_layer)
        val ivLayer: ImageView = itemView.findViewById(R.id.iv_layer)
        val progressBar: ProgressBar = itemView.findViewById(R.id.pb_loading)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivSwap: ImageView = itemView.findViewById(R.id.iv_swap)
        val tvText: TextView = itemView.findViewById(R.id.tv_text)

    }
}
