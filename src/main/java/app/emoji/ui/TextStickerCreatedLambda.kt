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
    override fun invoke(textName: String, textStyle: Int, colorIndex: Int, textAlign: String, path: String?) {
        val bundle = Bundle()
        Log.e("AdmobEvent", "create_emoji_text_finish")
        FirebaseAnalytics.getInstance(activity).logEvent("create_emoji_text_finish", bundle)
        (activity.mDataBinding as BaseEmojiCreateBinding).rlHeader.visibility = View.VISIBLE
        (activity.mDataBinding as BaseEmojiCreateBinding).llOptions.visibility = View.VISIBLE
        // Whitespace-only text adds no sticker. The event is still logged and the bars are still
        // shown.
        if (textName.trim() != "") {
            // createFromPath gives null when the path is null or cannot be decoded.
            val drawable = Drawable.createFromPath(path)
            val txtSticker = TextSticker(activity, drawable, path)
            txtSticker.text = textName
            // textStyle is the font resource; the sticker keeps it as its typeface id.
            txtSticker.setTextStyle(textStyle)
            txtSticker.textCheckAlign = textAlign
            // colorIndex is a color resource id. It is kept unchanged and also resolved into the
            // actual text color.
            txtSticker.colorIndex = colorIndex
            txtSticker.setTextColor(ContextCompat.getColor(activity, colorIndex))
            txtSticker.resizeText()
            (activity.mDataBinding as BaseEmojiCreateBinding).stickerView.addSticker(txtSticker)
        }
    }
}
