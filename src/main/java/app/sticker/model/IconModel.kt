/*
 * Icon entry with path and idEmoji, plus mutable isShowAds and isSelect flags.
 */
package app.sticker.model

data class IconModel(
    val id: Int,
    val path: String,
    var isShowAds: Boolean,
    val idEmoji: Int,
    var isSelect: Boolean = false,
    val countClick: Int = 0
)
