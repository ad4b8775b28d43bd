package app.sticker.model

/**
 * When omitted, iShowAds defaults to true and id defaults to 0.
 */
data class EmojiModel(
    val path: String,
    val folderName: String,
    val position: Int,
    val iShowAds: Boolean = true,
    val id: Int = 0
)
