/*
 * Runs when a sticker row is tapped. It calls the adapter's onClickItem, then opens an
 * AddStickerToPackageDialog whose options depend on the ordinal of the view model's fromActivity.
 * Ordinal 1 adds delete and reload callbacks. Ordinals 0 and 2 do not add them and log an
 * analytics event.
 */
package zaltelin

import android.os.Bundle
import android.util.Log
import android.view.View
import app.sticker.model.StickerModel
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import stickerpack.StickerPackViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog.AddStickerToPackageDialog
import kotlin.jvm.internal.Ref

class StickerItemClickHandler(
    val adapter: StickerAdapter,
    val sticker: StickerModel,
    val activity: StickerPackDetailActivity,
    val position: Int
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        // Runs before any dialog is built, for every source, including ordinals that open nothing.
        this.adapter.onClickItem.invoke(this.sticker)
        // Starts empty and is filled after the dialog is built, so DismissDialogAction, made
        // earlier, can still reach the dialog.
        val dialog: Ref.ObjectRef<AddStickerToPackageDialog> = Ref.ObjectRef()
        val mViewModel: StickerPackViewModel = this.activity.mViewModel as StickerPackViewModel
        // Sources with ordinal 0 and 2 share the dialog without pack actions and log the choice
        when (mViewModel.fromActivity.ordinal) {
            // Deleting goes through StickerClickAction, and a successful add reloads the pack
            // through LoadPackAction.
            1 -> {
                val stickerClickAction = StickerClickAction(activity, position, dialog)
                val loadPackAction = LoadPackAction(activity)
                dialog.element = AddStickerToPackageDialog(
                    adapter.lifecycleOwner,
                    this.activity,
                    mViewModel.fromActivity,
                    sticker,
                    packageIndex = 0, onDelete = stickerClickAction, onAddToPackageSuccessfully = loadPackAction, onViewedShareReward = EmptyAction, onViewedDownloadReward = EmptyCallback, shareRewardViewed = true, downloadRewardViewed = true
                )
                (dialog.element)?.show()
            }
            // Reordering the enum's constants would change which branch each source takes.
            0, 2 -> {
                dialog.element = AddStickerToPackageDialog(
                    adapter.lifecycleOwner,
                    this.activity,
                    mViewModel.fromActivity,
                    sticker,
                    packageIndex = 0, onViewedShareReward = NoopAction, onViewedDownloadReward = NoopCallback, shareRewardViewed = true, downloadRewardViewed = true
                )
                (dialog.element)?.show()
                val bundle = Bundle()
                Log.e("AdmobEvent", "suggested_pack_choose_item")
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity)
                firebaseAnalytics.logEvent("suggested_pack_choose_item", bundle)
            }
            else -> {
            }
        }
    }
}
