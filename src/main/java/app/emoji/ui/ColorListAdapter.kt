/*
 * Binds DrawColorModel entries as colour swatch rows, each drawn inside a border that shows
 * whether the entry is selected. Tapping a row passes its colour resource id and position to
 * onSelectItem and then rebinds every row, so the borders follow whatever isSelect flags the
 * callback left in the list.
 */
package app.emoji.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.stickermaker.funnyemoji.R
import app.braterel.setClickAction
import app.sticker.model.DrawColorModel

class ColorListAdapter(
    private val context: Context,
    private val listColorDraw: ArrayList<DrawColorModel>,
    private val onSelectItem: (color: Int, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listColorDraw.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a ColorViewHolder.
        holder as ColorViewHolder
        val itemPickColor = listColorDraw[position]

        if (itemPickColor.isSelect) {
            holder.background.setBackgroundResource(
                R.drawable.border_select_text_color
            )

        } else {
            holder.background.setBackgroundResource(
                R.drawable.border_not_select_text_color
            )
        }
        // idColor is a resource id, so it is applied as a background resource rather than as a
        // colour value.
        holder.colorView.setBackgroundResource(itemPickColor.idColor)

        holder.background.setClickAction {
            onSelectItem(itemPickColor.idColor, position)
            // Rebinding runs after the callback so the isSelect flags it changed decide each row's
            // border; the adapter itself never changes isSelect.
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val upgradeItemView = LayoutInflater.from(context).inflate(
            R.layout.item_color_draw,
            parent,
            false
        )
        return ColorViewHolder(upgradeItemView)
    }

    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val background: RelativeLayout = itemView.findViewById(R.id.rl_bg)
        val colorView: TextView = itemView.findViewById(R.id.tv_color_draw)

    }
}
