/*
 * Handles a tap on a draft's edit icon. It runs the adapter's onEditClick callback and packs the
 * row position, the undo-list JSON and the sticker JSON into a Bundle. It then asks InterManager
 * to show the inter_creation interstitial with an EditInterCallback holding that bundle, and logs
 * creation_draft_edit_click to Firebase Analytics.
 */
package app.drafts

import android.os.Bundle
import android.util.Log
import android.view.View
import app.sticker.model.StickerModel
import com.welvora.library.ads.inter_ads.InterManager
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment
import com.google.firebase.analytics.FirebaseAnalytics

class EditClickHandler(
    val adapter: DraftAdapter,
    val holder: DraftAdapter.DraftViewHolder,
    val sticker: StickerModel,
    val fragment: CreatedDraftFragment
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val view = it as View
        adapter.onEditClick()

        val bundle = Bundle().apply {
            // The position is read when the icon is tapped, not when the row was bound.
            putInt("BUNDLE_EDIT_POS_EMOJI", holder.position)
            putString("BUNDLE_EDIT_JSON_UNDO_LIST", sticker.jsonUndoList)
            putString("BUNDLE_EDIT_JSON_EMOJI", sticker.jsonSticker)
        }

        InterManager.showInterAds(
            adapter.activity,
            "inter_creation",
            EditInterCallback(fragment, bundle),
            true
        )

        val activity = fragment.requireActivity()
        val params = Bundle()
        Log.e("AdmobEvent", "creation_draft_edit_click")
        FirebaseAnalytics.getInstance(activity).logEvent("creation_draft_edit_click", params)
    }
}
