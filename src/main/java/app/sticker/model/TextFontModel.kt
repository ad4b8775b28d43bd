/*
 * Pairs a font id with a mutable selection flag.
 */
package app.sticker.model

data class TextFontModel(
    val id: Int,
    val idFont: Int,
    var isSelect: Boolean = false
)
