/*
 * Shows color swatches, one row per TextColorModel, and reports taps to onColorClick with the
 * foreground color id, background color id and row position. The adapter never changes the list or
 * its flags itself, so the callback decides which row is marked.
 */
package app.emoji.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.braterel.setClickAction
import app.sticker.model.TextColorModel
import com.zenneza.stickermaker.funnyemoji.R

class ColorAdapter(
    private val context: Context,
    private val listColor: ArrayList<TextColorModel>,
    private val onColorClick: (colorFg: Int, colorBg: Int, pos: Int) -> Unit
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val colorSticker = listColor.get(position)
        // Both branches set a background, so a recycled view never keeps the border of the row it
        // showed before.
        if (colorSticker.isSelect) {
            holder.rootLayout.setBackgroundResource(R.drawable.border_select_text_color)
        } else {
            holder.rootLayout.setBackgroundResource(R.drawable.border_not_select_text_color)
        }
        holder.colorView.setBackgroundResource(colorSticker.idColor)
        // The listener is set again on each bind and captures this bind's model and position, so a
        // tap reports the values from the row's last bind.
        holder.rootLayout.setClickAction {
            onColorClick.invoke(colorSticker.idColor, colorSticker.idColorBackground, position)
            // Rebinding every row lets the borders follow any isSelect changes the callback made.
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorAdapter.ColorViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_text_color, parent, false)
        return ColorViewHolder(view)
    }

    class ColorViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rootLayout: RelativeLayout = mView.findViewById(R.id.rl_root)
        val colorView: TextView = mView.findViewById(R.id.tv_color)
    }
}
