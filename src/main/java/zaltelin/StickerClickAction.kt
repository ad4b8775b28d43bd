/*
 * Handles the delete action from the sticker dialog. It checks the position against the view
 * model's current sticker list and either shows an error toast or launches StickerClickCoroutine
 * with a dismiss action for the dialog.
 */
package zaltelin

import android.widget.Toast
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.sticker_pack_detail.StickerPackDetailActivity
import app.dialog.AddStickerToPackageDialog
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StickerClickAction(
    val activity: StickerPackDetailActivity,
    val position: Int,
    val dialogRef: Ref.ObjectRef<AddStickerToPackageDialog>
) : (() -> Unit) {
    override fun invoke() {
        val mViewModel = activity.mViewModel

        // Built ahead of the check but used only when the coroutine is launched.
        val dismissAction = DismissDialogAction(dialogRef)

        // If the view model's stickers value is null, the !! throws instead of reaching the toast.
        val maxStickerCount = mViewModel.stickers.value?.size!!

        // With 3 stickers, position 3 or more shows the toast and launches nothing.
        if (position >= maxStickerCount) {
            Toast.makeText(
                activity,
                activity.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The activity's scope, so the work ends with the screen.
            activity.lifecycleScope.launch(Dispatchers.Main,
                block = StickerClickCoroutine(
                    activity,
                    mViewModel,
                    position,
                    dismissAction
                )
            )
        }
    }
}
