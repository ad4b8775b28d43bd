/*
 * Handles a tap on a draft's delete icon. It runs the adapter's onDeleteClick callback, then shows
 * a DeleteStickerDialog with the deletion warning text and a DeleteStickerAction bound to the
 * tapped sticker.
 */
package app.drafts

import android.view.View
import app.dialog.DeleteStickerDialog
import app.sticker.model.StickerModel
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment

class DeleteClickHandler(
    val adapter: DraftAdapter,
    val fragment: CreatedDraftFragment,
    val sticker: StickerModel
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val view = it as View
        adapter.onDeleteClick()
        DeleteStickerDialog(
            fragment.requireActivity(),
            adapter.lifecycleOwner,
            fragment.getString(R.string.this_file_will_be_deleted_on_your_device),
            DeleteStickerAction(fragment, sticker)
        ).show()
    }
}
