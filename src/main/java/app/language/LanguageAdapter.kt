/*
 * Shows a list of LanguageModel rows, each with a name, a Glide-loaded icon and a background
 * picked by its select flag, and hands a tapped row with its position to onItemClick. Context,
 * items and onItemClick are lateinit, so all three must be set before the RecyclerView asks for a
 * count or a view, or access throws.
 */
package app.language

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.braterel.setClickAction
import app.sticker.model.LanguageModel
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R

class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var items: List<LanguageModel>
    /**
     * Receives the bound item and the position captured at bind time, not a position looked up
     * again at the moment of the tap.
     */
    lateinit var onItemClick: (LanguageModel, Int) -> Unit

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns LanguageViewHolder.
        val viewHolder = holder as LanguageViewHolder
        val item = items[position]
        val context = this.context

        viewHolder.name.text = item.name
        // The adapter never changes select itself, so a new choice shows only after items change
        // and the rows are bound again.
        if (item.select) {
            viewHolder.container.setBackgroundResource(R.drawable.border_select_language)
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.border_not_select_language)
        }
        Glide.with(context)
            .`as`(Drawable::class.java)
            .load(item.photo).into(viewHolder.icon)

        viewHolder.itemView.setClickAction {
            onItemClick(item, position)
        }
        if (item.select) {
            viewHolder.container.setBackgroundResource(R.drawable.border_select_language)
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.border_not_select_language)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_language_start, parent, false)
        return LanguageViewHolder(view)
    }

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_photo)
        val name: TextView = view.findViewById(R.id.tv_name)
        val container: View = view.findViewById(R.id.rl_item)
    }
}
