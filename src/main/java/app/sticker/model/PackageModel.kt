package app.sticker.model

/**
 * Only packageName is required; stickers defaults to an empty list and id defaults to 0.
 */
data class PackageModel(
    val packageName: String,
    val stickers: List<StickerModel> = emptyList(),
    val isDraft: Boolean = false,
    val id: Int = 0
)
