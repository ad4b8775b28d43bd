package app.whatsapp

import android.content.Context
import android.net.Uri
import com.zenneza.stickermaker.funnyemoji.R

/**
 * A sticker pack as WhatsApp reads it through [StickerContentProvider]: its identifier, name,
 * publisher and the content URIs of its sticker files.
 */
class WhatsAppStickerPack(
    context: Context,
    val identifier: String,
    val stickers: List<Uri>,
    val name: String
) {
    val publisher: String = context.getString(R.string.app_name)
}
