package app.sticker.model

/**
 * isShowAds has no default, so every caller must pass it.
 */
data class IconModel(
    val id: Int,
    val path: String,
    var isSelect: Boolean = false,
    var isShowAds: Boolean,
    val idEmoji: Int,
    val countClick: Int = 0
)
