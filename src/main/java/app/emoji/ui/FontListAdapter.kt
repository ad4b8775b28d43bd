/*
 * Shows a list of text fonts, each row previewed in its own typeface and styled as selected or not
 * by its isSelect flag. Tapping a row passes the font resource id and the row position to the
 * supplied callback, then redraws every row. The adapter never changes isSelect itself, so the
 * highlight moves only if the callback updates listFont.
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
import app.sticker.model.TextFontModel
import com.zenneza.stickermaker.funnyemoji.R
import androidx.core.content.res.ResourcesCompat

class FontListAdapter(
    val context: Context,
    val listFont: ArrayList<TextFontModel>,
    private val onItemSelected: (Int, Int) -> Unit,
) : RecyclerView.Adapter<FontListAdapter.FontViewHolder>()
{
    override fun getItemCount(): Int {
        return listFont.size
    }

    override fun onBindViewHolder(holder: FontViewHolder, pos: Int) {
        with(holder){
            val item = listFont[pos]
            if(item.isSelect){
                itemLayout.setBackgroundResource(R.drawable.border_select_text_font)
                fontText.setTextColor(context.resources.getColor(R.color.color_DF6F00))
            }else{
                itemLayout.setBackgroundResource(R.drawable.border_not_select_text_font)
                fontText.setTextColor(context.resources.getColor(com.welvora.mylibrary.R.color.white))
            }
            fontText.setTypeface(ResourcesCompat.getFont(context, item.idFont))
            // pos is captured at bind time, and notifyDataSetChanged rebinds all rows so every
            // border and text colour follows the updated flags.
            itemLayout.setClickAction {
                onItemSelected(item.idFont, pos)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder
        = FontViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_text_font, parent, false))

    class FontViewHolder(view: View): RecyclerView.ViewHolder(view){
        val itemLayout = view.findViewById<RelativeLayout>(R.id.rl_font)
        val fontText = view.findViewById<TextView>(R.id.tv_font)
    }

}
