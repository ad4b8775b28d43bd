package app.whatsapp

import android.content.Context
import android.content.Intent

/**
 * Packs handed to WhatsApp, by identifier, served by [StickerContentProvider] under [authority].
 */
object StickerPackRegistry {
    val packs = LinkedHashMap<String, WhatsAppStickerPack>()

    fun register(pack: WhatsAppStickerPack) {
        packs[pack.identifier] = pack
    }

    fun authority(context: Context) = context.packageName + ".stickercontentprovider"

    /**
     * The intent that asks WhatsApp to add the registered pack; started for request code 200.
     */
    fun enableIntent(context: Context, pack: WhatsAppStickerPack): Intent =
        Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
            .putExtra("sticker_pack_id", pack.identifier)
            .putExtra("sticker_pack_authority", authority(context))
            .putExtra("sticker_pack_name", pack.name)
}
