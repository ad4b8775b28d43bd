/*
 * Runs when a deletion is confirmed. It launches deleteStickerFromDraft in a main-thread coroutine
 * and, without waiting for it, logs and sends the creation_draft_delete_click analytics event.
 */
package app.drafts

import android.os.Bundle
import android.util.Log
import app.sticker.model.StickerModel
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteStickerAction(
    val fragment: CreatedDraftFragment,
    val sticker: StickerModel
) : Function0<Unit> {
    override fun invoke() {
        // The new scope has no parent job, so nothing outside cancels the launched deletion.
        CoroutineScope(Dispatchers.Main).launch {
            deleteStickerFromDraft(fragment, sticker)
        }
        val activity = fragment.requireActivity()
        val params = Bundle()
        Log.e("AdmobEvent", "creation_draft_delete_click")
        FirebaseAnalytics.getInstance(activity).logEvent("creation_draft_delete_click", params)
    }
}
