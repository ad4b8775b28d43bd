/*
 * Download click handler: it dismisses the host, then downloads at once if the download reward was
 * already viewed. Otherwise it opens an UnlockItemsDialog whose watch action shows the rewarded
 * ad.
 */
package app.dialog

import android.view.View

class UnlockItemClickListener(private val host: AddStickerToPackageDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        host.dismiss()
        if (host.downloadRewardViewed) {
            AddStickerToPackageDialog.downloadSticker(host)
        } else {
            UnlockItemsDialog(
                host.lifecycleOwner,
                host.activity,
                EmptyCallback2,
                ShowItemRewardAction(host)
            ).show()
        }
    }
}
