package app.emojiedit

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import app.binding.EditEmojiBindingBase
import com.zenneza.stickermaker.funnyemoji.ui.emoji_edit.EditEmojiActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.sticker.TextSticker
import app.util.ContextColorUtils
import app.braterel.ImageUtils

internal class TextStickerAddedCallback(private val activity: EditEmojiActivity) :
    (String, Int, Int, String, String) -> Unit {

    /**
     * Called when text entry finishes, with the text, style, color index, alignment and an image
     * path.
     */
    override fun invoke(textName: String, textStyle: Int, colorIndex: Int, textAlign: String, path: String) {
            val bundleAnalytic = Bundle()
            // The event is logged even when the text is blank and no sticker gets added.
            Log.e("AdmobEvent", "create_emoji_text_finish")
            FirebaseAnalytics.getInstance(activity).a(bundleAnalytic, "create_emoji_text_finish")
            (activity.mDataBinding as EditEmojiBindingBase).headerLayout.setVisibility(View.VISIBLE)
            (activity.mDataBinding as EditEmojiBindingBase).optionsLayout.setVisibility(View.VISIBLE)
            // Whitespace-only text adds no sticker, but the header and options are still shown
            // again.
            if (textName.trim().toString() != "") {
                // createFromPath returns null if the file can't be decoded, and the sticker is
                // still built with it.
                val drawable = Drawable.createFromPath(path)
                val textSticker = TextSticker(activity, drawable, path)
                textSticker.text = textName
                textSticker.setTextStyle(textStyle)
                textSticker.textAlign = textAlign
                // The typeface is chosen from the alignment string, not from textStyle.
                textSticker.typeface = ImageUtils.fromTextAlign(textAlign)
                textSticker.colorIndex = colorIndex
                textSticker.setTextColor(
                    ContextColorUtils.getColor(
                        colorIndex,
                        activity
                    )
                )
                // Applies all the property changes above before the sticker is added to the view.
                textSticker.update()
                (activity.mDataBinding as EditEmojiBindingBase).stickerView.addSticker(
                    textSticker
                )
            }
        }
}
