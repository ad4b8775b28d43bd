/*
 * Share click handler: it dismisses the host, then shares at once if the share reward was already
 * viewed. Otherwise it opens an UnlockItemsDialog whose watch action shows a rewarded ad.
 */
package app.dialog

import android.view.View

class SecondUnlockClickListener(private val host: AddStickerToPackageDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        host.dismiss()
        if (host.shareRewardViewed) {
            AddStickerToPackageDialog.shareSticker(host)
        } else {
            UnlockItemsDialog(
                host.lifecycleOwner,
                host.activity,
                EmptyTask,
                ShowSecondItemRewardAction(host)
            ).show()
        }
    }
}
