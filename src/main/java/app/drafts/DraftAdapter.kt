/*
 * Fills the drafts list of CreatedDraftFragment. When there are stickers, each row loads the
 * sticker's url with Glide and shows the progress bar until GlideLoadListener hides it. image1
 * gets a DeleteClickHandler and image2 an EditClickHandler. When the list is empty, the adapter
 * still reports one row, which shows a placeholder image and sets DispatchClickListener(holder, 1)
 * on both icons.
 */
package app.drafts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressImagesBinding
import app.braterel.setClickAction
import app.ixrarex.DispatchClickListener
import app.sticker.model.StickerModel
import com.bumptech.glide.Glide
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment

class DraftAdapter(
    lifecycleOwner: CreatedDraftFragment,
    val activity: Activity,
    val createdDraftFragment: CreatedDraftFragment,
    val stickers: List<StickerModel>,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit
) : RecyclerView.Adapter<DraftAdapter.DraftViewHolder>() {

    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    inner class DraftViewHolder(val binding: ProgressImagesBinding) : 
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * An empty list gives a count of 1 so the placeholder row can show. For example, 0
         * stickers give 1 row and 3 stickers give 3 rows.
         */
        return if (stickers.isNotEmpty()) stickers.size else 1
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        val binding = holder.binding
        if (stickers.isNotEmpty()) {
            val sticker = stickers[position]
            val fragment = createdDraftFragment
            
            // Rows are recycled, so the bar is made visible again before each load, and
            // onResourceReady hides it.
            binding.progressBar.visibility = View.VISIBLE
            val context = fragment.requireActivity()
            context.let {
                Glide.with(it)
                    .load(sticker.url)
                    .listener(GlideLoadListener(holder))
                    .into(binding.image3)
            }
            
            binding.image1.setClickAction(DeleteClickHandler(this, fragment, sticker))
            binding.image2.setClickAction(EditClickHandler(this, holder, sticker, fragment))
        } else {
            binding.progressBar.visibility = View.GONE
            binding.image3.setImageResource(R.drawable.image_empty_package)
            binding.image1.setOnClickListener(
                DispatchClickListener(holder, 1)
            )
            binding.image2.setOnClickListener(DispatchClickListener(holder, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        // The inflater comes from the fragment's activity, so the fragment must be attached.
        // requireActivity throws if it is not.
        val inflater = createdDraftFragment.requireActivity().getLayoutInflater()
        val binding = DataBindingUtil.inflate<ProgressImagesBinding>(
            inflater, R.layout.layout_item_created_draft, parent, false
        )
        return DraftViewHolder(binding)
    }
}
