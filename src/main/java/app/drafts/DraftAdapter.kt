package app.drafts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.s_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressImagesBinding
import app.braterel.setClickAction
import app.ixrarex.DispatchClickListener
import app.sticker.model.StickerModel
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment

class DraftAdapter(
    lifecycleOwner: CreatedDraftFragment,
    val activity: Activity,
    val createdDraftFragment: CreatedDraftFragment,
    val stickers: List<StickerModel>,
    val onEditClick: () -> Unit,
    val onDeleteClick: () -> Unit
) : RecyclerView.e_2<DraftAdapter.DraftViewHolder>() {

    val lifecycleOwner: s_2 = lifecycleOwner

    inner class DraftViewHolder(val binding: ProgressImagesBinding) : 
        RecyclerView.a0_2(binding.f)

    override fun getItemCount(): Int {
        /**
         * With no stickers there is still one placeholder row, so onBindViewHolder must handle
         * position 0 on an empty list.
         */
        return if (stickers.isNotEmpty()) stickers.size else 1
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        val binding = holder.binding
        if (stickers.isNotEmpty()) {
            val sticker = stickers[position]
            val fragment = createdDraftFragment
            
            // The spinner is reset for each bind because a recycled holder may have it hidden.
            // GlideLoadListener hides it again on success.
            binding.progressBar.visibility = View.VISIBLE
            val context = fragment.requireActivity()
            context.let {
                com.bumptech.glide.b_2.b(it).c(it)
                    .d(sticker.url)
                    .y(GlideLoadListener(holder))
                    .w(binding.image3)
            }
            
            // Click handlers are rebound on every bind so that a recycled holder acts on the
            // sticker now at this position.
            binding.imgDelete.setClickAction(DeleteClickHandler(this, fragment, sticker))
            binding.imgEdit.setClickAction(EditClickHandler(this, holder, sticker, fragment))
        } else {
            // In the placeholder row there is no spinner and the image is fixed. Both listeners
            // are replaced so taps no longer reach a previous sticker's handlers.
            binding.progressBar.visibility = View.GONE
            binding.image3.setImageResource(R.drawable.image_empty_package)
            binding.imgDelete.setOnClickListener(
                com.applovin.impl.mediation.debugger.ui.testmode.c_2(holder, 2)
            )
            binding.imgEdit.setOnClickListener(DispatchClickListener(holder, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        val inflater = createdDraftFragment.requireActivity().getLayoutInflater()
        val binding = z0.c_2.b(
            inflater, R.layout.layout_item_created_draft, parent, null
        ) as ProgressImagesBinding
        return DraftViewHolder(binding)
    }
}
