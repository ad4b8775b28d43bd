/*
 * In onNextAction, after the InterCallback base handling, opens EditEmojiActivity through the
 * fragment's showActivity with the bundle built by EditClickHandler.
 */
package app.drafts

import android.os.Bundle
import com.welvora.library.ads.callback.InterCallback
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity
import com.zenneza.stickermaker.funnyemoji.ui.my_creation.created_draft_fragment.CreatedDraftFragment

class EditInterCallback(
    val fragment: CreatedDraftFragment,
    val bundle: Bundle
) : InterCallback() {
    override fun onNextAction() {
        super.onNextAction()
        fragment.showActivity(EditEmojiActivity::class.java, bundle)
    }
}
