/*
 * Shows one page per OptionsModel, each holding a nested RecyclerView of that page's icons. On
 * bind, stored emojis of the page type are loaded from the database on an IO thread, and their ad
 * flags are copied onto matching icons. Afterwards, on the main thread, an IconAdapter is built
 * for the icons. Its taps are forwarded with the icon, its index, the page index and the page
 * type.
 */
package app.emoji.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.sticker.model.EmojiModel
import app.sticker.model.IconModel
import app.sticker.model.OptionsModel
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PagerIconAdapter(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val listPager: List<OptionsModel>,
    private val onIconClick: (IconModel, position: Int, posPager: Int, pageType: String) -> Unit,
    private val onIconLongClick: (IconModel, position: Int, posPager: Int, pageType: String) -> Unit,
) : RecyclerView.Adapter<PagerIconAdapter.PagerViewHolder>() {
    override fun getItemCount(): Int {
        return listPager.size
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        // The icon objects are changed in place, so ad flags set below stay on this page's models
        // for later binds.
        val listIcon = listPager.get(position).listIcon
        lateinit var emojiList: MutableList<EmojiModel>
        // Marks which page this holder shows now, so a query that ends after a rebind is dropped.
        holder.itemView.tag = position

        lifecycleScope.launch(Dispatchers.IO) {
            emojiList =
                AppDatabase.AppDatabaseProvider.getDatabase(context)?.getTagDao()
                    ?.searchEmojis(listPager.get(position).type) as MutableList<EmojiModel>
            // * icons from index 3 on take their ad flag from the stored emoji with the same path
            emojiList.forEach {
                listIcon.forEachIndexed { index, iconModel ->
                    if (iconModel.path == it.path) {
                        // For example, a matching icon at index 1 keeps its own flag, while one at
                        // index 4 takes iShowAds.
                        if (index > 2)
                            iconModel.isShowAds = it.iShowAds
                    }
                }
            }
        }.invokeOnCompletion {
            // Completion handlers may run on the IO thread, so view work is posted to the main
            // dispatcher.
            MainScope().launch {
                if (holder.itemView.tag != position) return@launch
                val iconAdapter = IconAdapter(listIcon).apply {
                    context = holder.recyclerView.context
                    items = listIcon
                    onItemClick = { iconModel, pos ->
                        onIconClick.invoke(iconModel, pos, position, listPager[position].type)
                    }
                    // Rewarded-item taps are routed to onIconLongClick with the same arguments as
                    // normal taps.
                    onRewardedItemClick = { iconModel, pos ->
                        onIconLongClick.invoke(iconModel, pos, position, listPager[position].type)
                    }
                }
                holder.recyclerView.adapter = iconAdapter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerIconAdapter.PagerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pager_icon, parent, false)
        return PagerViewHolder(view)
    }

    class PagerViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val recyclerView: RecyclerView = mView.findViewById(R.id.rv_icon)
    }
}
