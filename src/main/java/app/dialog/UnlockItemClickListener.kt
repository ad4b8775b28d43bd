package app.dialog

import android.view.View

class UnlockItemClickListener(private val host: AddStickerToPackageDialog) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        host.dismiss()
        // The host is already dismissed. A viewed download reward skips the prompt; otherwise the
        // ad must be watched.
        if (host.downloadRewardViewed) {
            AddStickerToPackageDialog.downloadSticker(host)
        } else {
            val action1 = EmptyCallback2
            val action2 = ShowItemRewardAction(host)
            UnlockItemsDialog(
                host.lifecycleOwner,
                host.activity,
                action1,
                action2
            ).show()
        }
    }
}
