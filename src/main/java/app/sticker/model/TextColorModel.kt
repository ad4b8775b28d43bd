/*
 * Pairs a text color with its background color, plus a selection flag.
 */
package app.sticker.model

data class TextColorModel (
    val id: Int,
    val idColor: Int,
    val idColorBackground: Int,
    var isSelect: Boolean = false
)
