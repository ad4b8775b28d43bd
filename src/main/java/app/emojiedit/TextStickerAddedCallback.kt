/*
 * Turns finished text input into a text sticker on the canvas. It logs an analytics event and
 * shows the header and options bars again. For non-blank text, it builds a TextSticker from the
 * rendered image at path, copies the text, font, alignment and colour onto it, and adds it to the
 * sticker view.
 */
package app.emojiedit

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import app.binding.EmojiEditorBindingBase
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.TextSticker
import androidx.core.content.ContextCompat

internal class TextStickerAddedCallback(private val activity: EditEmojiActivity) :
    (String, Int, Int, String, String) -> Unit {

    /**
     * Called when text entry finishes, with the text, its font, its colour resource, the alignment
     * and the path of the rendered text.
     */
    override fun invoke(textName: String, textStyle: Int, colorIndex: Int, textAlign: String, path: String) {
            val bundleAnalytic = Bundle()
            Log.e("AdmobEvent", "create_emoji_text_finish")
            FirebaseAnalytics.getInstance(activity).logEvent("create_emoji_text_finish", bundleAnalytic)
            (activity.mDataBinding as EmojiEditorBindingBase).rlHeader.setVisibility(View.VISIBLE)
            (activity.mDataBinding as EmojiEditorBindingBase).llOptions.setVisibility(View.VISIBLE)
            // Whitespace-only text adds nothing, but the bars are still shown and the event is
            // still logged.
            if (textName.trim() != "") {
                // createFromPath yields null when the file cannot be decoded.
                val drawable = Drawable.createFromPath(path)
                val textSticker = TextSticker(activity, drawable, path)
                textSticker.text = textName
                textSticker.setTextStyle(textStyle)
                textSticker.textCheckAlign = textAlign
                textSticker.colorIndex = colorIndex
                // colorIndex is a colour resource ID, resolved here to the actual colour value.
                textSticker.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        colorIndex
                    )
                )
                textSticker.resizeText()
                (activity.mDataBinding as EmojiEditorBindingBase).stickerView.addSticker(
                    textSticker
                )
            }
        }
}
