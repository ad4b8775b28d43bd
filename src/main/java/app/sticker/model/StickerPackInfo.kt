package app.sticker.model

import java.io.Serializable

/**
 * The stickers list is serialized along with the pack, so StickerModel must stay Serializable.
 */
data class StickerPackInfo(
    val title: String="",
    val iconUrl: String="",
    val stickers: MutableList<StickerModel> = mutableListOf(),
    val authorName: String="",
    var showRewardWhatsapp: Boolean = true,
    var showRewardTelegram: Boolean = true,
    var showRewardShare: Boolean = true,
    var showRewardDownload: Boolean = true,
    val id: Int=0,
) : Serializable
