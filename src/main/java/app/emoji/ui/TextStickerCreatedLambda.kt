package app.emoji.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.BaseEmojiCreateBinding
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.TextSticker
import com.zenneza.stickermaker.funnyemoji.ui.emoji.EmojiActivity
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Runs when text entry finishes. It shows the header and options bar again, then adds a text
 * sticker unless the text is blank.
 */
class TextStickerCreatedLambda(private val activity: EmojiActivity) : (String, Int, Int, String, String?) -> Unit {
    override fun invoke(textName: String, p2: Int, p3: Int, textAlign: String, p5: String?) {
        val bundle = Bundle()
        Log.e("AdmobEvent", "create_emoji_text_finish")
        FirebaseAnalytics.getInstance(activity).logEvent("create_emoji_text_finish", bundle)
        (activity.mDataBinding as BaseEmojiCreateBinding).rlHeader.visibility = View.VISIBLE
        (activity.mDataBinding as BaseEmojiCreateBinding).llOptions.visibility = View.VISIBLE
        // Whitespace-only text adds no sticker. The event is still logged and the bars are still
        // shown.
        if (textName.trim() != "") {
            // p5 is a file path. createFromPath gives null when the path is null or cannot be
            // decoded.
            val drawable = Drawable.createFromPath(p5)
            val txtSticker = TextSticker(activity, drawable, p5)
            txtSticker.text = textName
            // p2 is the font resource; the sticker keeps it as its typeface id.
            txtSticker.setTextStyle(p2)
            txtSticker.textCheckAlign = textAlign
            // p3 is a color resource id. It is kept unchanged and also resolved into the actual
            // text color.
            txtSticker.colorIndex = p3
            txtSticker.setTextColor(ContextCompat.getColor(activity, p3))
            txtSticker.resizeText()
            (activity.mDataBinding as BaseEmojiCreateBinding).stickerView.addSticker(txtSticker)
        }
    }
}
