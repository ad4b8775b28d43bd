/*
 * Handles the step that follows the interstitial shown after a save. It runs the sheet's onSaved
 * action, dismisses the sheet, and opens SuccessActivity with a bundle holding the save action and
 * a button label chosen by that action.
 */
package app.ixrarex

import android.os.Bundle
import app.base.BaseActivity
import app.sticker.model.SaveAction
import com.welvora.library.ads.callback.InterCallback
import com.zenneza.stickermaker.funnyemoji.R
import com.zenneza.stickermaker.funnyemoji.ui.success.SuccessActivity

class SaveSuccessCallback(private val bottomSheet: SaveToPackageBottomSheet) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        bottomSheet.onSaved.invoke()
        bottomSheet.dismiss()

        val actionBundle = Bundle()

        actionBundle.putSerializable("BUNDLE_SAVE_ACTION", bottomSheet.saveAction)
        // Only CREATE gets the create-more label. Every other SaveAction, EDIT_DRAFT included,
        // falls to the explore label.
        if (bottomSheet.saveAction == SaveAction.CREATE) {
            actionBundle.putString(
                "BUNDLE_BUTTON_TEXT_CONTENT_SUCCESS_ACTIVITY",
                bottomSheet.hostContext.resources.getString(R.string.create_more_emoji)
            )
        } else {
            actionBundle.putString(
                "BUNDLE_BUTTON_TEXT_CONTENT_SUCCESS_ACTIVITY",
                bottomSheet.hostContext.resources.getString(R.string.explore_more_stickers)
            )
        }

        (bottomSheet.requireActivity() as BaseActivity<*, *>).showActivity(SuccessActivity::class.java, actionBundle)
    }
}
