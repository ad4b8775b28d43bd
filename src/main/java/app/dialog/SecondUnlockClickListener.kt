package app.dialog

import android.view.View

class SecondUnlockClickListener(private val host: AddStickerToPackageDialog) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        host.dismiss()
        // Share counterpart of the download check: a viewed share reward skips the prompt,
        // otherwise an ad unlocks sharing.
        if (host.shareRewardViewed) {
            AddStickerToPackageDialog.shareSticker(host)
        } else {
            val action1 = EmptyTask
            val action2 = ShowSecondItemRewardAction(host)
            UnlockItemsDialog(
                host.lifecycleOwner,
                host.activity,
                action1,
                action2
            ).show()
        }
    }
}
